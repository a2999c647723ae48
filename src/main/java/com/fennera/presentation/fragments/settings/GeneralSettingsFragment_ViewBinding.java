/*
 * ButterKnife binding for GeneralSettingsFragment. The constructor looks up the five SettingItem
 * rows by id in the inflated layout and assigns them to the fragment's fields. unbind nulls those
 * fields and the stored target again.
 */
package com.fennera.presentation.fragments.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.SettingItem;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
  private GeneralSettingsFragment target;

  @UiThread
  public GeneralSettingsFragment_ViewBinding(GeneralSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a SettingItem.
    // The quoted field name is used in that error message.
    target.mTripNotificationsSI = Utils.findRequiredViewAsType(source, R.id.trip_notifications_si, "field 'mTripNotificationsSI'", SettingItem.class);
    target.mTrafficWarningsSI = Utils.findRequiredViewAsType(source, R.id.traffic_warnings_si, "field 'mTrafficWarningsSI'", SettingItem.class);
    target.mWeeklyReportSI = Utils.findRequiredViewAsType(source, R.id.weekly_report_si, "field 'mWeeklyReportSI'", SettingItem.class);
    target.mMonthlyReportSI = Utils.findRequiredViewAsType(source, R.id.monthly_report_si, "field 'mMonthlyReportSI'", SettingItem.class);
    target.mBatterySaver = Utils.findRequiredViewAsType(source, R.id.battery_saver, "field 'mBatterySaver'", SettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSettingsFragment target = this.target;
    // A second unbind throws, because target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTripNotificationsSI = null;
    target.mTrafficWarningsSI = null;
    target.mWeeklyReportSI = null;
    target.mMonthlyReportSI = null;
    target.mBatterySaver = null;
  }
}
