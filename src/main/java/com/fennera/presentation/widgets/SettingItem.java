/*
 * Builds a settings row from an inflated layout holding an optional icon, a title, an optional
 * description and a switch, configured once from XML attributes in the constructor. The switch
 * holds the row's state: a click anywhere on the row flips it. Every change of its checked state,
 * whether from a tap, a row click or one of the setters, reaches the registered
 * SettingItemListener through the switch's own change listener. setRootViewClickable can turn off
 * touch handling on the row itself, which leaves the toggle to the switch alone.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fennera.presentation.R;

public class SettingItem extends LinearLayout {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Read by onTouchEvent; set to true before any attributes are read, so rows start clickable
     * whether or not XML attributes are given.
     */
    private boolean mRootViewClickable;

    private LinearLayout mTitleLayout;
    private ImageView mIconIV;
    private TextView mTitleView;
    private TextView mDescriptionTV;
    private SwitchCompat mSwitch;

    /**
     * Receives checked-state changes; while null, changes are only logged.
     */
    private SettingItemListener mListener;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initAttributes because the attribute step writes into the child views
     * that init looks up.
     */
    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributes(context, attrs);
    }

    private void init(Context context) {
        View itemRootView = LayoutInflater.from(context).inflate(R.layout.widget_setting_item, this, true);
        mTitleLayout = itemRootView.findViewById(R.id.title_layout);
        mIconIV = itemRootView.findViewById(R.id.icon_iv);
        mTitleView = itemRootView.findViewById(R.id.title_tv);
        mDescriptionTV = itemRootView.findViewById(R.id.description_tv);
        mSwitch = itemRootView.findViewById(R.id.switch_sc);
        // CompoundButton calls this only when the state actually changes, so setting the current
        // value again does not notify; during construction the listener is still null.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d(TAG, "OnCheckedChangeListener -> isChecked: " + isChecked);
            if (mListener != null) {
                mListener.onCheckedChanged(isChecked);
            }
        });
        // Clicking anywhere on the item toggles the switch
        super.setOnClickListener(v -> mSwitch.setChecked(!mSwitch.isChecked()));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Wraps the toggle installed in init rather than replacing it, so callers add click
        // handling without losing it; the switch flips before the caller's listener runs, and
        // passing null keeps only the toggle.
        super.setOnClickListener(v -> {
            mSwitch.setChecked(!mSwitch.isChecked());
            if (l != null) {
                l.onClick(v);
            }
        });
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        mRootViewClickable = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
            try {
                Drawable iconDrawable = a.getDrawable(R.styleable.SettingItem_siIcon);
                if (iconDrawable != null) {
                    mIconIV.setVisibility(VISIBLE);
                    mIconIV.setImageDrawable(iconDrawable);
                }
                // With the default white, MULTIPLY leaves the icon's colours unchanged, so an
                // absent tint acts as no tint.
                int iconTint = a.getColor(R.styleable.SettingItem_siIconTint, Color.WHITE);
                mIconIV.setColorFilter(iconTint, PorterDuff.Mode.MULTIPLY);

                String titleText = a.getString(R.styleable.SettingItem_siTitle);
                if (!TextUtils.isEmpty(titleText)) {
                    mTitleView.setText(titleText);
                } else {
                    mTitleView.setText("");
                }
                // The fallback is the layout's current size truncated to whole pixels (42.7px
                // becomes 42), reapplied in pixels so an absent attribute keeps the layout size.
                final int defaultTitleTextSize = (int) mTitleView.getTextSize();
                int titleTextSize = a.getDimensionPixelSize(R.styleable.SettingItem_siTitleTextSize, defaultTitleTextSize);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                final int DEFAULT_TITLE_TEXT_STYLE = Typeface.NORMAL;
                int titleTextStyle = a.getInt(R.styleable.SettingItem_siTitleTextStyle, DEFAULT_TITLE_TEXT_STYLE);
                // Passing the current typeface keeps its family and changes only the style, NORMAL
                // when the attribute is absent.
                mTitleView.setTypeface(mTitleView.getTypeface(), titleTextStyle);

                // When this attribute is true or missing, all four title paddings are set to zero;
                // only an explicit false keeps the layout's padding.
                boolean isKeepTitleLeftPadding = a.getBoolean(R.styleable.SettingItem_siTitleKeepLeftPadding, true);
                if (isKeepTitleLeftPadding) {
                    mTitleView.setPadding(0, 0, 0, 0);
                }

                // An empty or missing description hides the view with GONE so it takes no space.
                String descriptionText = a.getString(R.styleable.SettingItem_siDescription);
                if (!TextUtils.isEmpty(descriptionText)) {
                    showDescriptionTextView();
                    mDescriptionTV.setText(descriptionText);
                } else {
                    hideDescriptionTextView();
                    mDescriptionTV.setText("");
                }
                final int defaultDescriptionTextSize = (int) mDescriptionTV.getTextSize();
                int descriptionTextSize = a.getDimensionPixelSize(R.styleable.SettingItem_siDescriptionTextSize, defaultDescriptionTextSize);
                mDescriptionTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);

                boolean switchVisibility = a.getBoolean(R.styleable.SettingItem_siSwitchVisible, true);
                mSwitch.setVisibility(switchVisibility ? VISIBLE : GONE);

                // Applied before any listener can be set, so this initial state is never reported.
                boolean isSwitchChecked = a.getBoolean(R.styleable.SettingItem_siSwitchChecked, false);
                mSwitch.setChecked(isSwitchChecked);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Returning false while the row is not clickable means the row consumes no touches, so its
     * click listener, and with it the toggle, never fires.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mRootViewClickable && super.onTouchEvent(event);
    }

    public void setRootViewClickable(boolean clickable) {
        mRootViewClickable = clickable;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    private void showDescriptionTextView() {
        mDescriptionTV.setVisibility(VISIBLE);
    }

    private void hideDescriptionTextView() {
        mDescriptionTV.setVisibility(GONE);
    }

    public void setIconTintColor(int color) {
        mIconIV.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    /**
     * The state still changes through setChecked, so a registered listener is notified.
     */
    public void setCheckedWithoutAnimation(boolean checked) {
        mSwitch.setVisibility(INVISIBLE);
        mSwitch.setChecked(checked);
        mSwitch.setVisibility(VISIBLE);
    }

    /**
     * Same toggle as a row click, but without calling any listener set through setOnClickListener.
     */
    public void switchChecked() {
        mSwitch.setChecked(!mSwitch.isChecked());
    }

    public void setListener(SettingItemListener listener) {
        this.mListener = listener;
    }

    public boolean hasListener() {
        return this.mListener != null;
    }

    public interface SettingItemListener {
        void onCheckedChanged(boolean isChecked);
    }
}
