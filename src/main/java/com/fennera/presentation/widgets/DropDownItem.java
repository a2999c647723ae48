/*
 * A labelled drop-down row that draws a title, a value, an arrow icon and a baseline, with a
 * Spinner supplying the popup and the selection. The layout is inflated first, then optional XML
 * attributes restyle each part. Touches reaching the row and calls to showDropDown open the
 * Spinner with performClick. Adapter, selection and listener calls are passed straight through to
 * the Spinner.
 */
package com.fennera.presentation.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennera.presentation.R;
import com.fennera.utilities.DisplayUtils;

public class DropDownItem extends RelativeLayout {

    private final String TAG = getClass().getSimpleName();

    private TextView mTitleTV, mValueTV;
    private ImageView mArrowIV;
    private Spinner mSpinner;
    private View mBaselineView;

    public DropDownItem(Context context) {
        // Both shorter constructors chain to the three-argument one with null attributes or a
        // default style of 0, so inflation and styling run in one place.
        this(context, null);
    }

    public DropDownItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributes(context, attrs); // Must be after init()
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final boolean attachToRoot = true;
        // With attachToRoot true, inflate returns this row itself, so the lookups below search the
        // row's own children.
        final View inflatedView = inflater.inflate(R.layout.widget_drop_down, this, attachToRoot);

        mTitleTV = inflatedView.findViewById(R.id.ddi_title_tv);
        mValueTV = inflatedView.findViewById(R.id.ddi_value_tv);
        mArrowIV = inflatedView.findViewById(R.id.ddi_arrow_iv);
        mSpinner = inflatedView.findViewById(R.id.ddi_spinner);
        mBaselineView = inflatedView.findViewById(R.id.ddi_baseline_view);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes nothing in this block runs, so the layout's own texts, colors, arrow
        // and baseline stay as inflated.
        if (attrs != null) {
            @SuppressLint("Recycle") final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownItem);

            try {
                @Nullable final String title = typedArray.getString(R.styleable.DropDownItem_ddiTitle);
                // A null or empty title hides the title view with GONE. setTitle later only
                // changes the text and does not make the view visible again.
                if (!TextUtils.isEmpty(title)) {
                    mTitleTV.setText(title);
                } else {
                    mTitleTV.setVisibility(GONE);
                }

                // Title text size
                final int currentTitleTVTextSizeInPixels = (int) mTitleTV.getTextSize();
                // The current pixel size is the fallback, so a missing attribute keeps the
                // layout's size. The size is set back in pixels so it is not scaled a second time.
                final int customTitleTVTextSizeInPixels = typedArray.getDimensionPixelSize(R.styleable.DropDownItem_ddiTitleTextSize, currentTitleTVTextSizeInPixels);
                mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, customTitleTVTextSizeInPixels);

                // Title text color
                final int defaultTitleTVTextColor = Color.BLACK;
                // When attributes exist but no color is given, black replaces whatever color the
                // layout set.
                final int customTitleTVTextColor = typedArray.getColor(R.styleable.DropDownItem_ddiTitleTextColor, defaultTitleTVTextColor);
                mTitleTV.setTextColor(customTitleTVTextColor);


                @Nullable final String value = typedArray.getString(R.styleable.DropDownItem_ddiValue);
                if (!TextUtils.isEmpty(value)) {
                    mValueTV.setText(value);
                } else {
                    // Same rule as the title: a null or empty value hides the value view, and
                    // setValue leaves it hidden.
                    mValueTV.setVisibility(GONE);
                }

                // Value text size
                final int currentValueTVTextSizeInPixels = (int) mValueTV.getTextSize();
                final int customValueTVTextSizeInPixels = typedArray.getDimensionPixelSize(R.styleable.DropDownItem_ddiValueTextSize, currentValueTVTextSizeInPixels);
                mValueTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, customValueTVTextSizeInPixels);

                // Value text color
                final int defaultValueTVTextColor = Color.BLACK;
                final int customValueTVTextColor = typedArray.getColor(R.styleable.DropDownItem_ddiValueTextColor, defaultValueTVTextColor);
                mValueTV.setTextColor(customValueTVTextColor);


                // Arrow drop down visibility
                final boolean defaultDropDownArrowVisibility = true;
                final boolean customDropDownArrowVisibility = typedArray.getBoolean(R.styleable.DropDownItem_ddiArrowVisible, defaultDropDownArrowVisibility);
                // The arrow is shown unless the attribute is explicitly false.
                mArrowIV.setVisibility(customDropDownArrowVisibility ? VISIBLE : GONE);

                // Arrow drop down tint color
                final int defaultDropDownArrowColor = Color.GRAY;
                final int customDropDownArrowColor = typedArray.getColor(R.styleable.DropDownItem_ddiArrowColor, defaultDropDownArrowColor);
                // MULTIPLY tints the arrow image by the color, which is gray by default.
                mArrowIV.setColorFilter(customDropDownArrowColor, PorterDuff.Mode.MULTIPLY);


                // Height of baseline
                final int defaultBaselineViewHeight = DisplayUtils.getPxFromDp(getContext(), 1);
                final int customBaselineViewHeight = typedArray.getDimensionPixelSize(R.styleable.DropDownItem_ddiBaselineHeight, defaultBaselineViewHeight);
                // The height is written into the existing layout params while the row is still
                // being constructed, before its first layout. The default is 1dp.
                mBaselineView.getLayoutParams().height = customBaselineViewHeight;

                // Color of baseline
                final int defaultBaselineViewColor = Color.GRAY;
                final int customBaselineViewColor = typedArray.getColor(R.styleable.DropDownItem_ddiBaselineColor, defaultBaselineViewColor);
                mBaselineView.setBackgroundColor(customBaselineViewColor);

            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setTitle(String title) {
        mTitleTV.setText(title);
    }

    public void setValue(String value) {
        mValueTV.setText(value);
    }

    public void showDropDown() {
        // Opens the popup whether or not an adapter is set, unlike onTouchEvent, which checks for
        // one first.
        mSpinner.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs on every touch event passed here, whatever its action, not only on a tap. The
        // event still goes on to the superclass afterwards.
        if (mSpinner.getAdapter() != null) {
            mSpinner.performClick();
        }

        return super.onTouchEvent(event);
    }

    public void setSpinnerAdapter(SpinnerAdapter adapter) {
        mSpinner.setAdapter(adapter);
    }

    public void setSpinnerSelection(int position, boolean animate) {
        mSpinner.setSelection(position, animate);
    }

    @SuppressWarnings("unused")
    public View getSpinnerSelectedView() {
        return mSpinner.getSelectedView();
    }

    public void setSpinnerOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        // Selections made in the popup reach only this listener. Nothing here updates the value
        // text, so callers set it with setValue.
        mSpinner.setOnItemSelectedListener(listener);
    }
}
