/*
 * Switches between this list and a separate empty view depending on whether the current adapter
 * has items. setAdapter moves one shared observer from the old adapter to the new one. Every data
 * notification, setEmptyView and setAdapter then run checkIfEmpty, which sets the two views to
 * opposite visibilities. Until both an empty view and an adapter are present, visibility is left
 * as it is.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    @Nullable
    private View mEmptyView;

    @SuppressWarnings("unused")
    public CustomRecyclerView(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public CustomRecyclerView(Context context, @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public CustomRecyclerView(Context context, @Nullable android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only change, insert and remove notifications are overridden, and each one re-checks
     * emptiness instead of using the positions it receives.
     */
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

    /**
     * With both present, a count of 0 shows the empty view and hides this list with GONE; any
     * other count does the reverse.
     */
    private void checkIfEmpty() {
        if (mEmptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        // Detaching the shared observer stops the replaced adapter's notifications from toggling
        // visibility; the same observer instance is then registered on the new adapter.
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
}
