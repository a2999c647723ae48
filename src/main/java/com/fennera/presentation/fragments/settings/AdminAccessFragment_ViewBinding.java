/*
 * Looks up AdminAccessFragment's six bound views in the given root in the constructor and nulls
 * them all in unbind. The fragment reads these fields in onViewCreated, updateView and the feature
 * callbacks, so they must be bound before those run and are null after unbind.
 */
package com.fennera.presentation.fragments.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AdminAccessFragment_ViewBinding implements Unbinder {
  private AdminAccessFragment target;

  @UiThread
  public AdminAccessFragment_ViewBinding(AdminAccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or the view is of
    // another type. A renamed id or a changed widget class fails here, at bind time, instead of
    // later in the fragment.
    target.mAllowAccessLayout = Utils.findRequiredViewAsType(source, R.id.allow_access_switch_layout, "field 'mAllowAccessLayout'", RelativeLayout.class);
    target.mAllowSecondUserAccessSwitch = Utils.findRequiredViewAsType(source, R.id.allow_second_user_access_switch, "field 'mAllowSecondUserAccessSwitch'", SwitchCompat.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mUserAccessRg = Utils.findRequiredViewAsType(source, R.id.user_access_radio_group, "field 'mUserAccessRg'", RadioGroup.class);
    target.mAllTripsRBtn = Utils.findRequiredViewAsType(source, R.id.all_trips_radio_button, "field 'mAllTripsRBtn'", RadioButton.class);
    target.mDeductibleTripsRBtn = Utils.findRequiredViewAsType(source, R.id.deductible_only_radio_button, "field 'mDeductibleTripsRBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAccessFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no references to views
    // of a destroyed layout.
    target.mAllowAccessLayout = null;
    target.mAllowSecondUserAccessSwitch = null;
    target.mEmailEt = null;
    target.mUserAccessRg = null;
    target.mAllTripsRBtn = null;
    target.mDeductibleTripsRBtn = null;
  }
}
