/*
 * Binds and clears ChangeRuleActivity's view fields. The constructor looks up six views by id in a
 * source view and casts each to its field's type. unbind drops the target and nulls every field so
 * the views can be released, and it may succeed only once per binding.
 */
package com.fennera.presentation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.fennera.presentation.R;

public final class ChangeRuleActivity_ViewBinding implements Unbinder {
  private ChangeRuleActivity target;

  public ChangeRuleActivity_ViewBinding(ChangeRuleActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's layout
    // must already be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRuleActivity_ViewBinding(ChangeRuleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is of another type; the quoted
    // field name is used in that error message.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_main_container, "field 'mMainContainer'", ConstraintLayout.class);
    target.mLocationPointer = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_location_pointer, "field 'mLocationPointer'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_map_view, "field 'mMapView'", MapView.class);
    target.mPointATxt = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_point_a_txt, "field 'mPointATxt'", TextView.class);
    target.mPointBTxt = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_point_b_txt, "field 'mPointBTxt'", TextView.class);
    target.mPurposeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_autoclassify_change_rule_trip_type_spinner, "field 'mPurposeSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ChangeRuleActivity target = this.target;
    // Because the target is cleared just below, a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mLocationPointer = null;
    target.mMapView = null;
    target.mPointATxt = null;
    target.mPointBTxt = null;
    target.mPurposeSpinner = null;
  }
}
