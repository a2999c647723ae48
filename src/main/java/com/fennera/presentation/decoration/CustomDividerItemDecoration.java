/*
 * Reserves room for dividers and paints them into it. getItemOffsets and onDraw both ask
 * hasDivider which items get one and getSize how thick it is, so the space left after an item
 * matches the drawable's bounds. RecyclerView calls getItemOffsets during layout and onDraw before
 * the item views are drawn, so dividers lie beneath the items.
 */
package com.fennera.presentation.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between items of a vertical or horizontal list. The divider is
 * dividerSize pixels thick unless the drawable has its own size; the last item gets one only when
 * showLastDivider is true.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    /**
     * Fallback thickness in pixels, used when the drawable reports no intrinsic size.
     */
    private final int mDividerSize;
    private final boolean mShowLastDivider;

    public CustomDividerItemDecoration(Drawable divider, int orientation, int dividerSize, boolean showLastDivider) {
        this.mDivider = divider;
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        this.mShowLastDivider = showLastDivider;
    }

    /**
     * A drawable 2 px high in a vertical list gives 2; one reporting -1, as a plain colour does,
     * gives mDividerSize. A null divider gives 0, so no space is reserved.
     */
    private int getSize() {
        if (mDivider == null) return 0;
        int intrinsic = mOrientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return intrinsic > 0 ? intrinsic : mDividerSize;
    }

    /**
     * A child without an adapter position gets none. With 5 items, positions 0 to 3 get one, and 4
     * only when mShowLastDivider is set.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        return mShowLastDivider || position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The space goes after the item: below it in a vertical list, to its right otherwise.
            outRect.set(0, 0, 0, getSize());
        } else {
            outRect.set(0, 0, getSize(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int size = getSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Follows the bottom margin and translation, so the divider moves with an
                // animating item: bottom 200, margin 8, translation 0 gives top 208.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(canvas);
        }
    }
}
