/*
 * Edits one trip passed in through the arguments and asks the actions object to save a rule for
 * it. onViewCreated fills the address labels, the expense fields and the notes from the trip.
 * Edits are written back into that same trip when a field gets DONE or loses focus. The two
 * spinners are filled when the actions object answers with purposes and vehicles. The save button
 * sends the trip, the return-trip switch state and both spinner positions to saveRule.
 * closeFragment pops the back stack at once when resumed, or defers it to onResume.
 */
package com.fennera.presentation.fragments.rules;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

import java.util.List;

public class AddRuleFragment extends BaseFragment<AddRuleFragmentContract.Actions> implements
		AddRuleFragmentContract.View, TextView.OnEditorActionListener, View.OnFocusChangeListener, OnTouchCallBack {

	/**
	 * Key under which newInstance stores the trip and onViewCreated reads it back.
	 */
	private static final String ARG_TRIP = "TRIP_ID";

	@BindView(R.id.save_btn)
	Button mSaveBtn;
	@BindView(R.id.departure_tv)
	TextView mDepartureTv;
	@BindView(R.id.destination_tv)
	TextView mDestinationTv;
	@BindView(R.id.notes_et)
	EditText mNotesEt;
	@BindView(R.id.parking_et)
	EditText mParkingEt;
	@BindView(R.id.toll_et)
	EditText mTollEt;
	@BindView(R.id.apply_rule_switch)
	SwitchCompat mApplyRuleSwitch;
	@BindView(R.id.vehicle_spinner)
	Spinner mVehicleSpinner;
	@BindView(R.id.odometer_spinner)
	Spinner mPurposeSpinner;

	/**
	 * Trip being edited; getDataFromEditText changes it in place and the save button passes it to
	 * saveRule.
	 */
	private Trip mTrip;
	/**
	 * Kept by closeFragment so a close deferred to onResume can still pass both trips to
	 * updateTripUi.
	 */
	private Trip mOldTrip;
	private Trip mNewTrip;

	/**
	 * Adapter positions of the spinner selections, 0 until a selection with a non-null view
	 * arrives; sent to saveRule.
	 */
	private int mVehicleClickItem = 0;
	private int mPurposeClickItem = 0;

	private OnFragmentListener mListener;
	private boolean mIsCheckReturnTrip = false;

	/**
	 * Set by closeFragment when the fragment is not resumed; onResume then performs the close.
	 */
	private boolean isNeedCloseFragment = false;

	public static AddRuleFragment newInstance(Trip trip) {
		AddRuleFragment fragment = new AddRuleFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_TRIP, trip);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void inject() {
		((App) getActivity().getApplication()).getAddRuleActivityComponent().inject(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast when the host activity does not implement OnFragmentListener, with a message
		// naming the host.
		try {
			mListener = (OnFragmentListener) context;
		} catch (ClassCastException e) {
			throw new RuntimeException(
					context.toString() + " must implement " + AddRuleFragment.class.getSimpleName() + ".OnFragmentListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_autoclassify_set_rule, container, false);
		ButterKnife.bind(this, view);
		setToolbarTitle(getActivity().getString(R.string.set_rule_title));

		/* Listen if user touch somewhere in fragment and clear all focus, close keyboard */
		ViewUtils.setUpListener(view, this);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments are expected to come from newInstance; without them getArguments returns null
		// and this line throws.
		mTrip = getArguments().getParcelable(ARG_TRIP);

		updateUIWithTripData(mTrip);

		// Results come back through setPurposes and setVehicles, which build the spinner adapters.
		getActions().getPurposesDb();
		getActions().getVehicleDb();

		mApplyRuleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mIsCheckReturnTrip = isChecked;
		});

		// When the button is clicked, the trip holds only edits already committed by
		// getDataFromEditText.
		mSaveBtn.setOnClickListener(v ->
						getActions().saveRule(mTrip, mIsCheckReturnTrip, mVehicleClickItem, mPurposeClickItem)
		);

		mNotesEt.setOnEditorActionListener(this);
		mParkingEt.setOnEditorActionListener(this);
		mTollEt.setOnEditorActionListener(this);

		//Set on focus changing listeners for check if our user changing value of trip and we need to save these values and
		//change data in trip object.
		mNotesEt.setOnFocusChangeListener(this);
		mParkingEt.setOnFocusChangeListener(this);
		mTollEt.setOnFocusChangeListener(this);
	}

	//Finish a close that was requested while the fragment was not resumed
	@Override
	public void onResume() {
		super.onResume();
		if (isNeedCloseFragment) {
			// The trip pair stored by closeFragment is reused here.
			updateTripUi(mOldTrip, mNewTrip);
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// DONE commits the field's text into mTrip; other actions return false and keep their
			// default handling.
			getDataFromEditText(v);
			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus commits too, so a value is captured whether the user presses DONE or moves
		// to another field.
		if (!hasFocus) {
			getDataFromEditText(v);
		}
	}

	//***************View part***********

	@Override
	public void setPurposes(List<Purpose> purposesList) {
		// Spinner labels come from the actions object, so the positions recorded below index that
		// label list.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
				getActions().setDataForPurposeSpinner(purposesList));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mPurposeSpinner.setAdapter(adapter);
		mPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// When the selected view is null the position is not recorded and no styling is
				// applied.
				if (view != null) {
					mPurposeClickItem = position;
					((TextView) view).setTextSize(18);
					((TextView) view).setTextColor(ContextCompat.getColor(getActivity(), R.color.black_primary_text));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// With no selection the position falls back to 0.
				mPurposeClickItem = 0;
			}
		});
	}

	@Override
	public void setVehicles(List<Vehicle> vehicleList) {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
				getActions().setDataForVehicleSpinner(vehicleList));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mVehicleSpinner.setAdapter(adapter);
		mVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same rule as the purpose spinner: a null view leaves mVehicleClickItem
				// unchanged.
				if (view != null) {
					mVehicleClickItem = position;
					((TextView) view).setTextSize(18);
					((TextView) view).setTextColor(ContextCompat.getColor(getActivity(), R.color.black_primary_text));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				mVehicleClickItem = 0;
			}
		});
	}

	@Override
	public void closeFragment(Trip oldTrip, Trip newTrip) {
		//Save values for close when resume
		mOldTrip = oldTrip;
		mNewTrip = newTrip;

		//Check if fragment is resumed
		if (isResumed()) {
			updateTripUi(mOldTrip, mNewTrip);
			// Popping happens only while resumed, since popBackStack after the activity state is
			// saved throws IllegalStateException; otherwise the close waits for onResume.
			getActivity().getSupportFragmentManager().popBackStack();
		} else {
			isNeedCloseFragment = true;
		}
	}

	@Override
	public void onRuleCreated(Trip newTrip) {
		showSnackBarInfo("Rule Created");
		// mListener is the host set in onAttach; it receives the new trip after the snackbar is
		// shown.
		mListener.onRuleCreated(newTrip);
	}

	/* OnTouchCallBack implementation*/
	@Override
	public void onTouchDetected() {
		clearKeyboardAndFocus();
	}

	private void updateUIWithTripData(Trip trip) {
		mDepartureTv.setText(trip.getDepartureAddress());
		mDestinationTv.setText(trip.getDestinationAddress());
		// Expenses are shown rounded by TripsUtils.round to two places through the
		// placeholder_string format.
		mParkingEt.setText(getString(R.string.placeholder_string, String.valueOf(TripsUtils.round(trip.getParkingExpense(), 2))));
		mTollEt.setText(getString(R.string.placeholder_string, String.valueOf(TripsUtils.round(trip.getTollExpense(), 2))));
		mNotesEt.setText(trip.getNotes());

		//If an expense has zero value, don't add it in EditText, just let this place as empty field
		if (mTollEt.getText().toString().replace(",", ".").equals("0.00")) {
			mTollEt.setText("");
		}
		// As for toll above, commas are mapped to dots first, so "0,00" and "0.00" both count as
		// zero.
		if (mParkingEt.getText().toString().replace(",", ".").equals("0.00")) {
			mParkingEt.setText("");
		}
	}

	private void getDataFromEditText(View v) {
		// Hides the keyboard, then identity comparison picks the field; any other view only has
		// the keyboard hidden.
		DisplayUtils.hideKeyboard(getActivity());
		if (v == mNotesEt) {
			mTrip.setNotes(mNotesEt.getText().toString());
			mNotesEt.clearFocus();
		} else if (v == mParkingEt) {
			mParkingEt.clearFocus();
			String parking = mParkingEt.getText().toString().replace(",", ".");
			// Example: "12,345" becomes "12.345", is parsed, and is shown after
			// TripsUtils.round(..., 2), while mTrip gets the unrounded 12.345. An empty text, or
			// one starting with a dot such as ".5", is shown as zero_two_symbols and stored as
			// 0.00.
			if (!parking.isEmpty() && !parking.startsWith(".")) {
				mParkingEt.setText(getString(R.string.placeholder_string, String.valueOf(TripsUtils.round(Double.parseDouble(parking), 2))));
				mTrip.setParkingExpense(Double.parseDouble(parking));
			} else {
				mParkingEt.setText(getString(R.string.zero_two_symbols));
				mTrip.setParkingExpense(0.00);
			}
		} else if (v == mTollEt) {
			mTollEt.clearFocus();
			// Same parsing and fallback rules as the parking field.
			String toll = mTollEt.getText().toString().replace(",", ".");
			if (!toll.isEmpty() && !toll.startsWith(".")) {
				mTollEt.setText(getString(R.string.placeholder_string, String.valueOf(TripsUtils.round(Double.parseDouble(toll), 2))));
				mTrip.setTollExpense(Double.parseDouble(toll));
			} else {
				mTollEt.setText(getString(R.string.zero_two_symbols));
				mTrip.setTollExpense(0.00);
			}
		}
	}

	private void updateTripUi(Trip oldTrip, Trip newTrip) {
		//Intentionally left empty
	}

	private void clearKeyboardAndFocus() {
		DisplayUtils.hideKeyboard(getActivity());
		// Clearing focus on the focused field fires onFocusChange with hasFocus false, so its
		// value is committed to mTrip before focus moves to the save button.
		mParkingEt.clearFocus();
		mTollEt.clearFocus();
		mNotesEt.clearFocus();
		mSaveBtn.requestFocus();
	}

	//*******************Interaction listener for this fragment***********

	public interface OnFragmentListener {
		/**
		 * Called from onRuleCreated with the trip passed to it; onAttach makes the host activity
		 * implement this.
		 */
		void onRuleCreated(Trip newTrip);
	}
}
