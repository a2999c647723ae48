/*
 * A compound Android view that shows a time-of-day range on a half-hour scale from 0 to 48, with
 * an add icon, a remove icon, a text label and a RangeBar for editing. The flags mIsAdded,
 * mIsExpanded and mShowRemoveBtn select which child views applyState shows and how tall the widget
 * is. setTimeRange and the add click store a TimeRange, then updateUI copies it into the label and
 * the bar thumbs. Bar drags go through a swap-and-clamp listener, which writes accepted values
 * back into mTimeRange and notifies TimeRangeWidgetListener. The flags, both ranges and super's
 * state are saved in a Bundle and restored in the same order.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.data.entities.network.TimeRange;
import com.fennera.presentation.R;
import com.fennera.presentation.widgets.range_bar.RangeBar;
import com.fennera.utilities.AnimationUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;

public class TimeRangeWidget extends LinearLayout {
    private final String TAG = getClass().getSimpleName();

    private final String INSTANCE_STATE_KEY = "TIME_RANGE_WIDGET_INSTANCE_STATE";
    private final String TIME_RANGE = "TIME_RANGE";
    private final String ALLOWED_TIME_RANGE = "ALLOWED_TIME_RANGE";
    private final String IS_ADDED = "IS_ADDED";
    private final String IS_EXPANDED = "IS_EXPANDED";
    private final String SHOW_REMOVE_BTN = "SHOW_REMOVE_BTN";
    private final String RANGE_FROM = "RANGE_FROM";
    private final String RANGE_TO = "RANGE_TO";

    private TimeRangeWidgetListener mListener;

    // Views
    private LinearLayout mRootContainer;
    private TextView mRangeTV;
    private ImageView mAddIV;
    private ImageView mRemoveIV;
    private RangeBar mRangeBar;

    // View's props
    private boolean mIsAdded;
    private boolean mIsExpanded;
    private boolean mShowRemoveBtn;

    // Range model
    private TimeRange mTimeRange;
    // Max allowed time range for the adjustable range value
    private TimeRange mAllowedTimeRange;

    public TimeRangeWidget(Context context) {
        super(context);
        init(context, null /*attrs*/);
    }

    public TimeRangeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimeRangeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The flags are set before init, and init with null attrs never overwrites them, so applyState
     * in initAttributes already uses these values.
     */
    public TimeRangeWidget(Context context, boolean isExpanded, boolean showRemoveBtn) {
        super(context);
        this.mIsExpanded = isExpanded;
        this.mShowRemoveBtn = showRemoveBtn;
        this.mIsAdded = true;
        init(context, null /*attrs*/);
    }

    public TimeRangeWidget(Context context, boolean isExpanded, boolean showRemoveBtn, boolean isAdded) {
        super(context);
        this.mIsExpanded = isExpanded;
        this.mShowRemoveBtn = showRemoveBtn;
        this.mIsAdded = isAdded;
        init(context, null /*attrs*/);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());
        bundle.putParcelable(TIME_RANGE, mTimeRange);
        bundle.putParcelable(ALLOWED_TIME_RANGE, mAllowedTimeRange);
        bundle.putBoolean(IS_ADDED, mIsAdded);
        bundle.putBoolean(IS_EXPANDED, mIsExpanded);
        bundle.putBoolean(SHOW_REMOVE_BTN, mShowRemoveBtn);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked here; any other Parcelable goes
        // straight to super.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mTimeRange = bundle.getParcelable(TIME_RANGE);
            mAllowedTimeRange = bundle.getParcelable(ALLOWED_TIME_RANGE);
            mIsAdded = bundle.getBoolean(IS_ADDED);
            mIsExpanded = bundle.getBoolean(IS_EXPANDED);
            mShowRemoveBtn = bundle.getBoolean(SHOW_REMOVE_BTN);
            // super receives the nested state stored under INSTANCE_STATE_KEY, not the outer
            // Bundle.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE_KEY));
            // updateUI reads mTimeRange and the bar listener writes into it, so both run only when
            // a range was saved; applyState still runs to restore the visibility and height for
            // the flags.
            if (mTimeRange != null) {
                updateUI();
                setOnRangeBarChangeListener();
            }
            applyState();
            return;
        }
        super.onRestoreInstanceState(state);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Initialize with the max allowed range [0,48], counted in half-hour steps
        mAllowedTimeRange = new TimeRange(0, 48);
        // initView must run first, because initAttributes styles mRangeTV and applyState touches
        // the views it looks up.
        initView();
        initAttributes(context, attributeSet);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.widget_time_range, this, true);

        mRootContainer = findViewById(R.id.root_container);
        mRangeTV = findViewById(R.id.range_tv);

        mAddIV = findViewById(R.id.add_iv);
        mAddIV.setOnClickListener(v -> {
            mIsAdded = true;
            TimeRange newTimeRange = null;
            if (mListener != null) {
                newTimeRange = mListener.onAddClick();
            }
            // When there is no listener, or it returns null, the widget uses a new TimeRange
            // copied from the allowed range, so later thumb edits do not change mAllowedTimeRange
            // itself.
            setTimeRange(newTimeRange != null ? newTimeRange :
                    new TimeRange(mAllowedTimeRange.getFrom(), mAllowedTimeRange.getTo()));
        });

        mRemoveIV = findViewById(R.id.remove_iv);
        mRemoveIV.setOnClickListener(v -> {
            boolean allowRemove = true;
            if (mListener != null) {
                allowRemove = mListener.onRemoveClick();
            }
            // The listener can refuse removal by returning false, and then the range and flags
            // stay as they were.
            if (allowRemove) {
                mIsAdded = false;
                mTimeRange = null;
                applyState();
            }
        });

        mRangeBar = findViewById(R.id.range_bar);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // The label's current pixel size is the fallback when no XML attribute is given; the text
        // colour falls back to black.
        int textSize = (int) mRangeTV.getTextSize();
        int textColor = Color.BLACK;

        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TimeRangeWidget);
            try {
                // With attrs present, the three flags default to false.
                textSize = ta.getDimensionPixelSize(R.styleable.TimeRangeWidget_trwTextSize, textSize);
                textColor = ta.getColor(R.styleable.TimeRangeWidget_trwTextColor, textColor);
                mIsAdded = ta.getBoolean(R.styleable.TimeRangeWidget_trwIsAdded, false);
                mIsExpanded = ta.getBoolean(R.styleable.TimeRangeWidget_trwIsExpanded, false);
                mShowRemoveBtn = ta.getBoolean(R.styleable.TimeRangeWidget_trwShowRemoveBtn, false);
            } finally {
                ta.recycle();
            }
        }

        // Set the extracted/default values
        mRangeTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mRangeTV.setTextColor(textColor);
        applyState();
    }

    /**
     * Maps the flag combination to one of four layouts. Added and expanded shows the label and
     * bar, plus the remove icon if mShowRemoveBtn is set, at the expanded height. Added and
     * collapsed shows only the label at the collapsed height. Not added and expanded shows only
     * the add icon at the collapsed height. Not added and collapsed hides everything at height 0.
     */
    private void applyState() {
        if (mIsAdded) {
            ViewUtils.hideViews(1.0f, mAddIV);
            ViewUtils.showViews(1.0f, mRangeTV);
            if (mIsExpanded) {
                if (mShowRemoveBtn) {
                    ViewUtils.showViews(1.0f, mRangeBar, mRemoveIV);
                } else {
                    ViewUtils.showViews(1.0f, mRangeBar);
                    ViewUtils.hideViews(1.0f, mRemoveIV);
                }
                // Layout params are null until the view has them from a parent, so when this runs
                // from a constructor only visibility changes and the height is left alone.
                if (getLayoutParams() != null) {
                    getLayoutParams().height = getExpandedViewHeight();
                }
            } else {
                ViewUtils.hideViews(1.0f, mRangeBar, mRemoveIV);
                if (getLayoutParams() != null) {
                    getLayoutParams().height = getCollapsedViewHeight();
                }
            }
        } else {
            if (mIsExpanded) {
                ViewUtils.showViews(1.0f, mAddIV);
                ViewUtils.hideViews(1.0f, mRemoveIV, mRangeBar, mRangeTV);
                if (getLayoutParams() != null) {
                    getLayoutParams().height = getCollapsedViewHeight();
                }
            } else {
                ViewUtils.hideViews(1.0f, mAddIV, mRemoveIV, mRangeBar, mRangeTV);
                if (getLayoutParams() != null) {
                    getLayoutParams().height = 0;
                }
            }
        }
    }

    public void setListener(TimeRangeWidgetListener listener) {
        this.mListener = listener;
    }

    public void setTextSize(int unit, float size) {
        mRangeTV.setTextSize(unit, size);
    }

    public void setTextColor(int color) {
        mRangeTV.setTextColor(color);
    }

    /**
     * Resets the bounds to the full day [0,48], the same as init.
     */
    public void setAllowedMaxTimeRange() {
        setAllowedTimeRange(0, 48);
    }

    public void setAllowedTimeRange(int from, int to) {
        setAllowedTimeRangeFrom(from);
        setAllowedTimeRangeTo(to);
    }

    public void setAllowedTimeRangeFrom(int from) {
        mAllowedTimeRange.setFrom(from);
    }

    public void setAllowedTimeRangeTo(int to) {
        mAllowedTimeRange.setTo(to);
    }

    /**
     * Returns the live object, not a copy, so a caller that mutates it changes the clamping
     * bounds.
     */
    public TimeRange getAllowedTimeRange() {
        return mAllowedTimeRange;
    }

    public TimeRange getTimeRange() {
        return mTimeRange;
    }

    public void setTimeRange(TimeRange timeRange) {
        Log.d(TAG, "setTimeRange -> timeRange: " + timeRange);
        // A null range also clears mIsAdded, so applyState moves to one of the two not-added
        // layouts.
        mTimeRange = timeRange;
        if (timeRange != null) {
            mIsAdded = true;
            updateUI();
            // The bar listener is installed only after mTimeRange is non-null, because it reads
            // and writes that object.
            setOnRangeBarChangeListener();
        } else {
            mIsAdded = false;
        }
        applyState();
    }

    private void setOnRangeBarChangeListener() {
        mRangeBar.setOnRangeBarChangeListener((rangeBar, leftThumbIndex, rightThumbIndex) -> {
            Log.d(TAG, "OnRangeBarChange -> from: " + leftThumbIndex + ", to:" + rightThumbIndex);

            boolean shouldFireOnRangeChangeEvent = false;

            // Swap values if the user reversed the range operands
            if (leftThumbIndex > rightThumbIndex) {
                int tmp = leftThumbIndex;
                leftThumbIndex = rightThumbIndex;
                rightThumbIndex = tmp;
            }

            // Clamp the thumbs' positions to the allowed time range
            if (leftThumbIndex < mAllowedTimeRange.getFrom()) {
                leftThumbIndex = mAllowedTimeRange.getFrom();
            }
            if (rightThumbIndex > mAllowedTimeRange.getTo()) {
                rightThumbIndex = mAllowedTimeRange.getTo();
            }
            if (leftThumbIndex > mAllowedTimeRange.getTo()) {
                leftThumbIndex = mAllowedTimeRange.getTo();
            }
            if (rightThumbIndex < mAllowedTimeRange.getFrom()) {
                rightThumbIndex = mAllowedTimeRange.getFrom();
            }
            // When both thumbs land on the same index, the stored range is kept. Example with
            // allowed [10,40] and thumbs (42,44): both clamp to 40, mTimeRange is unchanged, no
            // event fires, and updateUI moves the thumbs back to the stored range.
            if (leftThumbIndex != mTimeRange.getFrom() && leftThumbIndex != rightThumbIndex) {
                mTimeRange.setFrom(leftThumbIndex);
                shouldFireOnRangeChangeEvent = true;
            }
            if (rightThumbIndex != mTimeRange.getTo() && leftThumbIndex != rightThumbIndex) {
                mTimeRange.setTo(rightThumbIndex);
                shouldFireOnRangeChangeEvent = true;
            }

            // Runs even when nothing was stored, so the bar snaps back from any clamped or
            // rejected position.
            updateUI();

            // Fire the on range change event
            if (mListener != null && shouldFireOnRangeChangeEvent) {
                mListener.onRangeChangeListener(mTimeRange);
            }
        });
    }

    /**
     * The enabled check avoids resetting the view when its state would not change; the disabled
     * state is shown with 0.40 alpha.
     */
    public void enableAddButton() {
        if (!mAddIV.isEnabled()) {
            mAddIV.setEnabled(true);
            mAddIV.setAlpha(1.0f);
        }
    }

    public void disableAddButton() {
        if (mAddIV.isEnabled()) {
            mAddIV.setEnabled(false);
            mAddIV.setAlpha(0.40f);
        }
    }

    private void updateUI() {
        Log.d(TAG, "updateUI -> mTimeRange: " + mTimeRange);
        if (mTimeRange != null) {
            // A range with a negative end is ignored, so neither the label nor the thumbs are
            // touched.
            if (mTimeRange.getFrom() >= 0 && mTimeRange.getTo() >= 0) {
                setTimeRangeText(mTimeRange.getFrom(), mTimeRange.getTo());
                // setThumbIndices is called only when the bar differs from the model, for example
                // after a clamp, so an in-sync bar is not reset.
                if (mRangeBar.getLeftIndex() != mTimeRange.getFrom()
                        || mRangeBar.getRightIndex() != mTimeRange.getTo()) {
                    mRangeBar.setThumbIndices(mTimeRange.getFrom(), mTimeRange.getTo());
                }
            }
        }
    }

    private void setTimeRangeText(int from, int to) {
        // Any range that starts at 0 and reaches 48 or more is labelled "Full day". Otherwise an
        // end above 48 is capped at 48, which prints as "12:00 AM".
        if (from == 0 && to >= 48) {
            mRangeTV.setText("Full day");
            return;
        }
        if (to > 48) {
            to = 48;
        }
        mRangeTV.setText(convertTimeIndexToDate(from) + "  -  " + convertTimeIndexToDate(to));
    }

    /**
     * Unlike the one-argument overload below, this only changes the remove icon's visibility,
     * optionally with a 400 ms fade, and never calls applyState; it does nothing when the flag is
     * already equal.
     */
    public void setShowRemoveBtn(boolean showRemoveBtn, boolean animate) {
        if (this.mShowRemoveBtn != showRemoveBtn) {
            this.mShowRemoveBtn = showRemoveBtn;
            if (animate) {
                if (showRemoveBtn) {
                    AnimationUtils.fadeInView(mRemoveIV, 400);
                } else {
                    AnimationUtils.fadeOutView(mRemoveIV, 1.0f, 0.0f,
                            400, () -> mRemoveIV.setVisibility(GONE));
                }
            } else {
                mRemoveIV.setVisibility(showRemoveBtn ? VISIBLE : GONE);
            }
        }
    }

    /**
     * The expanded height is 80 dp and the collapsed height is 48 dp, both converted to pixels for
     * the current display.
     */
    public int getExpandedViewHeight() {
        return (int) DisplayUtils.dpToPx(getContext(), 80);
    }

    public int getCollapsedViewHeight() {
        return (int) DisplayUtils.dpToPx(getContext(), 48);
    }

    // Converts a half-hour index (0..48) to a 12-hour clock label
    private String convertTimeIndexToDate(int timeIndex) {
        String time;
        String period = "AM";

        // Indices 0, 24 and 48 return fixed labels with a colon; all other indices are built below
        // with a dot separator.
        if (timeIndex == 0 || timeIndex == 48) {
            return "12:00 AM";
        }
        if (timeIndex == 24) {
            return "12:00 PM";
        }

        // Each index is half an hour, so hours is index/2. Example for 19: hours 9, AM. Example
        // for 25: hours 12, PM. Example for 1: hours 0, which becomes 12 AM.
        int hours = timeIndex / 2;
        if (hours == 0) {
            hours = 12;
        } else if (hours == 12) {
            period = "PM";
        } else if (hours > 12) {
            period = "PM";
            hours -= 12;
        }

        // This is the leftover half hour in minutes, either 0 or 30. Example for 19: 570 - 540 =
        // 30, giving "9.30 AM"; for 34: 1020 - 1020 = 0, giving "5.00 PM".
        int minutes = (timeIndex * 30) - ((timeIndex / 2) * 60);
        if (minutes == 0) {
            time = hours + ".00 " + period;
        } else if (minutes < 10) {
            time = hours + ".0" + minutes + " " + period;
        } else {
            time = hours + "." + minutes + " " + period;
        }
        return time;
    }

    // Converts minutes since midnight to a 12-hour clock label
    private String convertToDate(int minutesOfDay) {
        String time;
        String period = "AM";

        // Whole hours since midnight. Example for 615: hours 10 and minutes 15 give "10.15 AM";
        // for 840: hours 14 becomes 2 PM, giving "2.00 PM".
        int hours = minutesOfDay / 60;
        if (hours == 0 || hours == 24) {
            return "12:00 AM";
        }
        if (hours == 12) {
            return "12:00 PM";
        }

        if (hours > 12) {
            hours -= 12;
            period = "PM";
        }

        // The remainder after whole hours, equivalent to minutesOfDay % 60 for non-negative input.
        int minutes = minutesOfDay - ((minutesOfDay / 60) * 60);
        if (minutes == 0) {
            time = hours + ".00 " + period;
        } else if (minutes < 10) {
            time = hours + ".0" + minutes + " " + period;
        } else {
            time = hours + "." + minutes + " " + period;
        }
        return time;
    }

    public boolean isAdded() {
        return mIsAdded;
    }

    /**
     * Unlike setTimeRange, this changes only the flag and leaves mTimeRange as it is.
     */
    public void setAdded(boolean added) {
        mIsAdded = added;
        applyState();
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setExpanded(boolean expanded) {
        mIsExpanded = expanded;
        applyState();
    }

    public boolean isShowRemoveBtn() {
        return mShowRemoveBtn;
    }

    public void setShowRemoveBtn(boolean showRemoveBtn) {
        mShowRemoveBtn = showRemoveBtn;
        applyState();
    }

    /**
     * onAddClick may supply the initial range, or null to use the allowed range. onRemoveClick
     * returns whether removal may go ahead. onRangeChangeListener receives the widget's own
     * mutable mTimeRange after each accepted drag.
     */
    public interface TimeRangeWidgetListener {
        TimeRange onAddClick();
        boolean onRemoveClick();
        void onRangeChangeListener(TimeRange timeRange);
    }
}
