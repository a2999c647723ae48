/*
 * Pairs a title label with an autocomplete text field, both configured from XML attributes in the
 * constructor after init has inflated the layout and found the two views. Any edit of the field,
 * typed or set through setValue, clears an error shown with setError, so errors last only until
 * the text next changes. setAutoCompleteCollection supplies the suggestions offered while typing.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.presentation.R;

import java.util.List;

public class TextInputWidget extends LinearLayout {

    private final String TAG = this.getClass().getSimpleName();

    private TextView mTitleTV;
    private AutoCompleteTextView mValueACTV;

    public TextInputWidget(Context context) {
        this(context, null);
    }

    public TextInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must come first, because initAttributes writes into the views that init looks up.
     */
    public TextInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributes(context, attrs);
    }

    private void init(Context context) {
        View itemRootView = LayoutInflater.from(context).inflate(R.layout.widget_text_input, this, true);
        mTitleTV = itemRootView.findViewById(R.id.tiw_title_tv);
        mValueACTV = itemRootView.findViewById(R.id.tiw_value_actv);
        mValueACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from setValue or the attribute step, so
                // an error never outlives a text change.
                mValueACTV.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputWidget);
            try {
                String titleText = a.getString(R.styleable.TextInputWidget_tiwTitle);
                // A missing or empty title removes the label with GONE instead of leaving an empty
                // line.
                if (!TextUtils.isEmpty(titleText)) {
                    mTitleTV.setText(titleText);
                } else {
                    mTitleTV.setVisibility(GONE);
                }
                // Falls back to the layout's current size truncated to whole pixels and reapplies
                // it in pixels, so an absent attribute keeps the layout size.
                final int defaultTitleTextSize = (int) mTitleTV.getTextSize();
                int titleTextSize = a.getDimensionPixelSize(R.styleable.TextInputWidget_tiwTitleTextSize, defaultTitleTextSize);
                mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                // Absent colours fall back to black here and for the value, and to gray for the
                // hint, overriding colours set in the layout.
                int titleTextColor = a.getColor(R.styleable.TextInputWidget_tiwTitleTextColor, Color.BLACK);
                mTitleTV.setTextColor(titleTextColor);

                String valueText = a.getString(R.styleable.TextInputWidget_tiwValue);
                if (!TextUtils.isEmpty(valueText)) {
                    mValueACTV.setText(valueText);
                } else {
                    mValueACTV.setText("");
                }
                final int defaultValueTextSize = (int) mValueACTV.getTextSize();
                int valueTextSize = a.getDimensionPixelSize(R.styleable.TextInputWidget_tiwValueTextSize, defaultValueTextSize);
                mValueACTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
                int valueTextColor = a.getColor(R.styleable.TextInputWidget_tiwValueTextColor, Color.BLACK);
                mValueACTV.setTextColor(valueTextColor);

                // Only a non-empty hint is applied; otherwise the layout's hint stays.
                String valueHint = a.getString(R.styleable.TextInputWidget_tiwHint);
                if (!TextUtils.isEmpty(valueHint)) {
                    mValueACTV.setHint(valueHint);
                }
                int valueHintTextColor = a.getColor(R.styleable.TextInputWidget_tiwHintTextColor, Color.GRAY);
                mValueACTV.setHintTextColor(valueHintTextColor);

                // The attribute defaults to 0, so a widget with attributes but no input type gets
                // TYPE_NULL, which stops the soft keyboard from editing the field. 1 selects email
                // text, 2 selects password text, and any other number leaves the layout's input
                // type as it is. Without any attributes this step is skipped entirely.
                int inputType = a.getInt(R.styleable.TextInputWidget_tiwInputType, 0);
                switch (inputType) {
                    case 0:
                        mValueACTV.setInputType(InputType.TYPE_NULL);
                        break;
                    case 1:
                        mValueACTV.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 2:
                        mValueACTV.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            } finally {
                a.recycle();
            }
        }
    }

    public void setTitle(String title) {
        mTitleTV.setText(title);
    }

    public void setValue(String value) {
        mValueACTV.setText(value);
    }

    /**
     * Converts the field's editable text into a String.
     */
    public String getValue() {
        return String.valueOf(mValueACTV.getText());
    }

    public void setHint(String hint) {
        mValueACTV.setHint(hint);
    }

    public void setError(CharSequence error) {
        mValueACTV.setError(error);
    }

    public void removeError() {
        mValueACTV.setError(null);
    }

    /**
     * Each call installs a new adapter, replacing earlier suggestions; entries appear in the
     * platform's one-line dropdown row.
     */
    public void setAutoCompleteCollection(List<String> autoCompleteCollection) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_dropdown_item_1line,
                autoCompleteCollection);
        mValueACTV.setAdapter(adapter);
    }
}
