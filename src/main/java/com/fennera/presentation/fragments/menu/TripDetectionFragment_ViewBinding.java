/*
 * ButterKnife binding that fills the fragment's four view fields from the inflated layout and
 * clears them again. The constructor looks up each id in the source view as a required view of the
 * stated type, so a missing or wrongly typed view fails at bind time with the field name in the
 * message. unbind sets the fields and the stored target to null, and a second call throws because
 * the target is already cleared.
 */
package com.fennera.presentation.fragments.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.SettingItem;

public class TripDetectionFragment_ViewBinding implements Unbinder {
  private TripDetectionFragment target;

  public TripDetectionFragment_ViewBinding(TripDetectionFragment target, View source) {
    this.target = target;

    target.mTripDetectionSI = Utils.findRequiredViewAsType(source, R.id.trip_detection_si, "field 'mTripDetectionSI'", SettingItem.class);
    target.mResumeDetectionLL = Utils.findRequiredViewAsType(source, R.id.resume_detection_ll, "field 'mResumeDetectionLL'", LinearLayout.class);
    target.mDetectionBySchedulerLL = Utils.findRequiredViewAsType(source, R.id.detection_by_scheduler_ll, "field 'mDetectionBySchedulerLL'", LinearLayout.class);
    target.mResumedTimeTv = Utils.findRequiredViewAsType(source, R.id.resumed_time_tv, "field 'mResumedTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TripDetectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTripDetectionSI = null;
    target.mResumeDetectionLL = null;
    target.mDetectionBySchedulerLL = null;
    target.mResumedTimeTv = null;
  }
}
