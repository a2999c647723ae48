/*
 * Shared presenter logic for trip-list screens. It relays trip lists from a trips provider to the
 * attached view and loads the user, purposes and vehicles when the view is created. It forwards
 * paging, refresh, update, delete, merge and round-trip requests to the trips interactor, and
 * callbacks that touch the view first check isViewAttached(). Merging edits the first trip in
 * place before the request, after snapshotting every field it touches so both trips can be
 * restored if the request fails. Location helpers take a trip's first or last decoded polyline
 * point as its departure or destination and match it against the user's saved locations.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.app.TripsProviderMeta;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.WarningPoint;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.MainTripsFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.services.SyncTripsService;
import com.fennera.utilities.ServiceUtils;
import com.fennera.utilities.old.TimestampUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract, so only subclasses are created. Trips are read from whatever getTripsProvider()
 * returns, and subscriptions on it are keyed by getPresenterKey().
 */
public abstract class MainTripsFragmentPresenter<V extends MainTripsFragmentContract.View>
        extends BaseViewPresenter<V> implements MainTripsFragmentContract.Actions {

    /**
     * Precision argument passed to TripsUtils.round when comparing a polyline end point with a
     * saved location. Both sides are rounded with this same value, so changing it changes which
     * coordinates count as the same place.
     */
    private final int LOCATION_ROUND_PRECISION = 5;

    /**
     * Interactors that run the user, app-data and trip requests; their results come back through
     * the callbacks passed to them.
     */
    protected UserInteractor mUserInteractor;
    protected AppDataInteractor mAppDataInteractor;
    protected TripsInteractor mTripsInteractor;

    /**
     * Trip providers per classification plus the vehicles provider, stored for this class and its
     * subclasses. Only mVehiclesProvider is read directly here, through getVehiclesProvider().
     */
    protected UnclassifiedTripsProvider mUnclassifiedTripsProvider;
    protected PersonalTripsProvider mPersonalTripsProvider;
    protected BusinessTripsProvider mBusinessTripsProvider;
    protected AutoClassifiedTripsProvider mAutoClassifiedTripsProvider;
    protected VehiclesProvider mVehiclesProvider;

    /**
     * Only stores the dependencies; nothing is subscribed or requested until onViewCreated runs.
     */
    public MainTripsFragmentPresenter(Context appContext,
                                      UserInteractor userInteractor,
                                      AppDataInteractor appDataInteractor,
                                      TripsInteractor tripsInteractor,
                                      UnclassifiedTripsProvider unclassifiedTripsProvider,
                                      PersonalTripsProvider personalTripsProvider,
                                      BusinessTripsProvider businessTripsProvider,
                                      AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                      VehiclesProvider vehiclesProvider) {
        super(appContext);
        mUserInteractor = userInteractor;
        mAppDataInteractor = appDataInteractor;
        mTripsInteractor = tripsInteractor;
        mUnclassifiedTripsProvider = unclassifiedTripsProvider;
        mPersonalTripsProvider = personalTripsProvider;
        mBusinessTripsProvider = businessTripsProvider;
        mAutoClassifiedTripsProvider = autoClassifiedTripsProvider;
        mVehiclesProvider = vehiclesProvider;
    }

    // region DataStore implementation
    protected void subscribeOnTripsDataChange() {
        // The isSubscribed guard makes a second call do nothing while this presenter key is still
        // registered on the provider.
        if (!getTripsProvider().isSubscribed(getPresenterKey())) {
            // Each emission carries the trip list in getData1() and its TripsProviderMeta in
            // getData2(). Both go to the view unchanged, and emissions that arrive while no view
            // is attached are dropped, not queued. The two null arguments register no further
            // callbacks.
            getTripsProvider().subscribeOnDataChange(getPresenterKey(), tripsWrapper -> {
                List trips = tripsWrapper.getData1();
                TripsProviderMeta meta = tripsWrapper.getData2();
                Log.d(TAG, "subscribeOnTripsDataChange -> Next -> trips.size: " + trips.size() + ", meta: " + meta);
                if (isViewAttached()) {
                    mView.onTripsListChanged(trips, meta);
                }
            }, null, null);
        }
    }

    /**
     * Removes the registration made under the same presenter key; a later onViewCreated subscribes
     * again.
     */
    protected void unsubscribeFromDataChange() {
        getTripsProvider().unsubscribeFromDataChange(getPresenterKey());
    }

    /**
     * Returns the provider's current list synchronously, from the same getData1() slot the
     * subscription delivers.
     */
    @Override
    public List<Trip> getTripsFromProvider() {
        return getTripsProvider().get().getData1();
    }
    // endregion

    // region BaseViewPresenter Implementation
    @Override
    public void onViewCreated() {
        // Subscribes to list changes, then fires three independent loads whose results arrive
        // separately.
        subscribeOnTripsDataChange();

        getUser();
        getPurpose();
        getVehicles();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Pairs with the subscription made in onViewCreated, using the same presenter key.
        unsubscribeFromDataChange();
    }
    // endregion

    @Override
    public void checkIsMoreFeatureAllowed(final Trip trip) {
        // This check and the two after it follow one pattern. An active subscription calls the
        // allowed callback with the trip, while an inactive one or a failed lookup both call the
        // denied callback, so an error never unlocks the feature.
        mUserInteractor.checkUserSubscription(isSubscriptionActive -> {
            if (isViewAttached()) {
                if (isSubscriptionActive) {
                    mView.onMoreFeatureAllowed(trip);
                } else {
                    mView.onMoreFeatureDenied();
                }
            }
        }, baseThrowable -> {
            if (isViewAttached()) {
                mView.onMoreFeatureDenied();
            }
        });
    }

    /**
     * Same subscription gate, for adding a rule to the trip.
     */
    @Override
    public void checkIsAddRuleFeatureAllowed(final Trip trip) {
        mUserInteractor.checkUserSubscription(isSubscriptionActive -> {
            if (isViewAttached()) {
                if (isSubscriptionActive) {
                    mView.onAddRuleFeatureAllowed(trip);
                } else {
                    mView.onAddRuleFeatureDenied();
                }
            }
        }, baseThrowable -> {
            if (isViewAttached()) {
                mView.onAddRuleFeatureDenied();
            }
        });
    }

    /**
     * Same gate for round trips; tripToAddRound is handed back to the view only when allowed.
     */
    @Override
    public void checkIfAddRoundTripFeatureAllowed(Trip tripToAddRound) {
        mUserInteractor.checkUserSubscription(isSubscriptionActive -> {
            if (isViewAttached()) {
                if (isSubscriptionActive) {
                    mView.onAddRoundTripFeatureAllowed(tripToAddRound);
                } else {
                    mView.onAddRoundTripFeatureIsNotAllowed();
                }
            }
        }, baseThrowable -> {
            if (isViewAttached()) {
                mView.onAddRoundTripFeatureIsNotAllowed();
            }
        });
    }

    @Override
    public void getUser() {
        // The error callback is null, so a failed user load makes no view call.
        mUserInteractor.getUser(user -> {
            if (isViewAttached()) {
                mView.setUser(user);
            }
        }, null);
    }

    @Override
    public void getPurpose() {
        // Purposes come from the cache; with a null error callback, a failure makes no view call.
        mAppDataInteractor.getPurposesFromCache(purposeList -> {
            if (isViewAttached()) {
                mView.setPurposes(purposeList);
            }
        }, null);
    }

    @Override
    public void getTripsByNewFilter(boolean refreshResultsInList,
                                    String filterDirection) {
        Log.d(TAG, "getTripsByNewFilter -> " +
                "isAutoClassify: " + refreshResultsInList +
                ", type: " + filterDirection);
        // The success callback only hides the refresh progress and does not pass newTrips to the
        // view. Failures call getTripsFail without showing a message.
        mTripsInteractor.getTripsByNewFilter(refreshResultsInList, filterDirection, newTrips -> {
            Log.d(TAG, "getTripsByNewFilter -> Next -> newTrips.size: " + newTrips.size());
            if (isViewAttached()) {
                mView.hideRefreshProgress();
            }
        }, baseThrowable -> {
            if (isViewAttached()) {
                mView.getTripsFail();
            }
        });
    }

    @Override
    public void getTripsNextPage(boolean isAutoClassify,
                                 String type,
                                 int pagination) {
        Log.d(TAG, "getTripsNextPage -> " +
                "isAutoClassify: " + isAutoClassify +
                ", type: " + type +
                ", page: " + pagination);
        // The page number passes through unchanged. As with the filter request, success only stops
        // the refresh indicator and errors show no snackbar.
        mTripsInteractor.getTripsNextPage(isAutoClassify, type, pagination,
                newTrips -> {
                    if (isViewAttached()) {
                        mView.hideRefreshProgress();
                    }
                }, baseThrowable -> {
                    if (isViewAttached()) {
                        mView.getTripsFail();
                    }
                });
    }

    @Override
    public void refreshTrips(
            boolean isAutoClassify,
            String type) {
        Log.d(TAG, "refreshTrips -> " +
                "isAutoClassify: " + isAutoClassify +
                ", type: " + type);
        // Unlike the filter and paging calls, failures here go through getTripsOnErrorAction,
        // which also shows the error message.
        mTripsInteractor.refreshTrips(isAutoClassify, type,
                newTrips -> {
                    Log.d(TAG, "refreshTrips -> Next -> newTrips.size: " + newTrips.size());
                    if (isViewAttached()) {
                        mView.hideRefreshProgress();
                    }
                },
                getTripsOnErrorAction());
    }

    // region ON ERROR ACTIONS
    private com.fennera.data.actions.Error getTripsOnErrorAction() {
        // Built fresh on each call; it reports the failure and shows baseThrowable's message in a
        // snackbar, only while a view is attached.
        return baseThrowable -> {
            if (isViewAttached()) {
                mView.getTripsFail();
                mView.showSnackBarError(baseThrowable.getMessage());
            }
        };
    }
    // endregion

    @Override
    public void updateTrip(Trip trip, String tripType) {
        Log.d(TAG, "updateTrip...");
        // Loading is shown before the request and hidden on both success and failure, each time
        // only while a view is attached.
        if (isViewAttached()) {
            mView.showLoading();
        }
        mTripsInteractor.updateTrip(trip, tripUpdated -> {
            Log.d(TAG, "updateTrip -> Next -> updatedTrip: " + tripUpdated);
            // The expense event is posted before the attachment check, so it goes out even after
            // the view has gone.
            EventBus.getDefault().post(new UpdateExpenseEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
                mView.updateRecyclerValues(tripUpdated);
            }
        }, baseThrowable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(baseThrowable.getMessage());
            }
        });
    }

    @Override
    public void deleteTrip(Trip tripToDelete) {
        Log.d(TAG, "deleteTrip...");
        mView.showLoading();
        mTripsInteractor.deleteTrip(tripToDelete.getId(),
                tripWasDeleted -> {
                    // On success the trip is removed from the provider even if the view has gone.
                    // Unlike in updateTrip, the expense event is posted only while a view is
                    // attached.
                    getTripsProvider().removeTrip(tripToDelete);
                    if (isViewAttached()) {
                        mView.hideLoading();
                        EventBus.getDefault().post(new UpdateExpenseEvent(true));
                    }
                }, baseThrowable -> {
                    if (isViewAttached()) {
                        mView.hideLoading();
                        mView.showSnackBarError(baseThrowable.getMessage());
                    }
                });
    }

    /**
     * Merges secondTrip into firstTrip in place, then asks the interactor to merge them. Both
     * trips must pass isTripStartTimeValid and share vehicle and purpose ids; otherwise the
     * generic merge error is shown and nothing changes.
     */
    @Override
    public void mergeTrips(Trip firstTrip, Trip secondTrip, int mergeDirection) {
        Log.d(TAG, "mergeTrips...");
        if (isTripStartTimeValid(firstTrip, secondTrip) &&
                firstTrip.getVehicleId() == secondTrip.getVehicleId() &&
                firstTrip.getPurposeId() == secondTrip.getPurposeId()) {
            double totalDistance = firstTrip.getDistance() + secondTrip.getDistance();
            // Distances are summed before anything is modified, so an over-long merge returns with
            // both trips untouched. For example, 30 + 25 = 55 is rejected only when
            // MERGE_TRIP_MAX_DISTANCE is below 55.
            if (totalDistance > Constants.MERGE_TRIP_MAX_DISTANCE) {
                if (isViewAttached()) {
                    mView.showSnackBarError(mAppContext.getString(R.string.merge_total_distance_error));
                }
                return;
            }

            // Values kept so both trips can be put back if the merge request fails.
            final List<WarningPoint> firstWarnings = new ArrayList<>(firstTrip.getWarningPoints());
            // The warning lists are copied because checkMaxSpeedAndWarnings removes entries from
            // one trip's list and appends to the first trip's list, so the originals cannot be
            // read back afterwards.
            final List<WarningPoint> secondWarnings = new ArrayList<>(secondTrip.getWarningPoints());
            // Each keep call captures a field's value now and returns a Runnable that writes it
            // back later. Speed lists go through copyOf because the merge branches append to
            // existing speed lists. secondTrip's speeds are also kept because the
            // previous-direction branch appends onto the list secondTrip.getSpeeds() returns.
            final Runnable[] restoreTrips = {
                    keep(firstTrip.getStartTime(), firstTrip::setStartTime),
                    keep(firstTrip.getDepartureAddress(), firstTrip::setDepartureAddress),
                    keep(firstTrip.getEndTime(), firstTrip::setEndTime),
                    keep(firstTrip.getDestinationAddress(), firstTrip::setDestinationAddress),
                    keep(firstTrip.getPolyline(), firstTrip::setPolyline),
                    keep(copyOf(firstTrip.getSpeeds()), firstTrip::setSpeeds),
                    keep(copyOf(secondTrip.getSpeeds()), secondTrip::setSpeeds),
                    keep(firstTrip.getDistance(), firstTrip::setDistance),
                    keep(firstTrip.getExpense(), firstTrip::setExpense),
                    keep(firstTrip.getParkingExpense(), firstTrip::setParkingExpense),
                    keep(firstTrip.getTollExpense(), firstTrip::setTollExpense),
                    keep(firstTrip.getSlowTrafficTime(), firstTrip::setSlowTrafficTime),
                    keep(firstTrip.getMaxSpeed(), firstTrip::setMaxSpeed),
                    keep(firstWarnings, list -> {
                        // Clears and refills the list returned by getWarningPoints instead of
                        // calling a setter, so the restore writes into the list object the trip
                        // already holds.
                        firstTrip.getWarningPoints().clear();
                        firstTrip.getWarningPoints().addAll(list);
                    }),
                    keep(secondWarnings, list -> {
                        secondTrip.getWarningPoints().clear();
                        secondTrip.getWarningPoints().addAll(list);
                    })
            };

            // If either decoded list is empty, or mergeDirection matches neither constant, no
            // times, addresses, polyline or speeds change. The summed totals below are still
            // applied and the request is still sent.
            List<LatLng> firstTripPoints = PolyUtil.decode(firstTrip.getPolyline());
            List<LatLng> secondTripPoints = PolyUtil.decode(secondTrip.getPolyline());
            // Used only for distanceTo, which gives the distance in meters between the two joined
            // end points.
            Location pointA = new Location("fused");
            Location pointB = new Location("fused");
            // 0: second trip is prepended to the first, 1: second trip is appended to the first
            if (mergeDirection == Constants.MERGE_TYPE_PREVIOUS) {
                // Here the second trip comes first, so the gap measured is from the second trip's
                // last point to the first trip's first point.
                if (firstTripPoints.size() > 0 && secondTripPoints.size() > 0) {
                    pointA.setLatitude(firstTripPoints.get(0).latitude);
                    pointA.setLongitude(firstTripPoints.get(0).longitude);
                    pointB.setLatitude(secondTripPoints.get(secondTripPoints.size() - 1).latitude);
                    pointB.setLongitude(secondTripPoints.get(secondTripPoints.size() - 1).longitude);
                    // The joined ends must be under 400 m apart. A 350 m gap continues; a gap of
                    // 400 m or more shows the distance error and returns before any field changes.
                    if (!(pointA.distanceTo(pointB) < 400)) {
                        if (isViewAttached()) {
                            mView.showSnackBarError(mAppContext.getString(R.string.merge_trip_distance_error));
                        }
                        return;
                    }
                    //set new startTime, and departure address
                    firstTrip.setStartTime(secondTrip.getStartTime());
                    firstTrip.setDepartureAddress(secondTrip.getDepartureAddress());
                    //set new polyline
                    secondTripPoints.addAll(firstTripPoints);
                    // secondTripPoints now holds the second route followed by the first,
                    // re-encoded as the first trip's polyline.
                    firstTrip.setPolyline(PolyUtil.encode(secondTripPoints));
                    // When getSpeeds returns the stored list, the first trip's speeds are appended
                    // into secondTrip's own list, which then becomes firstTrip's speeds.
                    List<Float> tempSpeeds = secondTrip.getSpeeds();
                    tempSpeeds.addAll(firstTrip.getSpeeds());
                    firstTrip.setSpeeds(tempSpeeds);
                }
            } else if (mergeDirection == Constants.MERGE_TYPE_NEXT) {
                // Here the second trip follows the first, so the gap runs from the first trip's
                // last point to the second trip's first point, under the same 400 m rule.
                if (secondTripPoints.size() > 0 && firstTripPoints.size() > 0) {
                    pointA.setLatitude(secondTripPoints.get(0).latitude);
                    pointA.setLongitude(secondTripPoints.get(0).longitude);
                    pointB.setLatitude(firstTripPoints.get(firstTripPoints.size() - 1).latitude);
                    pointB.setLongitude(firstTripPoints.get(firstTripPoints.size() - 1).longitude);
                    if (!(pointA.distanceTo(pointB) < 400)) {
                        if (isViewAttached()) {
                            mView.showSnackBarError(mAppContext.getString(R.string.merge_trip_distance_error));
                        }
                        return;
                    }
                    //set new endTime, and destination address
                    firstTrip.setEndTime(secondTrip.getEndTime());
                    firstTrip.setDestinationAddress(secondTrip.getDestinationAddress());
                    //set new polyline
                    firstTripPoints.addAll(secondTripPoints);
                    // The first route followed by the second becomes the first trip's polyline;
                    // speeds below are concatenated in the same order.
                    firstTrip.setPolyline(PolyUtil.encode(firstTripPoints));
                    List<Float> tempSpeeds = firstTrip.getSpeeds();
                    tempSpeeds.addAll(secondTrip.getSpeeds());
                    firstTrip.setSpeeds(tempSpeeds);
                }
            }

            //set new summarized values
            firstTrip.setDistance(totalDistance);
            // Expense, parking, toll and slow-traffic totals are plain sums whichever direction
            // was taken; for example, expenses of 4.5 and 2.0 give 6.5.
            firstTrip.setExpense(firstTrip.getExpense() + secondTrip.getExpense());
            firstTrip.setParkingExpense(firstTrip.getParkingExpense() + secondTrip.getParkingExpense());
            firstTrip.setTollExpense(firstTrip.getTollExpense() + secondTrip.getTollExpense());
            firstTrip.setSlowTrafficTime(firstTrip.getSlowTrafficTime() + secondTrip.getSlowTrafficTime());

            //set max speed
            checkMaxSpeedAndWarnings(firstTrip, secondTrip);

            //request merge trip
            mView.showLoading();
            // Both trips are already modified when this starts. On success they stay merged and
            // the expense event is posted whether or not a view is attached.
            mTripsInteractor.mergeTrips(firstTrip, secondTrip,
                    mergedTrip -> {
                        EventBus.getDefault().post(new UpdateExpenseEvent(true));
                        if (isViewAttached()) {
                            mView.hideLoading();
                        }
                    }, baseThrowable -> {
                        // Runs every snapshot in array order, putting back times, addresses,
                        // polyline, both speed lists, totals, max speed and both warning lists as
                        // they were before the merge.
                        for (Runnable restore : restoreTrips) {
                            restore.run();
                        }
                        if (isViewAttached()) {
                            mView.hideLoading();
                            mView.showSnackBarError(baseThrowable.getMessage());
                        }
                    });
        } else {
            if (isViewAttached()) {
                mView.showSnackBarError(mAppContext.getString(R.string.merge_trip_error));
            }
        }
    }

    @Override
    public void createRoundTrip(Trip tripToRound) {
        Log.d(TAG, "createRoundTrip...");
        // A null or empty trip is only logged; the view gets no callback.
        if (tripToRound != null && !tripToRound.isEmpty()) {
            if (isViewAttached()) {
                mView.showLoading();
            }

            mTripsInteractor.createRoundTrip(tripToRound,
                    roundTrip -> {
                        if (isViewAttached()) {
                            mView.hideLoading();
                            mView.onRoundTripCreated(roundTrip);
                        }
                        //check if service is not running
                        if (!ServiceUtils.isServiceRunning(mAppContext, SyncTripsService.class)) {
                            SyncTripsService.startService(mAppContext, TAG, "startSyncTripsService");
                        }
                    }, baseThrowable -> {
                        if (isViewAttached()) {
                            mView.hideLoading();
                            mView.showSnackBarError(baseThrowable.getMessage());
                        }
                    });
        } else {
            Log.e(TAG, "createRoundTrip -> not valid trip");
        }
    }

    /**
     * Keeps the larger max speed on firstTrip, and only the trip that owns it keeps its
     * WARNING_MAX_SPEED points. With speeds 90 and 110, the first trip's max-speed warnings are
     * dropped and all of the second's are appended. With 110 and 90, or equal speeds, the second
     * trip's max-speed warnings are dropped and its remaining ones appended.
     */
    private void checkMaxSpeedAndWarnings(Trip firstTrip, Trip secondTrip) {
        if (secondTrip.getMaxSpeed() > firstTrip.getMaxSpeed()) {
            firstTrip.setMaxSpeed(secondTrip.getMaxSpeed());
            List<WarningPoint> warningPoints = firstTrip.getWarningPoints();
            //remove max speed warning point
            for (int i = warningPoints.size() - 1; i >= 0; i--) {
                if (warningPoints.get(i).getType() == Constants.WARNING_MAX_SPEED) {
                    warningPoints.remove(warningPoints.get(i));
                }
            }
            firstTrip.getWarningPoints().addAll(secondTrip.getWarningPoints());
        } else {
            // In this branch the removal happens on the list secondTrip.getWarningPoints()
            // returns, which is why the merge snapshots the second trip's warnings too.
            List<WarningPoint> warningPoints = secondTrip.getWarningPoints();
            //remove max speed warning point
            for (int i = warningPoints.size() - 1; i >= 0; i--) {
                if (warningPoints.get(i).getType() == Constants.WARNING_MAX_SPEED) {
                    warningPoints.remove(warningPoints.get(i));
                }
            }
            firstTrip.getWarningPoints().addAll(warningPoints);
        }
    }

    /**
     * One-method callback that writes a value back into a trip, filled with method references such
     * as firstTrip::setStartTime.
     */
    private interface Setter<T> {
        void set(T value);
    }

    /**
     * Captures value at call time, so later edits to the trip do not change what the Runnable
     * restores. Callers pass list copies so that later mutation of the original list does not
     * reach the snapshot.
     */
    private static <T> Runnable keep(T value, Setter<T> setter) {
        return () -> setter.set(value);
    }

    /**
     * Null stays null; otherwise returns a new ArrayList with the same elements.
     */
    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * Each trip must start and end on the same Calendar.DAY_OF_WEEK, read in the default time
     * zone, and both trips must end on the same weekday. Mon 23:50 to Tue 00:10 fails at once; Mon
     * 08:00–08:30 paired with Mon 09:00–09:20 passes.
     */
    private boolean isTripStartTimeValid(Trip firstTrip, Trip secondTrip) {
        long startTime1 = TimestampUtils.convertToTimestampWithOffset(firstTrip.getStartTime());
        long endTime1 = TimestampUtils.convertToTimestampWithOffset(firstTrip.getEndTime());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime1);
        int startDayWeek = c.get(Calendar.DAY_OF_WEEK);
        c.setTimeInMillis(endTime1);
        int endDayWeek = c.get(Calendar.DAY_OF_WEEK);
        // The second trip's times are read only when the first trip stays within one weekday.
        if (startDayWeek == endDayWeek) {
            long startTime2 = TimestampUtils.convertToTimestampWithOffset(secondTrip.getStartTime());
            long endTime2 = TimestampUtils.convertToTimestampWithOffset(secondTrip.getEndTime());
            c.setTimeInMillis(startTime2);
            int startDayWeek2 = c.get(Calendar.DAY_OF_WEEK);
            c.setTimeInMillis(endTime2);
            int endDayWeek2 = c.get(Calendar.DAY_OF_WEEK);
            if (startDayWeek2 == endDayWeek2 && endDayWeek == endDayWeek2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveLocation(String locType, String locName, String locationAddress, Trip trip) {
        Log.d(TAG, "saveLocation...");
        // An empty locType or a null trip does nothing; locType itself must not be null, since
        // isEmpty is called on it.
        if (!locType.isEmpty() && trip != null) {
            LocationAddress address = new LocationAddress();
            address.setName(locName);
            address.setAddress(locationAddress);
            List<LatLng> latLngArray = PolyUtil.decode(trip.getPolyline());
            // Departure takes the first decoded point and destination the last. With an empty
            // polyline or any other locType, the address is sent without its coordinates being
            // set.
            if (latLngArray.size() > 0) {
                if (locType.equals("location_type_departure")) {
                    address.setLat(latLngArray.get(0).latitude);
                    address.setLon(latLngArray.get(0).longitude);
                } else if (locType.equals("location_type_destination")) {
                    address.setLat(latLngArray.get(latLngArray.size() - 1).latitude);
                    address.setLon(latLngArray.get(latLngArray.size() - 1).longitude);
                }
            }

            // The result is only logged and failures go to getDefaultOnErrorAction; the view gets
            // no callback.
            mUserInteractor.updateUserLocationAddress(address, user -> {
                Log.d(TAG, "updateUserLocationAddress -> Next: " + user);
            }, getDefaultOnErrorAction());
        }
    }

    @Override
    public void recalculateTrip(Trip trip) {
        //show loading
        mView.showLoading();
        // Success hides loading and shows the recalculated trip in a dialog. On failure loading is
        // hidden with no error shown.
        mTripsInteractor.recalculateTrip(trip,
                recalculatedTrip -> {
                    if (isViewAttached()) {
                        mView.hideLoading();
                        mView.showRecalculateTripResultDialog(recalculatedTrip);
                    }
                }, baseThrowable -> {
                    //hide loading
                    mView.hideLoading();
                });
    }

    @Override
    public void checkIsNewLocation(Trip trip, String selectedName, String selectedAddress, String locType) {
        Log.d(TAG, "checkIsNewLocation...");
        // Reports through onAddNewLocation whether the chosen end point is new: the last flag is
        // false when a saved location matches and true otherwise.
        if (!locType.isEmpty() && trip != null) {
            mUserInteractor.getUser(user -> {
                // Decodes after the user has loaded and picks the end point as saveLocation does.
                // An unrecognised locType leaves the point at 0, 0 before rounding.
                List<LatLng> latLngArray = PolyUtil.decode(trip.getPolyline());
                if (latLngArray.size() > 0) {
                    double polyLat = 0;
                    double polyLon = 0;
                    if (locType.equals("location_type_departure")) {
                        polyLat = latLngArray.get(0).latitude;
                        polyLon = latLngArray.get(0).longitude;
                    } else if (locType.equals("location_type_destination")) {
                        polyLat = latLngArray.get(latLngArray.size() - 1).latitude;
                        polyLon = latLngArray.get(latLngArray.size() - 1).longitude;
                    }

                    // The polyline point and every saved location are rounded with the same
                    // precision, and a match requires both rounded values to be exactly equal.
                    double lat = TripsUtils.round(polyLat, LOCATION_ROUND_PRECISION);
                    double lon = TripsUtils.round(polyLon, LOCATION_ROUND_PRECISION);
                    for (LocationAddress locationAddress : user.getLocations()) {
                        double locationLat = TripsUtils.round(locationAddress.getLat(), LOCATION_ROUND_PRECISION);
                        double locationLon = TripsUtils.round(locationAddress.getLon(), LOCATION_ROUND_PRECISION);

                        // The first match reports false and returns. If no view is attached, the
                        // loop goes on and the closing check sends nothing.
                        if (lat == locationLat && lon == locationLon) {
                            if (isViewAttached()) {
                                mView.onAddNewLocation(trip, selectedName, selectedAddress, locType, false);
                                return;
                            }
                        }
                    }
                }
                // Reached when no saved location matches or the polyline is empty. A failed user
                // load below also reports the location as new.
                if (isViewAttached()) {
                    mView.onAddNewLocation(trip, selectedName, selectedAddress, locType, true);
                }
            }, baseThrowable -> {
                if (isViewAttached()) {
                    mView.onAddNewLocation(trip, selectedName, selectedAddress, locType, true);
                }
            });
        }
    }

    @Override
    public void updateLocation(String locType, String selectedLocationName, Trip trip) {
        Log.d(TAG, "updateLocation...");
        if (!locType.isEmpty() && trip != null) {
            mUserInteractor.getUser(user -> {
                // A null user ends the call silently.
                if (user == null) {
                    return;
                }
                List<LatLng> latLngArray = PolyUtil.decode(trip.getPolyline());
                if (latLngArray.size() > 0) {
                    double polyLat = 0;
                    double polyLon = 0;
                    if (locType.equals("location_type_departure")) {
                        polyLat = latLngArray.get(0).latitude;
                        polyLon = latLngArray.get(0).longitude;
                    } else if (locType.equals("location_type_destination")) {
                        polyLat = latLngArray.get(latLngArray.size() - 1).latitude;
                        polyLon = latLngArray.get(latLngArray.size() - 1).longitude;
                    }

                    double lat = TripsUtils.round(polyLat, LOCATION_ROUND_PRECISION);
                    double lon = TripsUtils.round(polyLon, LOCATION_ROUND_PRECISION);
                    for (LocationAddress locationAddress : user.getLocations()) {
                        double locationLat = TripsUtils.round(locationAddress.getLat(), LOCATION_ROUND_PRECISION);
                        double locationLon = TripsUtils.round(locationAddress.getLon(), LOCATION_ROUND_PRECISION);

                        // Renames only the first saved location whose rounded coordinates equal
                        // the end point and sends it for update. With no match, nothing is updated
                        // or reported.
                        if (lat == locationLat && lon == locationLon) {
                            locationAddress.setName(selectedLocationName);
                            //tell interactor to update location
                            mUserInteractor.updateUserLocationAddress(locationAddress, userUpdated -> {
                                Log.d(TAG, "updateLocation -> Next: " + userUpdated);
                            }, getDefaultOnErrorAction());
                            return;
                        }
                    }
                }

            }, getDefaultOnErrorAction());
        }
    }

    @Override
    public boolean hasRoundTrip(Trip trip) {
        // Synchronous pass-through to the interactor's answer.
        return mTripsInteractor.hasRoundTrip(trip);
    }

    @Override
    public void getCachedLocations() {
        // Only a success callback is given; locations reach the view only while it is attached.
        mTripsInteractor.getCachedLocations(locations -> {
            if (isViewAttached()) {
                mView.onCachedLocationsReceived(locations);
            }
        });
    }

    @Override
    public VehiclesProvider getVehiclesProvider() {
        return mVehiclesProvider;
    }

    @Override
    public void getVehicles() {
        // Both callbacks are null, so this presenter reacts to neither outcome;
        // getVehiclesProvider hands the view the vehicles provider itself.
        mAppDataInteractor.getVehicles(null, null);
    }
}
