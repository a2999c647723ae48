/*
 * Backs an auto-complete view with a replaceable list of strings that is always shown in full. Its
 * filter ignores the typed prefix and returns the current list. getCount and getItem read fullList
 * rather than the base adapter's storage, so updateData takes effect without adding items again.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import java.util.List;

class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private List<String> fullList;
    private ArrayFilter mFilter;

    AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.fullList = objects;
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    public String getItem(int position) {
        return fullList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created the first time it's needed and reused for every filtering request.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    void updateData(List<String> newData) {
        // Keeps the list reference as given; from now on the adapter reads directly from newData.
        fullList = newData;
        notifyDataSetChanged();
    }

    private class ArrayFilter extends Filter {

        @NonNull
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            results.values = fullList;
            results.count = fullList.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    }
}
