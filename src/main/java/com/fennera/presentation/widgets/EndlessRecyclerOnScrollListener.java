/*
 * A scroll listener that requests the next page when a linear list nears its end and reports
 * whether swipe should be enabled. Pages start at 1, and the loading flag starts set. No request
 * fires until the user scrolls past the last trigger position or the last visible item is third
 * from the end. resetListenerData returns the listener to that starting state.
 */
package com.fennera.presentation.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = "EndlessRecyclerOnScrollListener";

    private boolean mIsLoading = true;

    private int mCurrentPage = 1;
    private int mOverallYScroll = 0;
    private int mLastPosition = 0;

    private LinearLayoutManager mLinearLayoutManager;

    protected EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // The adapter must be set, because its count is read on every scroll.
        int totalItemCount = recyclerView.getAdapter().getItemCount();

        mOverallYScroll = mOverallYScroll + dy;

        // Swipe is enabled only while the last visible item is the first one
        boolean enabled = lastVisibleItem == 0;
        onEnableSwipe(enabled);

        if (mIsLoading) {
            // The flag clears when the last visible item moves past the position of the last load,
            // or sits third from the end. Example: with 20 items a load fires when position 18 is
            // last visible. Once more items arrive, scrolling past 18 clears the flag, and the
            // next load fires at the new count minus 2.
            if (lastVisibleItem > mLastPosition) {
                mIsLoading = false;
            } else if (lastVisibleItem == totalItemCount - 3) {
                mIsLoading = false;
            }
        }

        if (!mIsLoading && lastVisibleItem == totalItemCount - 2) {
            ++mCurrentPage;
            onLoadMore(mCurrentPage);
            mIsLoading = true;
            mLastPosition = lastVisibleItem;
        }
    }

    public void resetListenerData() {
        mCurrentPage = 1;
        mIsLoading = true;
        mLastPosition = 0;
    }

    public abstract void onEnableSwipe(boolean enable);

    public abstract void onLoadMore(int page);
}
