package com.fennera.presentation.adapters.filters;

import android.widget.Filter;

import com.fennera.data.entities.network.Purpose;
import com.fennera.presentation.adapters.PurposesListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chooses which purposes the list shows: hidden ones only while show-hidden is on, in the order
 * of their index. mFilteredList is refilled on every pass and the adapter is notified.
 */
public class PurposeFilter extends Filter {

    private final PurposesListAdapter mAdapter;

    private final List<Purpose> mOriginalList;
    private final List<Purpose> mFilteredList;

    private boolean mShowHidden;

    public PurposeFilter(PurposesListAdapter adapter, List<Purpose> originalList) {
        this.mAdapter = adapter;
        // Copy, so the caller's list is not changed by filtering or reordering.
        this.mOriginalList = new ArrayList<>(originalList);
        this.mFilteredList = new ArrayList<>();
        fillFilteredList();
    }

    public boolean isShowHidden() {
        return mShowHidden;
    }

    /**
     * Applies the show-hidden setting on the caller's thread and redraws the list.
     */
    public void performFiltering(boolean showHidden) {
        mShowHidden = showHidden;
        fillFilteredList();
        mAdapter.notifyDataSetChanged();
    }

    private void fillFilteredList() {
        mFilteredList.clear();
        for (Purpose purpose : mOriginalList) {
            if (mShowHidden || !purpose.isHidden()) {
                mFilteredList.add(purpose);
            }
        }
        Collections.sort(mFilteredList, (first, second) -> Integer.compare(first.getIndex(), second.getIndex()));
    }

    /**
     * The constraint is not used: the show-hidden setting alone decides.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        fillFilteredList();
        FilterResults results = new FilterResults();
        results.values = mFilteredList;
        results.count = mFilteredList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        mAdapter.notifyDataSetChanged();
    }

    public List<Purpose> getOriginalList() {
        return mOriginalList;
    }

    public List<Purpose> getFilteredList() {
        return mFilteredList;
    }
}
