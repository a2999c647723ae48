/*
 * Shows one distance statistic as a titled column: a rounded distance in kilometres or miles, its
 * unit label and its share of a trip's total distance. setData fills the texts, while
 * highlightColumn and setDefaultColumnColor switch all four texts between the primary colour and
 * the menu text colour.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennera.presentation.R;
import com.fennera.presentation.utils.FenneraAppUtils;

public class StatsColumn extends LinearLayout {

    /**
     * Kept to resolve the unit strings and colours after construction.
     */
    private final Context mContext;
    private TextView mDistanceTv;
    private TextView mDistanceMeasureTv;
    private TextView mDistancePercentageTv;
    private TextView mTitleTv;

    public StatsColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_deduction_trip_stat, this, true);
        mDistanceTv = findViewById(R.id.category_distance_textView);
        mDistanceMeasureTv = findViewById(R.id.distance_measure_textView);
        mDistancePercentageTv = findViewById(R.id.percentage_textView);
        mTitleTv = findViewById(R.id.stat_column_title);
    }

    /**
     * Both distances come in kilometres; only the displayed distance is converted for miles, so
     * the percentage is the same in either unit.
     */
    public void setData(String title, double sectionDistanceInKm, double totalTripDistanceKm, boolean isUsesKM) {
        mTitleTv.setText(title);
        if (isUsesKM) {
            mDistanceMeasureTv.setText(mContext.getString(R.string.km));
            mDistanceTv.setText(String.valueOf((int) Math.round(sectionDistanceInKm)));
        } else {
            mDistanceMeasureTv.setText(mContext.getString(R.string.mi));
            mDistanceTv.setText(String.valueOf((int) Math.round(FenneraAppUtils.kmToMiles((sectionDistanceInKm)))));
        }
        String distancePercentage = "0%";
        // A zero total would divide by zero, so 0% is shown instead. Example: 12.4 km of 50 km
        // gives 1240 / 50 = 24.8, rounded to 25%; nothing caps the result at 100%.
        if (totalTripDistanceKm != 0) {
           distancePercentage = (int) Math.round(sectionDistanceInKm * 100 / totalTripDistanceKm) + "%";
        }
        mDistancePercentageTv.setText(distancePercentage);
    }

    public void highlightColumn() {
        mDistanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mDistanceMeasureTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mDistancePercentageTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    public void setDefaultColumnColor() {
        mDistanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_menu_color));
        mDistanceMeasureTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_menu_color));
        mDistancePercentageTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_menu_color));
        mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_menu_color));
    }
}
