/*
 * Connects a RatesSettingsFragment's five view fields to views found under a given root view, and
 * later clears them. The constructor looks up each view by id and expected type, and unbind nulls
 * every field once. The stored target works as the bound flag, so a second unbind throws.
 */
package com.fennera.presentation.fragments.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class RatesSettingsFragment_ViewBinding implements Unbinder {
  private RatesSettingsFragment target;

  public RatesSettingsFragment_ViewBinding(RatesSettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mRatesRV = Utils.findRequiredViewAsType(source, R.id.rates_recycle_view, "field 'mRatesRV'", RecyclerView.class);
    target.mYearsSpinner = Utils.findRequiredViewAsType(source, R.id.years_spinner, "field 'mYearsSpinner'", Spinner.class);
    target.mCustomRateEt = Utils.findRequiredViewAsType(source, R.id.custom_rate_et, "field 'mCustomRateEt'", EditText.class);
    target.mCustomRateCurrencyTV = Utils.findRequiredViewAsType(source, R.id.custom_rate_currency_tv, "field 'mCustomRateCurrencyTV'", TextView.class);
    target.mCustomRateMetricTV = Utils.findRequiredViewAsType(source, R.id.custom_rate_metric_tv, "field 'mCustomRateMetricTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RatesSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mRatesRV = null;
    target.mYearsSpinner = null;
    target.mCustomRateEt = null;
    target.mCustomRateCurrencyTV = null;
    target.mCustomRateMetricTV = null;
  }
}
