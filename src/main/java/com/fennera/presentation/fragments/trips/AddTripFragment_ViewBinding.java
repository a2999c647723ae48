/*
 * Connects AddTripFragment's view fields to the views of its inflated layout and disconnects them
 * again. The constructor looks up each view by resource id under the given root and casts it to
 * the field's type. unbind sets the same thirteen fields to null so the fragment stops holding
 * those views. Each field assigned here must match a @BindView field in AddTripFragment.
 */
package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AddTripFragment_ViewBinding implements Unbinder {
  private AddTripFragment target;

  /**
   * target is kept only so that unbind knows which fragment to clear.
   */
  public AddTripFragment_ViewBinding(AddTripFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has another
    // type. The quoted text names the field in that error.
    target.mDateTripTv = Utils.findRequiredViewAsType(source, R.id.trip_date_tv, "field 'mDateTripTv'", TextView.class);
    target.mStartTimeTripTv = Utils.findRequiredViewAsType(source, R.id.layout_trip_info_start_time_txt, "field 'mStartTimeTripTv'", TextView.class);
    target.mEndTimeTripTv = Utils.findRequiredViewAsType(source, R.id.layout_trip_info_end_time_txt, "field 'mEndTimeTripTv'", TextView.class);
    target.mShortestRouteTv = Utils.findRequiredViewAsType(source, R.id.shortest_route_tv, "field 'mShortestRouteTv'", TextView.class);
    target.mTripExpenseTv = Utils.findRequiredViewAsType(source, R.id.trip_expense_tv, "field 'mTripExpenseTv'", TextView.class);
    target.mSaveTripBtn = Utils.findRequiredViewAsType(source, R.id.save_trip_btn, "field 'mSaveTripBtn'", Button.class);
    target.mDepartureAutoTv = Utils.findRequiredViewAsType(source, R.id.layout_trip_info_departure_txt, "field 'mDepartureAutoTv'", AutoCompleteTextView.class);
    target.mDestinationAutoTv = Utils.findRequiredViewAsType(source, R.id.layout_trip_info_destination_txt, "field 'mDestinationAutoTv'", AutoCompleteTextView.class);
    // The purpose spinner is bound to the odometer_spinner id.
    target.mPurposeSpinner = Utils.findRequiredViewAsType(source, R.id.odometer_spinner, "field 'mPurposeSpinner'", Spinner.class);
    target.mVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_spinner, "field 'mVehicleSpinner'", Spinner.class);
    target.mParkingEt = Utils.findRequiredViewAsType(source, R.id.parking_et, "field 'mParkingEt'", EditText.class);
    target.mTollEt = Utils.findRequiredViewAsType(source, R.id.toll_et, "field 'mTollEt'", EditText.class);
    target.mNotesEt = Utils.findRequiredViewAsType(source, R.id.notes_et, "field 'mNotesEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTripFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTripTv = null;
    target.mStartTimeTripTv = null;
    target.mEndTimeTripTv = null;
    target.mShortestRouteTv = null;
    target.mTripExpenseTv = null;
    target.mSaveTripBtn = null;
    target.mDepartureAutoTv = null;
    target.mDestinationAutoTv = null;
    target.mPurposeSpinner = null;
    target.mVehicleSpinner = null;
    target.mParkingEt = null;
    target.mTollEt = null;
    target.mNotesEt = null;
  }
}
