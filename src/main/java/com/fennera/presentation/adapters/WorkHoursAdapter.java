/*
 * Shows one expandable row per Day: a checkbox enables the day, and a DoubleTimeRangeWidget edits
 * up to two time ranges for it. Edits write straight into the Day objects held in mDays. Each edit
 * ends in attemptToUpdateDay, which hands the whole list and the work-hours flag to the
 * AdapterListener if one is set. The flag comes from the constructor, setData or setUseWorkHours;
 * on bind it only changes text colours and, when off, forces rows collapsed. Expansion state lives
 * in the widget, and the row background tracks it: the colour change is animated on taps and set
 * directly on bind.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.presentation.R;
import com.fennera.presentation.widgets.DoubleTimeRangeWidget;
import com.fennera.utilities.AnimationUtils;

import java.util.List;

public class WorkHoursAdapter extends RecyclerView.Adapter<WorkHoursAdapter.ViewHolder> {

    public static final int ANIM_DURATION_SHORT = 200;
    /**
     * Duration passed to AnimationUtils.setBackgroundColor by every expand and collapse colour
     * change in this adapter.
     */
    public static final int ANIM_DURATION_LONG = 400;

    private final String TAG = getClass().getSimpleName();

    private List<Day> mDays;
    private AdapterListener mListener;

    private RecyclerView recyclerView;

    private boolean isUseWorkHours;
    private Context mContext;

    /**
     * Keeps the given list reference itself, so edits to its Day objects are seen through the
     * caller's list too.
     */
    public WorkHoursAdapter(Context context, List<Day> daysDTO, boolean isUseWorkHours) {
        for (Day day : daysDTO) {
            Log.d(TAG, " ----> " + day);
        }
        this.mDays = daysDTO;
        this.isUseWorkHours = isUseWorkHours;

        mContext = context;
    }

    /**
     * Rebinds all rows so the new flag recolours them; turning it off collapses each row as it is
     * rebound.
     */
    public void setUseWorkHours(boolean isUseWorkHours) {
        this.isUseWorkHours = isUseWorkHours;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and the flag together, then rebinds every row.
     */
    public void setData(List<Day> days, boolean isUseWorkHours) {
        for (Day day : days) {
            Log.d(TAG, "setData -> " + day);
        }
        this.mDays = days;
        this.isUseWorkHours = isUseWorkHours;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_work_day2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Day day = mDays.get(position);

        viewHolder.mDayTitleTv.setText(day.getDay());

        // The checkbox and widget visibility come from the Day on each bind, so a recycled holder
        // never keeps another day's state.
        viewHolder.mUseWorkHoursRBtn.setChecked(day.isEnabled());
        viewHolder.mTimeRanges.setVisibility(day.isEnabled() ? View.VISIBLE : View.GONE);

        // setOnClickListener replaces the listener from any earlier bind, so this lambda always
        // acts on the day bound here.
        viewHolder.mUseWorkHoursRBtn.setOnClickListener(view -> {
            if (mContext != null) {
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state.
                day.setEnabled(viewHolder.mUseWorkHoursRBtn.isChecked());
                viewHolder.mTimeRanges.setVisibility(
                        viewHolder.mUseWorkHoursRBtn.isChecked() ? View.VISIBLE : View.GONE);

                // Any checkbox tap collapses an open row and fades its background from light grey
                // back to the main colour, so the next header tap starts from the collapsed state.
                if (viewHolder.mTimeRanges.isExpanded()) {
                    viewHolder.mTimeRanges.setExpanded(false);
                    AnimationUtils.setBackgroundColor(viewHolder.mItemLayout,
                            ContextCompat.getColor(mContext, R.color.colorVeryLightGrey),
                            ContextCompat.getColor(mContext, R.color.color_background_main),
                            ANIM_DURATION_LONG);
                }
                attemptToUpdateDay();
            }
        });

        if (isUseWorkHours) {
            viewHolder.mTimeRanges.setTextColor(
                    ContextCompat.getColor(mContext, R.color.time_color));

            viewHolder.mDayTitleTv.setTextColor(
                    ContextCompat.getColor(mContext, R.color.cardview_dark_background));
        } else {
            viewHolder.mTimeRanges.setTextColor(
                    ContextCompat.getColor(mContext, R.color.work_hours_no_use_color));

            viewHolder.mDayTitleTv.setTextColor(
                    ContextCompat.getColor(mContext, R.color.work_hours_no_use_color));

            // With work hours off, rows are forced collapsed on every bind, so the background
            // chosen below is the main colour.
            viewHolder.mTimeRanges.setExpanded(false);
        }

        // Set without animation so a rebound row matches its current expansion state at once.
        if (viewHolder.mTimeRanges.isExpanded()) {
            viewHolder.mItemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorVeryLightGrey));
        } else {
            viewHolder.mItemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_main));
        }

        viewHolder.mHeaderLayout.setOnClickListener(view -> {
            // Header taps do nothing while the day is disabled and its ranges are hidden.
            if (viewHolder.mTimeRanges.getVisibility() == View.VISIBLE) {
                if (viewHolder.mTimeRanges.isExpanded()) {
                    viewHolder.mTimeRanges.setExpanded(false);
                    AnimationUtils.setBackgroundColor(viewHolder.mItemLayout,
                            ContextCompat.getColor(mContext, R.color.colorVeryLightGrey),
                            ContextCompat.getColor(mContext, R.color.color_background_main),
                            ANIM_DURATION_LONG);
                } else {
                    viewHolder.mTimeRanges.setExpanded(true);
                    AnimationUtils.setBackgroundColor(viewHolder.mItemLayout,
                            ContextCompat.getColor(mContext, R.color.color_background_main),
                            ContextCompat.getColor(mContext, R.color.colorVeryLightGrey),
                            ANIM_DURATION_LONG);
                }
            }
        });

        viewHolder.setTimeRanges(day);
        // All three widget events rebuild the day's rules the same way; the Day is looked up in
        // mDays by the position this row was bound at.
        viewHolder.mTimeRanges.setListener(new DoubleTimeRangeWidget.DoubleTimeRangeWidgetListener() {
            @Override
            public void onRangeChanged(TimeRange firstRange, @Nullable TimeRange secondRange) {
                updateDayTimeRanges(mDays.get(position), firstRange, secondRange);
            }

            @Override
            public void onRangeAdded(TimeRange firstRange, @Nullable TimeRange secondRange) {
                updateDayTimeRanges(mDays.get(position), firstRange, secondRange);
            }

            @Override
            public void onRangeRemoved(TimeRange firstRange, @Nullable TimeRange secondRange) {
                updateDayTimeRanges(mDays.get(position), firstRange, secondRange);
            }
        });
    }

    /**
     * Replaces the day's rules with the widget's one or two ranges. Example: a first range ending
     * at 17 and a second starting at 8 gives 17 < 8, which is false, so the second range is stored
     * first. Because the test is strict, touching ranges, where the first ends exactly where the
     * second starts, are also stored second-first.
     */
    private void updateDayTimeRanges(Day day, TimeRange firstRange, @Nullable TimeRange secondRange) {
        day.getRules().clear();
        // Store the ranges in chronological order
        if (secondRange != null) {
            if (firstRange.getTo() < secondRange.getFrom()) {
                day.getRules().add(firstRange);
                day.getRules().add(secondRange);
            } else {
                day.getRules().add(secondRange);
                day.getRules().add(firstRange);
            }
        } else {
            day.getRules().add(firstRange);
        }

        Log.d(TAG, "updateDayTimeRanges -> day: " + day);
        attemptToUpdateDay();
    }

    /**
     * Passes the whole list and the current flag, not just the changed day; nothing is sent while
     * no listener is set.
     */
    private void attemptToUpdateDay() {
        if (mListener != null) {
            mListener.onWorkHoursChanged(mDays, isUseWorkHours);
        }
    }

    @Override
    public int getItemCount() {
        return mDays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mItemLayout;
        private LinearLayout mHeaderLayout;
        private CheckBox mUseWorkHoursRBtn;
        private TextView mDayTitleTv;
        private DoubleTimeRangeWidget mTimeRanges;

        public ViewHolder(View view) {
            super(view);
            mItemLayout = view.findViewById(R.id.item_layout);
            mHeaderLayout = view.findViewById(R.id.header_layout);
            mUseWorkHoursRBtn = view.findViewById(R.id.rb_icon);
            mDayTitleTv = view.findViewById(R.id.tv_day_title);
            mTimeRanges = view.findViewById(R.id.multiple_time_range);
        }

        /**
         * Reads at most the first two rules and shows the earlier one in the first slot. Here the
         * test is <=, so a first range ending exactly where the second starts keeps its order.
         * Rules beyond the second are not shown, and a day with no rules clears both slots.
         */
        private void setTimeRanges(Day day) {
            Log.d(TAG, "setTimeRange -> day: " + day);
            // A day with no rules clears the widget.
            if (day.getRules().size() > 0) {
                if (day.getRules().size() == 1) {
                    mTimeRanges.setFirstTimeRange(day.getRules().get(0));
                    mTimeRanges.setSecondTimeRange(null);
                } else {
                    TimeRange firstTimeRange = day.getRules().get(0);
                    TimeRange secondTimeRange = day.getRules().get(1);
                    if (firstTimeRange.getTo() <= secondTimeRange.getFrom()) {
                        mTimeRanges.setFirstTimeRange(firstTimeRange);
                        mTimeRanges.setSecondTimeRange(secondTimeRange);
                    } else {
                        mTimeRanges.setFirstTimeRange(secondTimeRange);
                        mTimeRanges.setSecondTimeRange(firstTimeRange);
                    }
                }
            } else {
                mTimeRanges.setFirstTimeRange(null);
                mTimeRanges.setSecondTimeRange(null);
            }
            // Called after both slots are set, so the widget sees the final pair.
            mTimeRanges.updateAddButtonVisibility();
        }
    }

    public interface AdapterListener {
        void onWorkHoursChanged(List<Day> days, boolean isUseWorkHours);
    }

    /**
     * May be set after construction; edits made before then reach no listener.
     */
    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

}
