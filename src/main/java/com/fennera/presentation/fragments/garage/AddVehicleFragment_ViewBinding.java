/*
 * Binds an AddVehicleFragment's make, model, year, nickname, VIN and odometer-value fields, plus
 * its odometer spinner, save button and metric label, from the inflated view; unbind nulls every
 * one of them. The fragment's onViewCreated and later callbacks rely on these being set, so
 * binding must happen in onCreateView, and unbind may succeed only once.
 */
package com.fennera.presentation.fragments.garage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AddVehicleFragment_ViewBinding implements Unbinder {
  private AddVehicleFragment target;

  /**
   * Each lookup throws with the field name if the id is missing from the layout or the view has a
   * different type, so a mismatched layout fails at bind time.
   */
  public AddVehicleFragment_ViewBinding(AddVehicleFragment target, View source) {
    this.target = target;

    target.mCarMakeEt = Utils.findRequiredViewAsType(source, R.id.make_et, "field 'mCarMakeEt'", EditText.class);
    target.mCarModelEt = Utils.findRequiredViewAsType(source, R.id.model_et, "field 'mCarModelEt'", EditText.class);
    target.mCarYearEt = Utils.findRequiredViewAsType(source, R.id.year_et, "field 'mCarYearEt'", EditText.class);
    target.mCarNickNameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'mCarNickNameEt'", EditText.class);
    target.mCarVinCodeEt = Utils.findRequiredViewAsType(source, R.id.vin_code_et, "field 'mCarVinCodeEt'", EditText.class);
    target.mOdometerValueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'mOdometerValueEt'", EditText.class);
    target.mOdometerSpinner = Utils.findRequiredViewAsType(source, R.id.odometer_spinner, "field 'mOdometerSpinner'", Spinner.class);
    target.mActionSaveBtn = Utils.findRequiredViewAsType(source, R.id.action_save_btn, "field 'mActionSaveBtn'", Button.class);
    target.mMetricTv = Utils.findRequiredViewAsType(source, R.id.metric_tv, "field 'mMetricTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddVehicleFragment target = this.target;
    // target is nulled by the first unbind, so calling it again fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarMakeEt = null;
    target.mCarModelEt = null;
    target.mCarYearEt = null;
    target.mCarNickNameEt = null;
    target.mCarVinCodeEt = null;
    target.mOdometerValueEt = null;
    target.mOdometerSpinner = null;
    target.mActionSaveBtn = null;
    target.mMetricTv = null;
  }
}
