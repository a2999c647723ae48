/*
 * ButterKnife binding for AddRuleFragment. The constructor looks up each view by ID in the
 * inflated layout and assigns it to the matching fragment field, and unbind sets those same fields
 * back to null so the fragment no longer holds the views.
 */
package com.fennera.presentation.fragments.rules;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AddRuleFragment_ViewBinding implements Unbinder {
	private AddRuleFragment target;

	public AddRuleFragment_ViewBinding(AddRuleFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when a view with the ID is missing or of another type; the
		// quoted field name goes into that error message.
		target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
		target.mDepartureTv = Utils.findRequiredViewAsType(source, R.id.departure_tv, "field 'mDepartureTv'", TextView.class);
		target.mDestinationTv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'mDestinationTv'", TextView.class);
		target.mNotesEt = Utils.findRequiredViewAsType(source, R.id.notes_et, "field 'mNotesEt'", EditText.class);
		target.mParkingEt = Utils.findRequiredViewAsType(source, R.id.parking_et, "field 'mParkingEt'", EditText.class);
		target.mTollEt = Utils.findRequiredViewAsType(source, R.id.toll_et, "field 'mTollEt'", EditText.class);
		target.mApplyRuleSwitch = Utils.findRequiredViewAsType(source, R.id.apply_rule_switch, "field 'mApplyRuleSwitch'", SwitchCompat.class);
		target.mVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_spinner, "field 'mVehicleSpinner'", Spinner.class);
		// The purpose spinner field is bound to R.id.odometer_spinner; the lookup goes by that ID,
		// not by the field name.
		target.mPurposeSpinner = Utils.findRequiredViewAsType(source, R.id.odometer_spinner, "field 'mPurposeSpinner'", Spinner.class);
	}

	@Override
	public void unbind() {
		AddRuleFragment target = this.target;
		// A second unbind call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSaveBtn = null;
		target.mDepartureTv = null;
		target.mDestinationTv = null;
		target.mNotesEt = null;
		target.mParkingEt = null;
		target.mTollEt = null;
		target.mApplyRuleSwitch = null;
		target.mVehicleSpinner = null;
		target.mPurposeSpinner = null;
	}
}
