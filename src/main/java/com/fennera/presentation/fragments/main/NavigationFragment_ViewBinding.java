/*
 * Looks up each @BindView field of NavigationFragment in the inflated view by id, throwing if a
 * required view is missing or of another type, and wires the trial warning's click to the
 * fragment's onClick through a debouncing listener. unbind nulls all fields, removes that click
 * listener, and works once; a second call throws.
 */
package com.fennera.presentation.fragments.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.CircularIndicator;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View mTrialPeriodWarningView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    target.mAccountBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_account, "field 'mAccountBtn'", Button.class);
    View view;
    // Found once as a plain View because it serves both the field and the click binding; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.menu_item_trial_period_warning, "field 'mTrialPeriodWarning' and method 'onClick'");
    target.mTrialPeriodWarning = Utils.castView(view, R.id.menu_item_trial_period_warning, "field 'mTrialPeriodWarning'", TextView.class);
    mTrialPeriodWarningView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap on the
    // warning reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.mTripsBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_trips, "field 'mTripsBtn'", Button.class);
    target.mSettingsBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_settings, "field 'mSettingsBtn'", Button.class);
    target.mAutoClassifyBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_auto_classify, "field 'mAutoClassifyBtn'", Button.class);
    target.mWorkHoursBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_work_hours, "field 'mWorkHoursBtn'", Button.class);
    target.mMyGarageBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_my_garage, "field 'mMyGarageBtn'", Button.class);
    target.mReportsBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_reports, "field 'mReportsBtn'", Button.class);
    target.mMyLocationBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_my_location, "field 'mMyLocationBtn'", Button.class);
    target.mAboutBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_about, "field 'mAboutBtn'", Button.class);
    target.mRateFenneraProBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_rate_fennera_pro, "field 'mRateFenneraProBtn'", Button.class);
    target.mTripDetectionLayout = Utils.findRequiredViewAsType(source, R.id.menu_trip_detection_rl, "field 'mTripDetectionLayout'", RelativeLayout.class);
    target.mTripDetectionTV = Utils.findRequiredViewAsType(source, R.id.menu_trip_detection_tv, "field 'mTripDetectionTV'", TextView.class);
    target.mTripDetectionIndicatorCI = Utils.findRequiredViewAsType(source, R.id.menu_trip_detection_indicator_ci, "field 'mTripDetectionIndicatorCI'", CircularIndicator.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // Clearing target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountBtn = null;
    target.mTrialPeriodWarning = null;
    target.mTripsBtn = null;
    target.mSettingsBtn = null;
    target.mAutoClassifyBtn = null;
    target.mWorkHoursBtn = null;
    target.mMyGarageBtn = null;
    target.mReportsBtn = null;
    target.mMyLocationBtn = null;
    target.mAboutBtn = null;
    target.mRateFenneraProBtn = null;
    target.mTripDetectionLayout = null;
    target.mTripDetectionTV = null;
    target.mTripDetectionIndicatorCI = null;

    // Uses the saved view because target.mTrialPeriodWarning has already been set to null above.
    mTrialPeriodWarningView.setOnClickListener(null);
    mTrialPeriodWarningView = null;
  }
}
