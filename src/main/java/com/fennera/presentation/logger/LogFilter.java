/*
 * Filters log entries by tag and sub-tag for a LogsAdapter, keeping a private copy of the source
 * list and refilling mFilteredList each time. There are two routes. performFiltering() runs at
 * once on the caller's thread using the stored tag and sub-tag. The Filter route, started through
 * filter(), matches the tag alone in the background and hands its results to publishResults. Both
 * end by notifying the adapter.
 */
package com.fennera.presentation.logger;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LogFilter extends Filter {

    private final LogsAdapter mAdapter;

    private final List<LogData> mOriginalList;
    private final List<LogData> mFilteredList;

    private String tag;
    private String subTag;

    public LogFilter(LogsAdapter adapter, List<LogData> originalList) {
        this.mAdapter = adapter;
        // Copied, so entries added to the caller's list later are not seen by this filter.
        this.mOriginalList = new LinkedList<>(originalList);
        this.mFilteredList = new ArrayList<>();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubTag() {
        return subTag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void performFiltering(String tag, String subTag) {
        setTag(tag);
        setSubTag(subTag);
        performFiltering();
    }

    public void performFiltering() {
        mFilteredList.clear();
        final FilterResults results = new FilterResults();

        // With neither criterion set every entry passes; otherwise both checks must hold.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(subTag)) {
            mFilteredList.addAll(mOriginalList);
        } else {
            for (final LogData item : mOriginalList) {
                if (checkTag(item, tag) && checkSubTag(item, subTag)) {
                    mFilteredList.add(item);
                }
            }
        }
        Log.d("LogFilter", "performFiltering -> " +
                " tag: " + tag +
                ", subTag: " + subTag +
                ", mOriginalList.size(): " + mOriginalList.size() +
                ", mFilteredList.size(): " + mFilteredList.size());

        results.values = mFilteredList;
        results.count = mFilteredList.size();

        mAdapter.notifyDataSetChanged();
    }

    private boolean checkTag(LogData item, String tag) {
        // An empty criterion or an entry with no tag passes: filtering on "gps" keeps entries
        // tagged "GPS" and untagged ones, but drops "NET".
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(item.getTag())) {
            return item.getTag().equalsIgnoreCase(tag);
        }
        return true;
    }

    private boolean checkSubTag(LogData item, String subTag) {
        // Same rule as checkTag, applied to the sub-tag.
        if (!TextUtils.isEmpty(subTag) && !TextUtils.isEmpty(item.getSubTag())) {
            return item.getSubTag().equalsIgnoreCase(subTag);
        }
        return true;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Builds a fresh list here because this runs on a worker thread; mFilteredList is only
        // touched in publishResults.
        final List<LogData> filtered = new ArrayList<>();
        final FilterResults results = new FilterResults();

        if (constraint.length() == 0) {
            filtered.addAll(mOriginalList);
        } else {
            for (final LogData item : mOriginalList) {
                // Unlike checkTag, this route drops untagged entries.
                if (!TextUtils.isEmpty(item.getTag()) && item.getTag().equalsIgnoreCase(constraint.toString())) {
                    filtered.add(item);
                }
            }
        }
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The results are copied into mFilteredList here, on the main thread, before the notify.
        if (results.values != null) {
            mFilteredList.clear();
            mFilteredList.addAll((List<LogData>) results.values);
        }
        mAdapter.notifyDataSetChanged();
    }

    public List<LogData> getOriginalList() {
        return mOriginalList;
    }

    public List<LogData> getFilteredList() {
        return mFilteredList;
    }
}
