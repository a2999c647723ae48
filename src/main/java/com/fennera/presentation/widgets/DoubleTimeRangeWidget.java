/*
 * Pairs two time-range pickers and keeps the second range after the first on a 0 to 48 scale. It
 * does this by moving each picker's allowed bound when the other changes: the second's start
 * becomes the first's end + 1, and the first's end becomes the second's start - 1. Listeners on
 * both pickers handle range changes and add and remove clicks, adjust the remove button, and
 * forward results to one outer DoubleTimeRangeWidgetListener. Text size, color and the expanded
 * flag come from XML attributes and are pushed to both pickers. The expanded flag is also kept
 * across state saves in a Bundle.
 */
package com.fennera.presentation.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fennera.data.entities.network.TimeRange;
import com.fennera.presentation.R;
import com.fennera.utilities.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleTimeRangeWidget extends FrameLayout {

    private final String TAG = getClass().getSimpleName();

    private TimeRangeWidget mFirstTRW, mSecondTRW;
    private int mTextSize, mTextColor;
    private boolean mIsExpanded;

    private DoubleTimeRangeWidgetListener mListener;

    public DoubleTimeRangeWidget(Context context) {
        super(context);
        init(context, null);
    }

    public DoubleTimeRangeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DoubleTimeRangeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private final String INSTANCE_STATE_KEY = "DOUBLE_TIME_RANGE_WIDGET_INSTANCE_STATE";
    private final String IS_EXPANDED = "IS_EXPANDED";

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped under INSTANCE_STATE_KEY so that onRestoreInstanceState
        // can unwrap it. Only the expanded flag is added, so the time ranges are not part of this
        // saved state.
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());
        bundle.putBoolean(IS_EXPANDED, mIsExpanded);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE_KEY));
            // If the key is absent, the current flag is used, and setExpanded pushes the restored
            // value to both pickers. A state that is not a Bundle goes straight to the superclass.
            setExpanded(bundle.getBoolean(IS_EXPANDED, mIsExpanded));
        } else super.onRestoreInstanceState(state);
    }

    /**
     * Inflation must come first, because initAttributes styles and wires the two pickers that
     * initView looks up.
     */
    private void init(Context context, AttributeSet attrs) {
        initView();
        initAttributes(context, attrs);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.widget_double_time_range, this /* attach to */, true/* attach to root */);

        mFirstTRW = this.findViewById(R.id.fires_trw);
        mSecondTRW = this.findViewById(R.id.second_trw);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // These defaults apply when no attribute set is given or an attribute is missing: 14dp
        // converted to pixels, black text, and the expanded flag left false.
        mTextSize = (int) DisplayUtils.dpToPx(context, 14);
        mTextColor = Color.BLACK;
        if (attrs != null) {
            @SuppressLint({"Recycle", "CustomViewStyleable"}) final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTimeRangeWidget);
            try {
                // getDimensionPixelSize already returns pixels, which is why the size is applied
                // below with COMPLEX_UNIT_PX.
                mTextSize = typedArray.getDimensionPixelSize(R.styleable.DoubleTimeRangeWidget_dtrwTextSize, mTextSize);
                mTextColor = typedArray.getColor(R.styleable.DoubleTimeRangeWidget_dtrwTextColor, mTextColor);
                mIsExpanded = typedArray.getBoolean(R.styleable.DoubleTimeRangeWidget_dtrwIsExpanded, false);

            } finally {
                typedArray.recycle();
            }
        }

        mFirstTRW.setTextSize(TypedValue.COMPLEX_UNIT_PX, /* px conversion */ mTextSize);
        mFirstTRW.setTextColor(mTextColor);
        mFirstTRW.setExpanded(mIsExpanded);
        mFirstTRW.setListener(new TimeRangeWidget.TimeRangeWidgetListener() {
            @Override
            public void onRangeChangeListener(TimeRange timerange) {

                // Example: a first range of 10..20 lets the second range start no earlier than 21.
                // A null range leaves the bound unchanged but still refreshes the add button and
                // notifies the listener with the second picker's current range.
                if (timerange != null)
                    mSecondTRW.setAllowedTimeRangeFrom(timerange.getTo() + 1);
                updateAddButtonVisibility();
                if (mListener != null) mListener.onRangeChanged(timerange, mSecondTRW.getTimeRange());
            }

            @Override
            public TimeRange onAddClick() {
                // Returns a range that spans the first picker's whole allowed interval. The
                // listener receives the ranges both pickers hold now, not this returned range.
                final TimeRange emptyTimeRange = new TimeRange(mFirstTRW.getAllowedTimeRange().getFrom(), mFirstTRW.getAllowedTimeRange().getTo());
                if (mListener != null)
                    mListener.onRangeAdded(mFirstTRW.getTimeRange(), mSecondTRW.getTimeRange());
                return emptyTimeRange;
            }

            @Override
            public boolean onRemoveClick() {
                // When a second range exists, the first picker takes it over. Its bound is widened
                // to the maximum before the copy, then its remove button is hidden and the second
                // picker is cleared. Without a second range nothing changes. False is returned on
                // both paths.
                if (mSecondTRW.isAdded() && mSecondTRW.getTimeRange() != null) {
                    mFirstTRW.setAllowedMaxTimeRange();
                    mFirstTRW.setTimeRange(mSecondTRW.getTimeRange());
                    mFirstTRW.setShowRemoveBtn(false);
                    mSecondTRW.setTimeRange(null);

                    if (mListener != null)
                        mListener.onRangeRemoved(mFirstTRW.getTimeRange(), null);
                }
                return false;
            }
        });

        mSecondTRW.setTextSize(TypedValue.COMPLEX_UNIT_PX, /* px conversion */ mTextSize);
        mSecondTRW.setTextColor(mTextColor);
        mSecondTRW.setExpanded(mIsExpanded);
        mSecondTRW.setListener(new TimeRangeWidget.TimeRangeWidgetListener() {
            @Override
            public void onRangeChangeListener(TimeRange timerange) {
                if (timerange != null)
                    mFirstTRW.setAllowedTimeRangeTo(timerange.getFrom() - 1);
                if (mListener != null) mListener.onRangeChanged(mFirstTRW.getTimeRange(), timerange);
            }

            @Override
            public TimeRange onAddClick() {

                final int hoursInDay = 48;
                final TimeRange secondTimeRange;

                // Compares the free units before the first range (its start) with those after it
                // (48 - end). For 30..40, 30 > 8, so the new block goes in front; for 4..20, 4 >
                // 28 is false, so it goes after. The first picker must already hold a range here.
                final boolean mainTimeRangeHasMoreHoursToRight = mFirstTRW.getTimeRange().getFrom() > (hoursInDay - mFirstTRW.getTimeRange().getTo());

                if (mainTimeRangeHasMoreHoursToRight) {
                    // pouzijeme cas do zacatku dne, novy cas je (0 & TimeRange1.hodina o jednu hodinu menší)
                    final TimeRange firstTimeRange = new TimeRange(0, mFirstTRW.getTimeRange().getFrom() - 1);
                    secondTimeRange = mFirstTRW.getTimeRange();
                    // TimeRange1 musi byt nastavena na novy cas
                    mFirstTRW.setTimeRange(firstTimeRange);
                } else {
                    // pouzijeme cas do konce dne, novy cas je (TimeRange1.hodina o jednu více & 48)
                    secondTimeRange = new TimeRange(mFirstTRW.getTimeRange().getTo() + 1, hoursInDay);
                }

                // Both bounds are recomputed from the final ranges. For 4..20 and 21..48, the
                // first range is capped at 20 and the second may start at 21.
                mFirstTRW.setAllowedTimeRangeTo(secondTimeRange.getFrom() - 1);
                mFirstTRW.setShowRemoveBtn(true);
                mSecondTRW.setAllowedTimeRangeFrom(mFirstTRW.getTimeRange().getTo() + 1);

                if (mListener != null) {
                    mListener.onRangeAdded(mFirstTRW.getTimeRange(), secondTimeRange);
                }
                return secondTimeRange;
            }

            @Override
            public boolean onRemoveClick() {
                // Removing the second range lifts the first picker's cap and hides its remove
                // button. It returns true, unlike the first picker's remove handler.
                mFirstTRW.setAllowedMaxTimeRange();
                mFirstTRW.setShowRemoveBtn(false);
                if (mListener != null) mListener.onRangeRemoved(mFirstTRW.getTimeRange(), null);
                return true;
            }
        });
    }

    public void updateAddButtonVisibility() {
        // Applies only while the second picker is not added and the first picker has a range.
        // Example: 1..47 leaves 1 unit on each side, so the add button is disabled; 0..46 leaves 2
        // units at the end, so it is enabled.
        if (!mSecondTRW.isAdded() && mFirstTRW.getTimeRange() != null) {
            final int hoursAtBeginning = mFirstTRW.getTimeRange().getFrom();  // Počet hodin před vybranou částí dne
            final int hoursAtEnd = 48 - mFirstTRW.getTimeRange().getTo();     // Počet hodin po vybrané části dne specifikované časem
            final boolean hasFreeHours = hoursAtBeginning >= 2 || hoursAtEnd >= 2;  // Jsou-li na začátku nebo na konci volné alespoň 2 hodiny, vrací `true`
            if (hasFreeHours) {
                mSecondTRW.enableAddButton();
            } else {
                mSecondTRW.disableAddButton();
            }
        }
    }

    /**
     * The unit and size go to both pickers unchanged; mTextSize is not updated.
     */
    public void setTextSize(int unit, float size) {
        mFirstTRW.setTextSize(unit, /* px conversion */ size);
        mSecondTRW.setTextSize(unit, /* px conversion */ size);
    }

    public void setTextColor(int color) {
        mFirstTRW.setTextColor(color);
        mSecondTRW.setTextColor(color);
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        // Stored so that isExpanded and onSaveInstanceState report the new value.
        mIsExpanded = isExpanded;

        mFirstTRW.setExpanded(mIsExpanded);
        mSecondTRW.setExpanded(mIsExpanded);
    }

    /**
     * Sets both ranges first, then the bounds. A null range leaves the other picker's bound
     * untouched. Unlike setSecondTimeRange, this does not change the first picker's remove button.
     */
    public void setTimeRanges(TimeRange firstTR, TimeRange secondTR) {
        mFirstTRW.setTimeRange(firstTR);
        mSecondTRW.setTimeRange(secondTR);
        if (firstTR != null) {
            mSecondTRW.setAllowedTimeRangeFrom(firstTR.getTo() + 1);
        }
        if (secondTR != null) {
            mFirstTRW.setAllowedTimeRangeTo(secondTR.getFrom() - 1);
        }
    }

    public List<TimeRange> getTimeRanges() {
        // The list always holds two entries, first then second, and either may be null.
        List<TimeRange> timeRanges = new ArrayList<TimeRange>();
        timeRanges.add(mFirstTRW.getTimeRange());
        timeRanges.add(mSecondTRW.getTimeRange());
        return timeRanges;
    }

    public void setFirstTimeRange(TimeRange timeRange) {
        Log.d(TAG, "setFirstTimeRange -> timeRange: " + timeRange);
        mFirstTRW.setTimeRange(timeRange);

        if (timeRange != null) {
            mSecondTRW.setAllowedTimeRangeFrom(timeRange.getTo() + 1);
        }
    }

    public void setSecondTimeRange(TimeRange timeRange) {
        Log.d(TAG, "setSecondTimeRange -> timeRange: " + timeRange);
        mSecondTRW.setTimeRange(timeRange);

        // A non-null second range caps the first picker and shows its remove button. Null only
        // clears the second picker.
        if (timeRange != null) {
            mFirstTRW.setAllowedTimeRangeTo(timeRange.getFrom() - 1);
            mFirstTRW.setShowRemoveBtn(true);
        }
    }

    public int getExpandedViewHeight() {
        // Note: normal 48dp + additional 32dp
        int height = 48 + 32;

        // Note: second range adds 48dp + 32dp, otherwise 48dp
        height += mSecondTRW.isAdded() ? 48 + 32 : 48;

        // The total is 80dp plus either 80dp with a second range or 48dp without, so 160dp or
        // 128dp, converted to pixels.
        return (int) DisplayUtils.dpToPx(getContext(), height);
    }

    public int getCollapsedViewHeight() {
        // Note: normal 48dp + additional 0dp
        int height = 48 + 0;

        // Note: normal 48dp + additional 0dp
        if (mSecondTRW.isAdded()) height += 48 + 0;

        // The total is 48dp for one range or 96dp when the second is added, converted to pixels.
        return (int) DisplayUtils.dpToPx(getContext(), height);
    }

    public void setListener(DoubleTimeRangeWidgetListener listener) {
        // Only one listener is held: a new call replaces it, and null stops all callbacks.
        mListener = listener;
    }

    //region ## LISTENER ##

    public interface DoubleTimeRangeWidgetListener {
        /**
         * Each callback receives the first and second ranges in that order. The removal paths
         * above pass null as the second.
         */
        void onRangeChanged(TimeRange timeRange1, TimeRange timeRange2);

        void onRangeAdded(TimeRange timeRange1, TimeRange timeRange2);

        void onRangeRemoved(TimeRange timeRange1, TimeRange timeRange2);
    }

    //endregion
}
