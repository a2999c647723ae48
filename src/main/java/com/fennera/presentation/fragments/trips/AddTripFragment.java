/*
 * Lets the user enter a trip by hand and builds a Trip from the form when Save is tapped. It is
 * the View side of AddTripFragmentContract: onViewCreated asks the Actions object for
 * connectivity, purposes, vehicles, the current date and saved locations, and the Actions answer
 * through the setters here. Picking a departure and a destination suggestion turns each into a
 * LatLng, either from a saved address or through a Google Places lookup. Once both points exist,
 * the Actions are asked for the shortest route. The distance-based cost arrives in setExpense;
 * both the shown total and the saved expense add parking and toll to it, reading commas as decimal
 * points.
 */
package com.fennera.presentation.fragments.trips;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.BaseActivity;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.adapters.AddressesAutoCompleteAdapter;
import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.fragments.DatePickerFragment;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own editor-action, focus-change and touch listener, so the parking, toll and
 * notes fields share one set of handlers.
 */
public class AddTripFragment extends BaseFragment<AddTripFragmentContract.Actions> implements AddTripFragmentContract.View,
        TextView.OnEditorActionListener, View.OnFocusChangeListener, OnTouchCallBack {

    @BindView(R.id.trip_date_tv)
    TextView mDateTripTv;

    @BindView(R.id.layout_trip_info_start_time_txt)
    TextView mStartTimeTripTv;

    @BindView(R.id.layout_trip_info_end_time_txt)
    TextView mEndTimeTripTv;

    @BindView(R.id.shortest_route_tv)
    TextView mShortestRouteTv;

    @BindView(R.id.trip_expense_tv)
    TextView mTripExpenseTv;

    @BindView(R.id.save_trip_btn)
    Button mSaveTripBtn;

    @BindView(R.id.layout_trip_info_departure_txt)
    AutoCompleteTextView mDepartureAutoTv;

    @BindView(R.id.layout_trip_info_destination_txt)
    AutoCompleteTextView mDestinationAutoTv;

    @BindView(R.id.odometer_spinner)
    Spinner mPurposeSpinner;

    @BindView(R.id.vehicle_spinner)
    Spinner mVehicleSpinner;

    @BindView(R.id.parking_et)
    EditText mParkingEt;

    @BindView(R.id.toll_et)
    EditText mTollEt;

    @BindView(R.id.notes_et)
    EditText mNotesEt;

    /**
     * One adapter serves both address fields. setAdapterForLocation replaces it, and
     * setLocationAddresses feeds whichever instance is current.
     */
    private AddressesAutoCompleteAdapter mPlacesAdapter;

    /**
     * Starts as an empty list so the adapter built in onViewCreated has a list before saved
     * locations arrive.
     */
    private List<LocationAddress> mLocationAddresses = new ArrayList<>();
    /**
     * Null until a suggestion is picked in that field, and nothing in this class clears it again.
     * The route is requested only when both points are non-null.
     */
    private LatLng mDeparturePoint = null;
    private LatLng mDestinationPoint = null;
    /**
     * Spinner positions that the Actions read back through the getters. Both fall back to 0 when
     * nothing is selected.
     */
    private int mPurposeClickItem = 0;
    private int mVehicleClickItem = 0;
    /**
     * Cost for the route distance alone, set by setExpense. Parking and toll are added on top
     * wherever a total is shown or saved.
     */
    private double mTripRateByDistance = 0;

    public static AddTripFragment newInstance() {
        return new AddTripFragment();
    }

    /**
     * Injection goes through the trip activity component held by App, so the fragment must be
     * attached to an activity when this runs.
     */
    @Override
    protected void inject() {
        ((App) (getActivity().getApplication())).getTripActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_trip, container, false);
        // Binding must come before setToolbarTitle and before any other use of the annotated view
        // fields.
        ButterKnife.bind(this, view);
        ViewUtils.setUpListener(view, this);
        setToolbarTitle(getLabel());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before getLocations is requested, so mPlacesAdapter exists when
        // setLocationAddresses calls updateAdapterData.
        setAdapterForLocation();
        getActions().checkInternetConnection();
        getActions().getPurposesDb();
        getActions().getVehicleDb();
        getActions().getCurrentDate();
        getActions().getLocations();
        // Until a route is known, the distance label shows the Actions' formatting of "0.00".
        mShortestRouteTv.setText(getActions().getDistanceString("0.00"));
        // Each picker hands its raw values to the Actions, which reply with formatted text through
        // setDate, setStartTime and setEndTime.
        mDateTripTv.setOnClickListener(v -> createDatePicker((datePicker, year, monthOfYear, dayOfMonth) -> getActions().setDate(year, monthOfYear, dayOfMonth), getString(R.string.date_picker)));
        mStartTimeTripTv.setOnClickListener(v -> createTimePicker((timePicker, hourOfDay, minute) -> getActions().setStartTime(hourOfDay, minute),  getString(R.string.start_time)));
        mEndTimeTripTv.setOnClickListener(v -> createTimePicker((timePicker, hourOfDay, minute) -> getActions().setEndTime(hourOfDay, minute), getString(R.string.end_time)));
        mNotesEt.setOnEditorActionListener(this);
        mParkingEt.setOnEditorActionListener(this);
        mTollEt.setOnEditorActionListener(this);
        mNotesEt.setOnFocusChangeListener(this);
        mParkingEt.setOnFocusChangeListener(this);
        mTollEt.setOnFocusChangeListener(this);
        // The Trip built here carries only addresses, notes and the expense figures.
        mSaveTripBtn.setOnClickListener(v -> getActions().onSaveTripClick(getTripModelFromUI()));
    }

    /**
     * Logs the client and rebuilds the address adapter, which reads the client through
     * getGoogleApiClient.
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        Log.d(TAG, "setGoogleApiClient -> googleApiClient: " + googleApiClient);
        setAdapterForLocation();
    }

    /**
     * Reads the form into a new Trip. Toll and parking are stored separately and are also included
     * in the total expense.
     */
    private Trip getTripModelFromUI() {
        Trip trip = new Trip();
        trip.setDepartureAddress(mDepartureAutoTv.getText().toString());
        trip.setDestinationAddress(mDestinationAutoTv.getText().toString());
        trip.setNotes(mNotesEt.getText().toString());
        double toll = getToll();
        double parking = getParking();
        trip.setTollExpense(toll);
        trip.setParkingExpense(parking);
        // Example: a route cost of 12.5 with toll "3,20" and empty parking gives 12.5 + 3.2 + 0 =
        // 15.7, which goes through TripsUtils.round with 2 before being stored.
        double expense = mTripRateByDistance + toll + parking;
        trip.setExpense(TripsUtils.round(expense, 2));
        return trip;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true only for the Done action, so other IME actions keep their default handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setDataEditText(textView);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Leaving a field by focus change formats it the same way as pressing Done.
        if (!hasFocus) setDataEditText(view);
    }

    @Override
    public void noInternetConnection() {
        // Without connectivity the trip cannot be added. Pressing OK goes back, and the null check
        // covers a fragment that is already detached.
        DialogUtils.showDialog(getContext(), getString(R.string.no_internet_connection),
                getString(R.string.cannot_add_new_trip_without_internet),
                getString(R.string.ok), (dialogInterface, which) -> {
                    if (getActivity() != null) getActivity().onBackPressed();
                });
    }

    @Override
    public void setStartTime(String time) {
        mStartTimeTripTv.setText(time);
    }

    @Override
    public void setEndTime(String time) {
        mEndTimeTripTv.setText(time);
    }

    @Override
    public void setDate(String date) {
        mDateTripTv.setText(date);
    }

    @Override
    public void setPurposeAdapter(@NonNull List<Purpose> purposes) {
        // If the spinner is not on screen when the list arrives, the list is dropped and no
        // adapter is set.
        if (mPurposeSpinner.isShown()) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getActions().setDataForPurposeSpinner(purposes));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mPurposeSpinner.setAdapter(arrayAdapter);
            mPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The selected row view can be null; in that case the position is not recorded
                    // and no recalculation runs.
                    if (view != null) {
                        mPurposeClickItem = position;
                        TextView selectedPurposeTextView = (TextView) view;
                        selectedPurposeTextView.setTextSize(18f);
                        selectedPurposeTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_primary_text));
                        // Asks the Actions to recompute the cost for the newly chosen purpose
                        // position.
                        getActions().recalculateExpense(mPurposeClickItem);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    mPurposeClickItem = 0;
                }
            });
        }
    }

    @Override
    public void setVehicleAdapter(@NonNull List<Vehicle> vehicles) {
        if (mVehicleSpinner.isShown()) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getActions().setDataForVehicleSpinner(vehicles));
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mVehicleSpinner.setAdapter(arrayAdapter);
            mVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    if (view != null) {
                        mVehicleClickItem = position;
                        TextView selectedVehicleTextView = (TextView) view;
                        // Gives the same size as the purpose row, because setTextSize(float) also
                        // uses sp units.
                        selectedVehicleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                        selectedVehicleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_primary_text));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    mVehicleClickItem = 0;
                }
            });
            // Selects the vehicle marked primary. If several are marked, the last one wins; if
            // none are, the spinner keeps its first entry.
            for (int i = 0; i < vehicles.size(); i++) {
                if (vehicles.get(i).isPrimary())
                    mVehicleSpinner.setSelection(i);
            }
        }
    }

    @Override
    public void setShortestRoute(String shortestRoute) {
        mShortestRouteTv.setText(shortestRoute);
    }

    @Override
    public void setExpense(double expense) {
        // Stores the distance-based cost and refreshes the shown total using the current parking
        // and toll text.
        mTripRateByDistance = expense;
        setTripExpense();
    }

    @Override
    public int getVehicleClickItem() {
        return mVehicleClickItem;
    }

    @Override
    public int getPurposeClickItem() {
        return mPurposeClickItem;
    }

    @Override
    public void setLocationAddresses(List<LocationAddress> locationAddresses) {
        // locationAddresses must be non-null, because its size is read here.
        Log.d(TAG, "setLocationAddresses -> locationAddresses.size(): " + locationAddresses.size());
        mLocationAddresses = locationAddresses;
        // The list is kept in the field so a later rebuild in setAdapterForLocation starts with
        // the same addresses.
        mPlacesAdapter.updateAdapterData(mLocationAddresses);
    }

    private void setAdapterForLocation() {
        Log.d(TAG, "setAdapterForLocation -> getGoogleApiClient(): " + getGoogleApiClient());
        // Both fields share this adapter and the click listener, which tells the fields apart by
        // focus. The client may be null at this point, as the log records.
        mPlacesAdapter = new AddressesAutoCompleteAdapter(getActivity(),
                android.R.layout.simple_list_item_1, getGoogleApiClient(), mLocationAddresses, null);
        mDepartureAutoTv.setOnItemClickListener(mAutocompleteClickListener);
        mDepartureAutoTv.setAdapter(mPlacesAdapter);

        mDestinationAutoTv.setOnItemClickListener(mAutocompleteClickListener);
        mDestinationAutoTv.setAdapter(mPlacesAdapter);
    }

    /**
     * Resolves a picked suggestion into mDeparturePoint or mDestinationPoint, depending on which
     * field holds focus, and requests the route once both points exist.
     */
    AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            final AddressesAutoCompleteAdapter.PlaceAutocomplete item = mPlacesAdapter.getItem(position);
            if (item != null) {
                // Saved addresses carry their own coordinates, so no lookup is needed.
                if (item.getLocationAddress() != null) {
                    LocationAddress locationAddress = item.getLocationAddress();

                    // If neither field is focused, the coordinates are not stored.
                    if (mDepartureAutoTv.isFocused())
                        mDeparturePoint = new LatLng(locationAddress.getLat(), locationAddress.getLon());
                    else if (mDestinationAutoTv.isFocused())
                        mDestinationPoint = new LatLng(locationAddress.getLat(), locationAddress.getLon());
                } else {
                    final String placeId = String.valueOf(item.getPlaceId());
                    // Focus is captured now because it may have moved by the time the asynchronous
                    // lookup completes.
                    final boolean destinationFocused = mDestinationAutoTv.isFocused();
                    final boolean departureFocused = mDepartureAutoTv.isFocused();
                    // Places lookup by id. The result arrives on the task's listeners, not before
                    // this method returns.
                    Task<PlaceBufferResponse> places = Places.getGeoDataClient(getContext()).getPlaceById(placeId);
                    places
                            .addOnSuccessListener(placeBuffer -> {
                                // The target field is chosen by the focus at the time the
                                // suggestion was picked.
                                if (destinationFocused)
                                    mDestinationPoint = placeBuffer.get(0).getLatLng();
                                else if (departureFocused)
                                    mDeparturePoint = placeBuffer.get(0).getLatLng();
                                // The buffer is released only after its first place's LatLng has
                                // been read.
                                placeBuffer.release();
                                // Requests the route for the lookup path, after the new point has
                                // been stored.
                                if (mDeparturePoint != null && mDestinationPoint != null)
                                    getActions().getShortestRoute(mDeparturePoint, mDestinationPoint);
                            })
                            .addOnFailureListener(e -> {
                                // Shows a network error through the host, cast to BaseActivity,
                                // only while the fragment still has a context.
                                if (AddTripFragment.this.getContext() != null)
                                    ((BaseActivity) (AddTripFragment.this.getContext()))
                                            .showSnackBarError(AddTripFragment.this.getContext().getString(R.string.check_network_connection));
                                e.printStackTrace();
                            });
                }
                // After a Places pick the new point is not yet set at this line, so this request
                // covers the saved-address path or points that were both already known.
                if (mDeparturePoint != null && mDestinationPoint != null)
                    getActions().getShortestRoute(mDeparturePoint, mDestinationPoint);
            }
        }
    };

    @Override
    public void onTripCreated(Trip trip) {
        // Creation is forwarded only when the host is a TripActivity.
        if (getActivity() != null && (getActivity() instanceof TripActivity)) {
            ((TripActivity) getActivity()).onTripCreated(trip);
        }
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    private double getParking() {
        // Empty text counts as 0, and a comma is read as a decimal point, so "2,75" becomes 2.75.
        return mParkingEt.getText().toString().isEmpty() ? 0 : Double.parseDouble(mParkingEt.getText().toString().replace(",", "."));
    }

    private double getToll() {
        return mTollEt.getText().toString().isEmpty() ? 0 : Double.parseDouble(mTollEt.getText().toString().replace(",", "."));
    }

    private void setDataEditText(View view) {
        clearKeyboardAndFocus();
        // The notes field only loses focus; it does not affect the expense.
        if (view == mParkingEt) {
            updateTripExpense(mParkingEt);
        } else if (view == mTollEt) {
            updateTripExpense(mTollEt);
        }
    }

    private void updateTripExpense(EditText editText) {
        String userStringExpense = editText.getText().toString();
        userStringExpense = userStringExpense.replace(",", ".");
        // Focus is cleared before the text is rewritten.
        editText.clearFocus();
        // Example: "4," becomes "4.", gets "00" appended and parses as 4.0. An entry like ".5", or
        // an empty field, is replaced by the zero_two_symbols text. In both cases the total is
        // refreshed.
        if (!userStringExpense.isEmpty() && !userStringExpense.startsWith(".")) {
            String roundedExpense = TripsUtils.round(Double.parseDouble(userStringExpense.endsWith(".") ?
                    userStringExpense.concat("00") : userStringExpense), 2) + "";
            editText.setText(getString(R.string.placeholder_string, roundedExpense));
            setTripExpense();
        } else {
            editText.setText(getString(R.string.zero_two_symbols));
            setTripExpense();
        }
    }

    /**
     * The tag string is also the dialog's tag in the activity's fragment manager, so the fragment
     * must be attached when this runs.
     */
    private void createTimePicker(TimePickerDialog.OnTimeSetListener onTimeSetListener, String tag) {
        TimePickerFragment pickerFragment = new TimePickerFragment();
        pickerFragment.setCallBack(onTimeSetListener);
        pickerFragment.show(getActivity().getSupportFragmentManager(), tag);
    }

    private void createDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, String tag) {
        DatePickerFragment pickerFragment = DatePickerFragment.newInstance();
        pickerFragment.setCallBack(onDateSetListener);
        pickerFragment.show(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * Focus moves to the Save button after clearing, so none of the three edit fields stays
     * focused.
     */
    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
        mParkingEt.clearFocus();
        mTollEt.clearFocus();
        mNotesEt.clearFocus();
        mSaveTripBtn.requestFocus();
    }

    /**
     * Also used as the toolbar title in onCreateView.
     */
    public String getLabel() {
        return getString(R.string.add_new_trip);
    }

    /**
     * Recomputes the shown total from the current field text. For example, a route cost of 10 with
     * parking "2,5" and an empty toll shows TripsUtils.round(12.5, 2) through the
     * placeholder_string resource.
     */
    public void setTripExpense() {
        String userParkingStringExpense = mParkingEt.getText().toString();
        userParkingStringExpense = userParkingStringExpense.replace(",", ".");
        String userTollStringExpense = mTollEt.getText().toString();
        userTollStringExpense = userTollStringExpense.replace(",", ".");
        double parkingExpense = 0.0d;
        double tollExpense = 0.0d;
        if (!userParkingStringExpense.isEmpty()) parkingExpense = Double.parseDouble(userParkingStringExpense);
        if (!userTollStringExpense.isEmpty()) tollExpense = Double.parseDouble(userTollStringExpense);
        double totalExpenses = parkingExpense + tollExpense;
        double tripExpenses = mTripRateByDistance;
        double totalTripExpenses = tripExpenses + totalExpenses;
        mTripExpenseTv.setText(getString(R.string.placeholder_string, String.valueOf(TripsUtils.round(totalTripExpenses, 2))));
    }
}
