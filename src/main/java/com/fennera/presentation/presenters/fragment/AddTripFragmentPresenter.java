/*
 * Drives the manual trip form: the user picks a date, start and end times, two locations, a
 * vehicle and a purpose, and the presenter turns them into a Trip and asks the trips interactor to
 * create it. getShortestRoute, given both ends, asks the directions service for a driving route
 * and fills the shared distance, route point and expense fields that onSaveTripClick later copies
 * into the trip. Purpose and vehicle lists are loaded from cache into fields that the view's
 * spinner positions index, so they must arrive before a save or a route. The expense uses the
 * purpose's first mileage rate, or the user's business rate for "Personal" purposes, and a
 * successful save posts an UpdateExpenseEvent.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripPoint;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.utilities.ConnectivityUtils;
import com.fennera.utilities.DateUtils;
import com.fennera.utilities.old.TimestampUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddTripFragmentPresenter extends BaseViewPresenter<AddTripFragmentContract.View>
        implements AddTripFragmentContract.Actions {

    /**
     * This is the label format, with a leading space and English month abbreviations.
     * mDateTripFormat gives the yyyy-MM-dd part that goes into the trip timestamps.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(" MMM dd yyyy", Locale.ENGLISH);
    private SimpleDateFormat mDateTripFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Holds the route points from the last successful directions call. They are cleared on a new
     * route or on failure and attached to the trip on save.
     */
    private List<TripPoint> mLocationPoints = new ArrayList<>();
    private List<Purpose> mPurposes = new ArrayList<>();
    private List<Vehicle> mVehicles = new ArrayList<>();
    /**
     * mDate, mStartTime and mEndTime start empty. onSaveTripClick joins them as date + "T" + time
     * + UTC offset, so an unset time leaves only date + "T" + offset, which getTripStatus looks
     * for.
     */
    private String mDate = "";
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Holds the last computed expense, written by setExpenseForDistance and reset by clearRoute.
     */
    private double mExpense = 0.00;
    // Distance in meters;
    private double mDistanceMeters = 0.00;

    private AppDataInteractor mAppDataInteractor;
    private UserInteractor mUserInteractor;
    private TripsInteractor mTripsInteractor;

    public AddTripFragmentPresenter(Context context, AppDataInteractor appDataInteractor,
                                    UserInteractor userInteractor,
                                    TripsInteractor tripsInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
        mUserInteractor = userInteractor;
        mTripsInteractor = tripsInteractor;
    }

    @Override
    public void checkInternetConnection() {
        // Only the offline case reaches the view; nothing is called when a connection exists.
        if (!ConnectivityUtils.checkInternetConnection(mAppContext)) {
            if (isViewAttached()) mView.noInternetConnection();
        }
    }

    @Override
    public void onSaveTripClick(Trip trip) {
        trip.setTripPoints(mLocationPoints);
        // Start and end both use mDate, so the end always falls on the same calendar day as the
        // start. An end earlier than the start is then caught by getTripStatus.
        trip.setStartTime(mDate + "T" + mStartTime + TimestampUtils.getUtcOffset());
        trip.setEndTime(mDate + "T" + mEndTime + TimestampUtils.getUtcOffset());

        // The view's spinner positions index the cached lists, so getVehicleDb and getPurposesDb
        // must have delivered before a save. The chosen purpose also sets the trip type.
        trip.setVehicleId(mVehicles.get(mView.getVehicleClickItem()).getId());
        Purpose selectedPurpose = mPurposes.get(mView.getPurposeClickItem());
        trip.setPurposeId(selectedPurpose.getId());
        trip.setTripType(selectedPurpose.getType());

        // Distance in kilometers;
        trip.setDistance(mDistanceMeters / 1000.00);

        // Validation runs only after every field is set, because getTripStatus reads the composed
        // start and end times and the distance in kilometers.
        trip.setManuallyCreated(true);
        String status = getTripStatus(trip);
        if (status.equals("Ok")) {
            mView.showLoading();
            mTripsInteractor.createCustomTrip(trip, savedTrip -> {
                // The event is posted before the attached check, so other subscribers hear of the
                // new trip even when this view has gone.
                EventBus.getDefault().post(new UpdateExpenseEvent(true));
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.onTripCreated(savedTrip);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });
        }  else {
            mView.showSnackBarError(status);
        }
    }

    @Override
    public void getPurposesDb() {
        // Unlike AddRuleFragmentPresenter, the list is stored only while a view is attached, so a
        // result that arrives after detach leaves the old list in place.
        mAppDataInteractor.getPurposesFromCache(purposes -> {
            if (isViewAttached()) {
                mPurposes = purposes;
                mView.setPurposeAdapter(mPurposes);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getVehicleDb() {
        mAppDataInteractor.getVehiclesFromCache(vehicles -> {
            if (isViewAttached()) {
                mVehicles = vehicles;
                mView.setVehicleAdapter(mVehicles);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void setStartTime(int hour, int minute) {
        // Hours and minutes are not zero-padded: hour 9 and minute 5 give "9:5:00". The view gets
        // a separate formatted label from DateUtils.convertTime.
        mStartTime = hour + ":" + minute + ":" + "00";
        mView.setStartTime(DateUtils.convertTime(mAppContext, hour, minute));
    }

    @Override
    public void setEndTime(int hour, int minute) {
        mEndTime = hour + ":" + minute + ":" + "00";
        mView.setEndTime(DateUtils.convertTime(mAppContext, hour, minute));
    }

    @Override
    public void setDate(int year, int month, int day) {
        // The Calendar starts at the current moment and only year, month and day are replaced.
        // month is used as Calendar.MONTH, which counts from 0. Only the yyyy-MM-dd part is kept
        // in mDate, and the label uses the other format.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.MONTH, month);
        mDate = mDateTripFormat.format(c.getTime());
        mView.setDate(mSimpleDateFormat.format(c.getTime()));
    }

    @Override
    public void getCurrentDate() {
        // Sets both the stored yyyy-MM-dd date and the shown label to today, in the same way
        // setDate does.
        mDate = mDateTripFormat.format(new Date());
        mView.setDate(mSimpleDateFormat.format(new Date()));
    }

    @Override
    public List<String> setDataForPurposeSpinner(List<Purpose> purposeList) {
        List<String> purposesValues = new ArrayList<>();
        if (purposeList.size() != 0) {
            for (Purpose purpose : purposeList) {
                purposesValues.add(purpose.getName());
            }
        }
        return purposesValues;
    }

    @Override
    public List<String> setDataForVehicleSpinner(List<Vehicle> vehicleList) {
        // Gives one label per vehicle in list order: the nickname if present, else make and model,
        // else make alone, else "Unknown Make". For example, a vehicle with no nickname, make X
        // and an empty model gives "X". Every vehicle adds exactly one label, so positions stay in
        // line with mVehicles.
        List<String> vehiclesValues = new ArrayList<>();
        if (vehicleList.size() != 0) {
            for (Vehicle vehicle : vehicleList) {
                if(vehicle.getNickname() == null || vehicle.getNickname().isEmpty()) {
                    if (vehicle.getModel() != null && !vehicle.getModel().isEmpty() && vehicle.getMake() != null &&
                            !vehicle.getMake().isEmpty()) {
                        vehiclesValues.add(vehicle.getMake() + " " + vehicle.getModel());
                    }
                    else if (vehicle.getMake() != null && !vehicle.getMake().isEmpty()){
                        vehiclesValues.add(vehicle.getMake());
                    }
                    else {
                        vehiclesValues.add("Unknown Make");
                    }
                }
                else {
                    vehiclesValues.add(vehicle.getNickname());
                }
            }
        }
        return vehiclesValues;
    }

    @Override
    public void getShortestRoute(LatLng startLatLon, LatLng endLatLon) {
        // Nothing happens unless both ends are set. A failed directions call clears the distance,
        // points and expense and shows the error.
        if (startLatLon != null && endLatLon != null) {
            // The request uses the directions API key from string resources and driving mode, and
            // the result comes back in the callback below.
            GoogleDirection.withServerKey(mAppContext.getString(R.string.google_maps_directions_api_key))
                    .from(startLatLon)
                    .to(endLatLon)
                    .transportMode("driving")
                    .execute(new DirectionCallback() {
                        @Override
                        public void onDirectionSuccess(Direction direction, String rawBody) {
                            if (direction != null) {
                                if (direction.getStatus().equals("OK")) {
                                    // Only the first leg of the first route is read. Its distance
                                    // value is parsed as meters and stored for the save and the
                                    // expense.
                                    String distanceString = direction.getRouteList().get(0).getLegList().get(0).getDistance().getValue();

                                    // Distance in meters;
                                    mDistanceMeters = Double.parseDouble(distanceString);
                                    mView.setShortestRoute(getDistanceString(distanceString));

                                    // Points are replaced only when the overview polyline has a
                                    // point list; otherwise points from an earlier route stay.
                                    if (direction.getRouteList().get(0).getOverviewPolyline().getPointList() != null) {
                                        List<LatLng> route =
                                                direction.getRouteList().get(0).getOverviewPolyline().getPointList();
                                        mLocationPoints.clear();
                                        for (int i = 0; i < route.size(); i++) {
                                            mLocationPoints.add(new TripPoint(route.get(i).latitude,
                                                    route.get(i).longitude));
                                        }
                                    }

                                    // The rate depends on the purpose now selected in the view.
                                    // "Personal" fetches the user's business rate asynchronously,
                                    // and any other type uses its first mileage range rate, or 0
                                    // when it has none.
                                    Purpose selectedPurpose = mPurposes.get(mView.getPurposeClickItem());
                                    double businessRate = 0.00;
                                    if (selectedPurpose.getType().equals("Personal")) {
                                        mUserInteractor.getBusinessRate(rate -> {
                                            if (isViewAttached()) {
                                                setExpenseForDistance(Double.parseDouble(distanceString), rate);
                                            }
                                        }, getDefaultOnErrorAction());
                                    } else {
                                        if (selectedPurpose.getRate().getMileageRanges().size() > 0)
                                            businessRate = selectedPurpose.getRate().getMileageRanges().get(0).getRate();
                                    }

                                    // Non-personal purposes set the expense right away, while the
                                    // personal path sets it in the getBusinessRate callback, so
                                    // each route computes the expense once.
                                    if (!selectedPurpose.getType().equals("Personal") && isViewAttached()) {
                                        setExpenseForDistance(Double.parseDouble(distanceString), businessRate);
                                    }
                                } else {
                                    // Any status other than "OK" clears the route.
                                    clearRoute();
                                }
                            }
                        }

                        @Override
                        public void onDirectionFailure(Throwable t) {
                            // clearRoute zeroes the fields and, if a view is attached, also resets
                            // the distance and expense labels before the error is shown.
                            clearRoute();
                            if (isViewAttached()) {
                                mView.showSnackBarError(t.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void recalculateExpense(int position) {
        // position indexes mPurposes. The expense is the distance, in miles for non-metric users,
        // times the first range rate, or the business rate for a "Personal" purpose, e.g.
        // 15000 m at rate 0.5 gives 7.5 for a metric user.
        if (mPurposes.size() > 0) {
            // A "Personal" purpose returns after starting the asynchronous rate lookup, so the
            // fixed-rate path below does not also run for it.
            if (mPurposes.get(position).getType().equals("Personal")) {
                mUserInteractor.getBusinessRate(rate -> setExpenseForDistance(mDistanceMeters, rate),
                        getDefaultOnErrorAction());
                return;
            }
            double businessRate = 0.00;
            if (mPurposes.get(position).getRate().getMileageRanges().size() > 0)
                businessRate = mPurposes.get(position).getRate().getMileageRanges().get(0).getRate();
            setExpenseForDistance(mDistanceMeters, businessRate);
        }
    }

    /** Clears the distance, points and expense and shows them as zero. */
    private void clearRoute() {
        mDistanceMeters = 0.00;
        mLocationPoints.clear();
        mExpense = 0.00;
        if (isViewAttached()) {
            // The zero label goes through getDistanceString, so it carries the user's km or mi
            // unit like a real route.
            mView.setShortestRoute(getDistanceString("0.00"));
            mView.setExpense(0.00);
        }
    }

    /**
     * Looks up the user to learn the unit setting. Meters become kilometers, which are divided by
     * Constants.CONVERT_TO_MI for non-metric users before being multiplied by rate. This unit
     * comes from user settings, while getDistanceString reads PreferencesUtils.
     */
    private void setExpenseForDistance(double distanceMeters, double rate) {
        mUserInteractor.getUser(user -> {
            double distance = distanceMeters / 1000.00;
            if (!user.getSettings().isMetricMeasure())
                distance = distance/Constants.CONVERT_TO_MI;
            mExpense = distance * rate;
            if (isViewAttached()) mView.setExpense(mExpense);
        }, getDefaultOnErrorAction());
    }

    @Override
    public String getDistanceString(String distanceString) {
        // Turns a meter string into the display label. Meters divided by 1000 give kilometers,
        // which are converted to miles when the preference is not metric, rounded to 2 places by
        // TripsUtils.round and followed by the unit text. For example, "15000" for a metric user
        // gives 15 with the km text.
        String measure = PreferencesUtils.isUseMetric(mAppContext) ?
                mAppContext.getString(R.string.km) : mAppContext.getString(R.string.mi);
        return mAppContext.getString(R.string.short_route) + " " + TripsUtils.round(
                getConvertedDistance(Double.parseDouble(distanceString)/1000.00),2) + measure;
    }

    private double getConvertedDistance(double distanceKm) {
        return !PreferencesUtils.isUseMetric(mAppContext) ? distanceKm * Constants.CONVERT_TO_MILES_VALUE : distanceKm;
    }

    @Override
    public void getLocations() {
        mUserInteractor.getUser(user -> {
            // The user's locations are sorted in place by their natural ordering before the view
            // gets them.
            List<LocationAddress> locationAddresses = user.getLocations();
            Collections.sort(locationAddresses);
            if (isViewAttached()) mView.setLocationAddresses(locationAddresses);
        }, getDefaultOnErrorAction());
    }

    /**
     * Returns "Ok", or the localized message of the first check that fails, in this order: empty
     * departure, empty destination, start or end in the future, unset start, unset end, equal
     * times, start after end, and a distance over Constants.MANUAL_TRIP_MAX_DISTANCE kilometers.
     */
    private String getTripStatus(Trip trip) {
        if (trip.getDepartureAddress().isEmpty())
            return mAppContext.getString(R.string.empty_departure_address);

        if (trip.getDestinationAddress().isEmpty())
            return mAppContext.getString(R.string.empty_destination_address);

        if (TimestampUtils.getDateTimeFromUTCWithOffset(trip.getStartTime()).isAfter(System.currentTimeMillis()) ||
                TimestampUtils.getDateTimeFromUTCWithOffset(trip.getEndTime()).isAfter(System.currentTimeMillis()))
            return mAppContext.getString(R.string.future_time_error);

        // An unset time leaves the string as mDate + "T" + offset with nothing in between, which
        // this comparison detects.
        if (trip.getStartTime().equals(mDate + "T" + TimestampUtils.getUtcOffset()))
            return mAppContext.getString(R.string.start_time_empty_error);

        if (trip.getEndTime().equals(mDate + "T" + TimestampUtils.getUtcOffset()))
            return mAppContext.getString(R.string.end_time_empty_error);

        // Equal strings mean the same picked time on the same date, such as "9:5:00" for both
        // start and end.
        if (trip.getStartTime().equals(trip.getEndTime()))
            return mAppContext.getString(R.string.equal_time_error);

        // Times are compared after parsing with their offset, so an end before the start on the
        // shared date is rejected here.
        if (TimestampUtils.getDateTimeFromUTCWithOffset(trip.getStartTime()).isAfter(
                TimestampUtils.getDateTimeFromUTCWithOffset(trip.getEndTime())))
            return mAppContext.getString(R.string.start_time_after_end_time_error);

        // Maximum trip distance in kilometers
        if (trip.getDistance() > Constants.MANUAL_TRIP_MAX_DISTANCE)
            return mAppContext.getString(R.string.distance_lenght_error);

        return "Ok";
    }
}
