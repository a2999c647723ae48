/*
 * Shows a list of strings as clickable rows in a RecyclerView, each inflated from
 * dialog_list_item, and reports a tap back as the string and its position. The list is held by
 * reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.fennera.presentation.logger;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.R;

import java.util.List;

public class ChooseListAdapter extends RecyclerView.Adapter<ChooseListAdapter.ViewHolder> {

    protected Context mContext;

    private final List<String> mValues;
    private final OnItemClickListener mListener;


    public ChooseListAdapter(Context context, List<String> items, OnItemClickListener listener) {
        this.mContext = context;
        this.mValues = items;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_list_item, parent, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lifts each row by 2dp, converted to pixels for the screen, e.g. 6px at density 3;
            // setZ exists only from Lollipop, hence the check.
            view.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    mContext.getResources().getDisplayMetrics()));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTitleTv.setText(getItem(position));
        // The position is captured at bind time, so a row rebound after the list changes gets a
        // fresh listener with its new index.
        holder.mView.setOnClickListener(v -> {
            // A null listener leaves rows tappable but silent.
            if (null != mListener) {
                mListener.onClick(getItem(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private String getItem(int position) {
        return mValues.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitleTv;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitleTv = view.findViewById(R.id.title_tv);
        }
    }

    public interface OnItemClickListener {
        void onClick(String value, int position);
    }
}
