/*
 * Presents a form for creating or editing a vehicle: make, model, year, nickname, VIN and per-year
 * odometer readings. In edit mode the arguments carry a vehicle id; the actions load that vehicle
 * and call back fillUiFromData, which fills the fields and the year-to-mileage map. Odometer
 * readings live in mOdometersMap, keyed by year. The spinner shows the reading for the selected
 * year, and Done in the value field stores the typed one. Save rebuilds mVehicle from the fields
 * and, if the actions accept the make, shows loading and asks the actions to save or update; the
 * results reach the host through OnFragmentListener.
 */
package com.fennera.presentation.fragments.garage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.Odometer;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVehicleFragment extends BaseFragment<AddVehicleFragmentContract.Actions>
        implements AddVehicleFragmentContract.View, View.OnClickListener, OnTouchCallBack {

    /**
     * Click-type values read from the arguments; the title only changes for these two, but any
     * value other than ADD_VEHICLE_TYPE saves through updateVehicle.
     */
    public static final int ADD_VEHICLE_TYPE = 0;
    public static final int EDIT_VEHICLE_TYPE = 1;
    private static final String GARAGE_CLICK_TYPE = "garage_click_type";
    private static final String VEHICLE_ID = "vehicle_id";
    private static final int SCAN_CODE = 42;
    @BindView(R.id.make_et)
    EditText mCarMakeEt;
    @BindView(R.id.model_et)
    EditText mCarModelEt;
    @BindView(R.id.year_et)
    EditText mCarYearEt;
    @BindView(R.id.nickname_et)
    EditText mCarNickNameEt;
    @BindView(R.id.vin_code_et)
    EditText mCarVinCodeEt;
    @BindView(R.id.value_et)
    EditText mOdometerValueEt;
    @BindView(R.id.odometer_spinner)
    Spinner mOdometerSpinner;
    @BindView(R.id.action_save_btn)
    Button mActionSaveBtn;
    @BindView(R.id.metric_tv)
    TextView mMetricTv;
    /**
     * Stays in add mode when there are no arguments or the key is absent.
     */
    private int mClickType = ADD_VEHICLE_TYPE;
    /**
     * Set by fillUiFromData in edit mode and reused on save, so vehicle properties the form never
     * touches are kept on update.
     */
    private Vehicle mVehicle;
    /**
     * Spinner labels, newest year first; a spinner position indexes this list.
     */
    private ArrayList<String> mYears;
    /**
     * Year to mileage, holding both loaded and typed readings; it becomes the vehicle's odometer
     * list on save.
     */
    private HashMap<Integer, Long> mOdometersMap;

    private AddVehicleFragment.OnFragmentListener mListener;

    public interface OnFragmentListener {
        void onVehicleCreated(Vehicle vehicle);

        void onVehicleUpdated(Vehicle vehicle);
    }

    /**
     * A vehicleId of 0 means nothing is loaded.
     */
    public static AddVehicleFragment newInstanceWithArg(long vehicleId, int clickType) {
        Bundle args = new Bundle();
        args.putInt(GARAGE_CLICK_TYPE, clickType);
        args.putLong(VEHICLE_ID, vehicleId);
        AddVehicleFragment fragment = new AddVehicleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        App app = (App) getActivity().getApplication();
        app.getAddVehicleActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddVehicleFragment.OnFragmentListener) {
            mListener = (AddVehicleFragment.OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AddVehicleFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_vehicle, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        ViewUtils.setUpListener(view, this);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before getBundleData starts a load, because fillUiFromData writes loaded
        // readings into it.
        mOdometersMap = new HashMap<>();
        getBundleData();
        setUpSpinnerAdapter();
        mActionSaveBtn.setOnClickListener(this);

        // Any edit to the VIN clears its error and enables the save button.
        mCarVinCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mActionSaveBtn.setEnabled(true);
                    mCarVinCodeEt.setError(null);
                } else {
                    mActionSaveBtn.setEnabled(true);
                    mCarVinCodeEt.setError(null);
                }
            }
        });
        mOdometerSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        // Shows the stored reading for the chosen year, or "0" when the map has
                        // readings but none for that year.
                        setOdometerValue(position, mYears);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) { }
                });

        // Done stores the typed reading under the selected year; handled stays false, so the
        // keyboard's default Done handling still runs.
        mOdometerValueEt.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveOdometerValue();
            }
            return handled;
        });

        setMenuVisibility(true);
        //set toolbar title
        if (mClickType == ADD_VEHICLE_TYPE) {
            setToolbarTitle(getString(R.string.add_vehicle));
        } else if (mClickType == EDIT_VEHICLE_TYPE) {
            setToolbarTitle(getString(R.string.edit_vehicle));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_save_btn:
                // mVehicle has to be rebuilt first, because the validity check reads its make.
                getVehicleFromField();
                if (isDataFromFieldValid()) {
                    showLoading();
                    if (mClickType == ADD_VEHICLE_TYPE) {
                        getActions().saveVehicle(mVehicle);
                    } else {
                        getActions().updateVehicle(mVehicle);
                    }
                }
                break;
        }
    }

    @Override
    public void onVehicleCreated(Vehicle vehicle) {
        mListener.onVehicleCreated(vehicle);
    }

    @Override
    public void onVehicleUpdated(Vehicle vehicle) {
        mListener.onVehicleUpdated(vehicle);
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; nothing is applied.
        Logger.d(TAG, "onActivityResult -> requestCode: " + requestCode + ", resultCode: " + resultCode);
    }

    /**
     * Runs before the spinner adapter exists, which is why fillUiFromData checks mYears before
     * touching the spinner.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mClickType = bundle.getInt(GARAGE_CLICK_TYPE, ADD_VEHICLE_TYPE);
            if (bundle.containsKey(VEHICLE_ID)) {
                long vehicleId = bundle.getLong(VEHICLE_ID);
                // An id of 0 is treated as no vehicle, so nothing is loaded and the form stays
                // empty.
                if (vehicleId != 0) {
                    getActions().getUserVehicleById(vehicleId);
                }
            }
        }
    }

    @Override
    public void fillUiFromData(Vehicle data) {
        mVehicle = data;
        mCarMakeEt.setText(data.getMake());
        mCarModelEt.setText(data.getModel());
        // A year of 0 means unset and shows as an empty field, mirroring getVehicleFromField,
        // which stores 0 when the field is empty.
        if (data.getYear() == 0) {
            mCarYearEt.setText("");
        } else {
            mCarYearEt.setText(String.valueOf(data.getYear()));
        }
        if (data.getNickname() != null) {
            mCarNickNameEt.setText(data.getNickname());
        }
        if (data.getVin() != null) {
            mCarVinCodeEt.setText(data.getVin());
        }
        // Loaded readings are merged into the map; a year already present is overwritten.
        if (data.getOdometers() != null) {
            for (Odometer odometer : data.getOdometers()) {
                mOdometersMap.put(odometer.getYear(), odometer.getMile());
            }
            // The spinner may have reported its selection before the readings arrived.
            if (mYears != null) {
                setOdometerValue(mOdometerSpinner.getSelectedItemPosition(), mYears);
            }
        }
    }


    @Override
    public void createInvalidVinCodeDialog(String errorMessage) {
        DialogUtils.showDialog(
                getContext(),
                errorMessage,
                getContext().getString(R.string.vin_code_fail_to_get_car_info),
                "Ok", null);
    }

    /**
     * Stores the typed reading for the selected spinner year. Examples: an empty field becomes
     * "0.0" and is stored as 0; "12.7" is stored as 12; a selected label "2019" gives key 2019.
     */
    private void saveOdometerValue() {
        String selectedYear = mOdometerSpinner.getSelectedItem().toString();
        String mileText = mOdometerValueEt.getText().toString();
        double mile;
        if (mileText.isEmpty()) {
            mileText = "0.0";
        }

        // Catches a lone "." (and any text that both starts and ends with a dot), which
        // Double.parseDouble would reject, and treats it as zero.
        if (mileText.startsWith(".") && mileText.endsWith(".")) {
            mile = 0.0;
        } else {
            mile = Double.parseDouble(mileText);
        }
        // The long cast truncates toward zero, so fractional miles are dropped.
        mOdometersMap.put(Integer.parseInt(selectedYear), (long)mile);
    }

    /**
     * Fills mVehicle from the form, creating it as non-primary when nothing was loaded. With the
     * nickname empty, make "Ford" and model "Focus" give the nickname "Ford Focus"; with the model
     * empty too it is just "Ford". An empty year is stored as 0.
     */
    private Vehicle getVehicleFromField() {
        if (mVehicle == null) {
            mVehicle = new Vehicle();
            mVehicle.setPrimary(false);
        }
        mVehicle.setMake(mCarMakeEt.getText().toString());
        mVehicle.setModel(mCarModelEt.getText().toString());
        if (mCarYearEt.getText().toString().isEmpty()) {
            mVehicle.setYear(0);
        } else {
            mVehicle.setYear(Integer.valueOf(mCarYearEt.getText().toString()));
        }
        if (mCarNickNameEt.getText().toString().isEmpty()) {
            if (mCarModelEt.getText().toString().isEmpty()) {
                mVehicle.setNickname(mCarMakeEt.getText().toString());
            } else {
                mVehicle.setNickname(
                        mCarMakeEt.getText().toString()
                                + " "
                                + mCarModelEt.getText().toString()
                );
            }
        } else {
            mVehicle.setNickname(mCarNickNameEt.getText().toString());
        }
        mVehicle.setVin(mCarVinCodeEt.getText().toString());
        List<Odometer> odometerList = new ArrayList<>();

        // Uses HashMap order, so the odometer list is not sorted by year.
        for (Map.Entry<Integer, Long> entry : mOdometersMap.entrySet()) {
            Integer odometerKey = entry.getKey();
            Long milesValue = entry.getValue();
            Odometer odometer = new Odometer(odometerKey, milesValue);
            odometerList.add(odometer);
        }
        mVehicle.setOdometers(odometerList);
        return mVehicle;
    }

    /**
     * Only the make is checked; the other fields pass through as typed.
     */
    private boolean isDataFromFieldValid() {
        return getActions().checkDataFromField(mVehicle.getMake());
    }

    /**
     * Fills the spinner from the current year down to one above Constants.START_ODOMETER_YEAR,
     * newest first. Because the test is strict, the start year itself is excluded: with the
     * current year C and the start year S, the list holds C−S entries.
     */
    private void setUpSpinnerAdapter() {
        mYears = new ArrayList<>();
        double currentYear = Calendar.getInstance().get(Calendar.YEAR);
        while (currentYear > Constants.START_ODOMETER_YEAR) {
            mYears.add(String.valueOf((int) currentYear));
            currentYear--;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mYears);
        mOdometerSpinner.setAdapter(adapter);
    }

    /**
     * Every non-matching entry writes "0", and the match writes its reading and stops, so the
     * field ends on the year's reading if one exists and "0" otherwise. Example: with {2019:500,
     * 2020:800} and "2020" selected, the field shows 800. An empty map leaves the field untouched.
     */
    private void setOdometerValue(int position, ArrayList<String> years) {
        for (Map.Entry<Integer, Long> entry : mOdometersMap.entrySet()) {
            Integer odometerKey = entry.getKey();
            Long milesValue = entry.getValue();
            if (Integer.parseInt(years.get(position)) == odometerKey) {
                mOdometerValueEt.setText(String.valueOf(milesValue));
                break;
            } else {
                mOdometerValueEt.setText("0");
            }
        }
    }

    /**
     * Focus moves to the save button so no text field keeps the cursor.
     */
    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
        mOdometerValueEt.clearFocus();
        mCarMakeEt.clearFocus();
        mCarModelEt.clearFocus();
        mCarNickNameEt.clearFocus();
        mCarVinCodeEt.clearFocus();
        mActionSaveBtn.requestFocus();
    }
}
