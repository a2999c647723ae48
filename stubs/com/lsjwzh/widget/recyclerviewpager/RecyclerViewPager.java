// Stand-in for lsjwzh RecyclerViewPager (com.lsjwzh:recyclerviewpager): a RecyclerView that settles
// one item (page) at a time, centred, with androidx's PagerSnapHelper. getCurrentPosition is the
// adapter position of the centred item, or the last position scrolled to when nothing is laid out.
// The adapter is used as it is (no wrapper), so getAdapter returns the one that was set.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int targetPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentPosition() {
        LayoutManager layoutManager = getLayoutManager();
        View centred = layoutManager != null ? snapHelper.findSnapView(layoutManager) : null;
        int position = centred != null ? getChildAdapterPosition(centred) : NO_POSITION;
        return position != NO_POSITION ? position : targetPosition;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        targetPosition = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        targetPosition = position;
        super.scrollToPosition(position);
    }
}
