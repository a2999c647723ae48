/*
 * A paging list with the same empty-view switching as the plain list, plus touch handling so that
 * a nested list inside a page can scroll. On ACTION_DOWN the pager checks whether the touched
 * child is itself a RecyclerView. If it is, the pager neither intercepts nor handles touches for
 * the rest of that gesture. One flag, allowTouchInterception, is shared by onInterceptTouchEvent,
 * onTouchEvent and requestDisallowInterceptTouchEvent, and checkIfEmpty sets it back to true
 * through requestDisallowInterceptTouchEvent(false).
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.kotlin_extensions.ViewExtensionsKt;

public class CustomRecyclerViewPager extends RecyclerViewPager {

    private final String TAG = getClass().getSimpleName();

    @Nullable
    private View mEmptyView;

    @SuppressWarnings("unused")
    public CustomRecyclerViewPager(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public CustomRecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public CustomRecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    final private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    private void checkIfEmpty() {
        if (mEmptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }

        // This runs even when no empty view or adapter is set. Every adapter change, data
        // notification and setEmptyView therefore re-enables interception for this pager and also
        // passes the same request up to the parent.
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        checkIfEmpty();
    }

    @SuppressWarnings("unused")
    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * True lets the pager intercept and scroll. It is false while a nested list owns the gesture
     * or a child has asked not to be intercepted.
     */
    private boolean allowTouchInterception = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.d(TAG, "onTouchEvent", "allowTouchInterception: " + allowTouchInterception);
        // The check short-circuits, so with the flag false the pager's own scrolling code never
        // sees the event and the event is reported as unhandled.
        return allowTouchInterception && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.d(TAG, "onInterceptTouchEvent", "allowTouchInterception: " + allowTouchInterception);
        // The flag is decided only at the start of a gesture. Later events of that gesture keep
        // that decision unless requestDisallowInterceptTouchEvent changes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            allowTouchInterception = true;
            final View clickedChild = ViewExtensionsKt.clickedChild(this, event);
            Logger.d(TAG, "onInterceptTouchEvent", "clickedChild: " + clickedChild);
            // A touch that lands on no child, or on a child that is not a RecyclerView, leaves the
            // flag at the true set just above.
            if (clickedChild != null && clickedChild instanceof RecyclerView) {
                Logger.d(TAG, "onInterceptTouchEvent", String.format("clickedChild is RecyclerView, disabling scroll for %s", TAG));
                allowTouchInterception = false;
            }
        }
        return allowTouchInterception && super.onInterceptTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The superclass call still forwards the request to the parent. The flag then mirrors it,
        // so a child that disallows interception also disables this pager's onTouchEvent.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        allowTouchInterception = !disallowIntercept;
        Logger.d(TAG, "requestDisallowInterceptTouchEvent", "disallowIntercept: " + disallowIntercept + ", allowTouchInterception: " + allowTouchInterception);
    }
}
