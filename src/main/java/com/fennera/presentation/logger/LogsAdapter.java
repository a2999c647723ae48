/*
 * RecyclerView adapter that shows the filtered list held by its LogFilter: both getItemCount and
 * onBindViewHolder read getFilteredList. setData replaces the LogFilter, so callers get it through
 * getLogFilter() each time, as LoggerActivity does; a reference kept from before setData points to
 * the discarded filter.
 */
package com.fennera.presentation.logger;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.R;

import java.util.List;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.ViewHolder> {
    private final String TAG = getClass().getSimpleName();

    private Context mContext;
    private LogFilter mFilter;

    public LogsAdapter(Context context, List<LogData> data) {
        mContext = context;
        mFilter = new LogFilter(this, data);
    }

    public LogFilter getLogFilter() {
        return mFilter;
    }

    public void setData(List<LogData> data) {
        Log.d("LogsAdapter", "setData ->  logData.size(): " + data.size());
        // The new filter starts from this data alone; a tag or subtag set on the old filter is
        // lost.
        mFilter = new LogFilter(this, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilter.getFilteredList().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_log, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mFilter.getFilteredList().get(position));
    }

    /**
     * Returns the first filtered position whose millis fall on the same hour and minute as the
     * target, ignoring the date, or -1. For example, 36,300,000 ms gives hour 36,300,000 /
     * 3,600,000 = 10 and minute 605 % 60 = 5, that is 10:05.
     */
    public int getItemPositionByTime(long timeInMillis) {
        for (int position = 0; position < mFilter.getFilteredList().size(); position++) {
            long itemTimeInMillis = mFilter.getFilteredList().get(position).getTimeInMillis();
            // Both values go through the same arithmetic on epoch millis, so they are compared in
            // the same time base and the time zone offset cancels out.
            int targetHour = (int) ((timeInMillis / 60 / 60 / 1000) % 24);
            int dataItemHour = (int) ((itemTimeInMillis / 60 / 60 / 1000) % 24);
            if (targetHour == dataItemHour) {
                int targetMin = (int) ((timeInMillis / 60 / 1000) % 60);
                int dataItemMin = (int) ((itemTimeInMillis / 60 / 1000) % 60);
                if (targetMin == dataItemMin) {
                    return position;
                }
            }
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeTV;
        private TextView mActionTV;
        private TextView mTagTV;
        private TextView mSubTagTV;
        private TextView mMessageTV;

        public ViewHolder(View itemView) {
            super(itemView);

            mTimeTV = itemView.findViewById(R.id.time_tv);
            mActionTV = itemView.findViewById(R.id.action_tv);
            mTagTV = itemView.findViewById(R.id.tag_tv);
            mSubTagTV = itemView.findViewById(R.id.sub_tag_tv);
            mMessageTV = itemView.findViewById(R.id.message_tv);
        }

        public void setData(LogData logData) {
            mTimeTV.setText(logData.getTime());
            mActionTV.setText(logData.getAction());
            // Tag and subtag are shown together as "tag.subTag()", for example "Gps.onLocation()",
            // and a "-" placeholder appears as "Gps.-()".
            mTagTV.setText(logData.getTag() + "." + logData.getSubTag() + "()");
            mMessageTV.setText(logData.getMessage());
        }
    }
}
