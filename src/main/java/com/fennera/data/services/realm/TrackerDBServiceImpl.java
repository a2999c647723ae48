/*
 * Stores the trip log in Realm while a trip is recorded, and prepares finished trips for upload.
 * Each method passes RealmObservable a lambda that looks up a RealmLogTrip by its id. The lambda
 * then adds points, breadcrumbs or warnings, sets end-of-trip fields, deletes the trip, or
 * converts it to a network Trip. updateTrip sets the finished state, and getNotUploadedTrips and
 * getLastNotValidTrip query on that state; both may delete trips they reject, and
 * mergeTripsLocally folds a previous trip into the current one. The only state kept between calls
 * is the breadcrumb timestamp that throttles addTripBreadCrumb.
 */
package com.fennera.data.services.realm;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.data.constants.RealmConstants;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.realm.RealmBreadCrumb;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.data.entities.realm.tracker.RealmLogTripPoint;
import com.fennera.data.entities.realm.tracker.RealmLogWarningPoint;

import io.reactivex.Flowable;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TrackerDBServiceImpl implements TrackerDBService {

    private final String TAG = getClass().getSimpleName();

    private Context mAppContext;
    private RealmConfiguration mRealmConfiguration;
    /**
     * Location time of the last breadcrumb this instance stored, shared by all trips. Because it
     * starts at 0, the first gap measured equals the location's own time.
     */
    private long lastBreadCrumbTime;

    public TrackerDBServiceImpl(Context applicationContext, RealmConfiguration realmConfiguration) {
        mAppContext = applicationContext;
        mRealmConfiguration = realmConfiguration;
        lastBreadCrumbTime = 0;
    }

    @Override
    public Flowable<Trip> addTrip(long tripId) {
        // The new trip holds only its id, and convert() is called on this local object rather than
        // on the object that copyToRealm returns.
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = new RealmLogTrip(tripId);
            realm.copyToRealm(realmTrip);
            return realmTrip.convert();
        });
    }

    @Override
    public Flowable<Boolean> addTripWarning(final long tripId, final Location location,
                                            final int warningPointType) {

        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();
            // Returns false and adds nothing when no trip has this id. The warning point is
            // appended to the list without the copyToRealmOrUpdate call that addTripLocation
            // makes.
            if (realmTrip != null && realmTrip.isValid()) {
                RealmLogWarningPoint realmWarningPoint = new RealmLogWarningPoint(tripId, location, warningPointType);
                realmTrip.getWarningPoints().add(realmWarningPoint);

                return true;
            }

            return false;
        });
    }

    @Override
    public Flowable<Boolean> addTripBreadCrumb(final long tripId, final Location location) {

        // Measured when the method is called, before the lambda runs, so it uses whatever
        // lastBreadCrumbTime held at that moment.
        long timeSinceLastBreadCrumbAddition = location.getTime() - lastBreadCrumbTime;

        Log.d(TAG, "addTripBreadCrumb -> checking if we need to add breadcrumb for trip, time since last:: : "
                + timeSinceLastBreadCrumbAddition);

        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            int breadCrumbsSize = realmTrip != null ? realmTrip.getBreadCrumbs().size() : 0;
            // The throttle applies only once the trip has a breadcrumb, so the first one is always
            // added. Example: last stored at 100000 ms and a location at 150000 ms give 50000,
            // which is at most 60000, so it is skipped; at 170000 ms the gap is 70000 and the
            // breadcrumb goes through.
            if (breadCrumbsSize != 0) {
                if (timeSinceLastBreadCrumbAddition <= 60 * 1000) {
                    Log.d(TAG, "addTripBreadCrumb skipping");
                    return false;
                }
            }

            Log.d(TAG, "addTripBreadCrumb adding");

            // Also reached when no trip was found (size 0). In that case nothing is stored and
            // lastBreadCrumbTime does not move.
            if (realmTrip != null && realmTrip.isValid()) {
                // Updated only on a successful add, so skipped locations do not restart the
                // one-minute window.
                lastBreadCrumbTime = location.getTime();
                RealmBreadCrumb realmBreadCrumb = new RealmBreadCrumb(location);
                realmTrip.getBreadCrumbs().add(realmBreadCrumb);

                Log.d(TAG, "addTripBreadCrumb added");

                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<Boolean> addTripLocation(final long tripId, final Location location) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            if (realmTrip != null && realmTrip.isValid()) {
                RealmLogTripPoint realmTripPoint = new RealmLogTripPoint(tripId, location);
                realmTrip.getTripPoints().add(realmTripPoint);
                // The trip is saved back after the point is appended. Returns false when the id
                // matches no trip.
                realm.copyToRealmOrUpdate(realmTrip);

                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<Boolean> addTripLocations(final long tripId, final List<Location> locations) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            // A null list returns false. An empty list still saves the trip and returns true.
            if (realmTrip != null && realmTrip.isValid() && locations != null) {
                for (Location location : locations) {
                    RealmLogTripPoint realmTripPoint = new RealmLogTripPoint(tripId, location);
                    realmTrip.getTripPoints().add(realmTripPoint);
                }
                realm.copyToRealmOrUpdate(realmTrip);

                return true;
            }

            return false;
        });
    }

    @Override
    public Flowable<Boolean> addTripLocationsFromBuffer(final long tripId, final List<Location> locations) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            if (realmTrip != null && realmTrip.isValid()) {
                // The trip is saved once, after all points are appended, as in addTripLocations.
                for (Location location : locations) {
                    RealmLogTripPoint realmTripPoint = new RealmLogTripPoint(tripId, location);
                    realmTrip.getTripPoints().add(realmTripPoint);
                }

                realm.copyToRealmOrUpdate(realmTrip);
                return true;
            }

            return false;
        });
    }

    @Override
    public Flowable<Boolean> updateTrip(final long tripId, final String endTime,
                                        final double distance, final double slowTrafficTime,
                                        final float maxSpeed, final Location maxSpeedLocation) {

        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            // Setting the finished state makes the trip visible to the queries in
            // getNotUploadedTrips and getLastNotValidTrip.
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.setEndTime(endTime);
                realmTrip.setState(RealmConstants.TRIP_FINISHED);
                realmTrip.setDistance(distance);
                realmTrip.setMaxSpeed(maxSpeed);
                realmTrip.setSlowTrafficTime(slowTrafficTime);
                // maxSpeedLocation is optional; when it is null, only the scalar fields change.
                if (maxSpeedLocation != null) {
                    // The max-speed location is stored as a warning point of type 0.
                    RealmLogWarningPoint realmSpeedLimit = new RealmLogWarningPoint(tripId, maxSpeedLocation, Constants.WARNING_MAX_SPEED);
                    realmTrip.getWarningPoints().add(realmSpeedLimit);
                }
                realm.copyToRealmOrUpdate(realmTrip);

                return true;
            }

            return false;
        });
    }

    @Override
    public Flowable<Boolean> updateTripType(final long tripId, final String tripType) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();

            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.setTripType(tripType);
                realm.copyToRealmOrUpdate(realmTrip);

                return true;
            } else {
                // When no log trip has this id, a RealmTrip whose localId equals it is updated
                // instead. Returns false only when neither exists.
                RealmTrip realmMCTrip = realm.where(RealmTrip.class)
                        .equalTo("localId", tripId)
                        .findFirst();

                if (realmMCTrip != null && realmMCTrip.isValid()) {
                    realmMCTrip.setTripType(tripType);
                    realm.copyToRealmOrUpdate(realmMCTrip);

                    return true;
                }
            }

            return false;
        });
    }

    @Override
    public Flowable<Boolean> deleteTrip(long localId) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", localId)
                    .findFirst();

            // Only RealmLogTrip records are removed here; unlike updateTripType, there is no
            // fallback to RealmTrip.
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.deleteFromRealm();
                return true;
            }
            return false;
        });

    }


    @Override
    public Flowable<Trip> getTripById(final long localTripId) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", localTripId)
                    .findFirst();

            // A missing trip yields an empty Trip rather than an error, and there is no isValid
            // check on this path.
            if (realmTrip != null) {
                return realmTrip.convert();
            }

            return new Trip();
        });
    }

    @Override
    public Flowable<Double> getTripDistance(final long localTripId) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip realmTrip = realm.where(RealmLogTrip.class)
                    .equalTo("id", localTripId)
                    .findFirst();

            // Sums the straight-line distance between consecutive trip points in metres
            // (Location.distanceTo), then divides by 1000 to give kilometres. Example: segments of
            // 400 m and 600 m give 1000 / 1000 = 1.0. Zero or one point gives 0.0.
            double distance = 0d;

            if (realmTrip != null && realmTrip.isValid()) {
                RealmList<RealmLogTripPoint> tripPoints = realmTrip.getTripPoints();

                for (int i = 0; i < tripPoints.size(); i++) {
                    // The last point has no successor, so the loop stops there.
                    if (i + 1 < tripPoints.size()) {
                        Location firstLocation = tripPoints.get(i).getLocation();
                        Location secondLocation = tripPoints.get(i + 1).getLocation();

                        float accuratePiecewiseDistanceInM = firstLocation.distanceTo(secondLocation);
                        distance += accuratePiecewiseDistanceInM;
                    } else {
                        break;
                    }
                }
            }

            return distance / 1000;
        });
    }


    @Override
    public Flowable<List<Trip>> getNotUploadedTrips() {
        return RealmObservable.list(mRealmConfiguration, realm -> {
                    // Finished trips, earliest start first; the returned list keeps that order.
                    RealmResults<RealmLogTrip> realmLogTrips = realm
                            .where(RealmLogTrip.class)
                            .equalTo("state", RealmConstants.TRIP_FINISHED)
                            .sort("startTime", Sort.ASCENDING)
                            .findAll();

                    Log.d(TAG, "getNotUploadedTrips -> realmTrips != null: " + (realmLogTrips != null?true:false));

                    if (realmLogTrips != null && realmLogTrips.isValid()) {
                        Log.d(TAG, "getNotUploadedTrips -> realmTrips.size(): " + realmLogTrips.size());

                        List<Trip> trips = new ArrayList<>();

                        for (RealmLogTrip realmLogTrip : realmLogTrips) {
                            Log.d(TAG, "getNotUploadedTrips ->  realmTrip: " + realmLogTrip);

                            Trip trip = realmLogTrip.convert();
                            // The average is a long, so += truncates on each add. Example: speeds
                            // 10.6 then 20.7 give 10, then 30, and 30 / 2 = 15.
                            long avgSpeed = 0;

                            if (trip.getSpeeds() != null && trip.getSpeeds().size() > 0) {
                                for (Float speed : trip.getSpeeds()) {
                                    avgSpeed += speed;
                                }
                                avgSpeed = avgSpeed / trip.getSpeeds().size();
                            }

                            // The point count comes from the converted trip's decoded polyline,
                            // not from the stored trip points.
                            List<LatLng> polyline = PolyUtil.decode(trip.getPolyline());

                            // trips with an implausible average speed or too few points are discarded
                            if (avgSpeed > Constants.AIRPLANE_SPEED_THRESHOLD
                                    || polyline.size() < Constants.MIN_COUNT_LOCATION_POINTS) {
                                // Rejected trips are deleted as a side effect of this read, after
                                // conversion, so later calls no longer see them.
                                if (realmLogTrip.isValid()) {
                                    Log.d(TAG, "getNotUploadedTrips -> remove realmTrip: " + realmLogTrip);
                                    realmLogTrip.deleteFromRealm();
                                }
                            } else if (trip.getDistance() > Constants.MIN_DISTANCE_FOR_UPLOAD_TO_SERVER) {
                                // Trips that pass both checks but are not longer than
                                // MIN_DISTANCE_FOR_UPLOAD_TO_SERVER stay stored but are left out
                                // of the result.
                                trips.add(trip);
                            }

                        }

                        Log.d(TAG, "getNotUploadedTrips -> return trips.size(): " + trips.size());

                        return trips;
                    } else {
                        Log.d(TAG, "getNotUploadedTrips -> invalid realmTrips data");
                    }

                    // Reached only when the query result is null or invalid.
                    return new ArrayList<>();
                }
        );
    }


    @Override
    public Flowable<Trip> getLastNotValidTrip(long currentTripId) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            // Descending order with findFirst picks the latest-starting finished trip shorter
            // than 1.0, other than the current trip.
            RealmLogTrip realmLogTrip = realm
                    .where(RealmLogTrip.class)
                    .equalTo("state", RealmConstants.TRIP_FINISHED)
                    .lessThan("distance", Constants.MIN_DISTANCE_FOR_UPLOAD_TO_SERVER)
                    .notEqualTo("id", currentTripId)
                    .sort("startTime", Sort.DESCENDING)
                    .findFirst();

            Log.d(TAG, "getLastNotValidTrip -> notValidTrip != null: " + (realmLogTrip != null));

            // An empty Trip is returned when no such short trip exists or the current trip is
            // missing.
            if (realmLogTrip != null && realmLogTrip.isValid()) {
                RealmLogTrip realmCurrentTrip = realm.where(RealmLogTrip.class)
                        .equalTo("id", currentTripId)
                        .findFirst();

                Log.d(TAG, "getLastNotValidTrip -> currentTrip != null: " + ((realmCurrentTrip != null) ? true : false));

                if (realmCurrentTrip != null && realmCurrentTrip.isValid()) {
                    // The time gap is the current trip's start minus the previous trip's end, in
                    // the timestamps' units. The spatial gap is the distance in metres between the
                    // current trip's start location and the previous trip's end location.
                    long gapBetweenTrips = realmCurrentTrip.getStartTimeTimestamp() - realmLogTrip.getEndTimeTimestamp();
                    float gapBetweenTripLocationsInM = realmCurrentTrip.getStartTripLocation()
                            .distanceTo(realmLogTrip.getEndTripLocation());

                    // The short trip is dropped when it is too far away in time or space.
                    // Otherwise it is returned as a candidate for mergeTripsLocally.
                    if (gapBetweenTrips > Constants.MAX_TIME_BETWEEN_NOT_VALID_AND_CURRENT_TRIP //more than 8 minutes between the end of previous trip and the start of current trip
                            || gapBetweenTripLocationsInM > Constants.MAX_DISTANCE_BETWEEN_NOT_VALID_AND_CURRENT_TRIP) { //more than 500 meters between the end of previous trip start of current trip
                        Log.d(TAG, "getLastNotValidTrip -> deleting previous trip");
                        // After deletion, control falls through to the empty Trip at the end, so
                        // callers get the same result as when nothing was found.
                        realmLogTrip.deleteFromRealm();
                    } else {
                        return realmLogTrip.convert();
                    }
                } else {
                    return new Trip();
                }
            } else {
                return new Trip();
            }

            return new Trip();
        });
    }

    @Override
    public Flowable<Boolean> mergeTripsLocally(final long currentTripId, final long previousTripId) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            RealmLogTrip currentRealmLogTrip = realm
                    .where(RealmLogTrip.class)
                    .equalTo("id", currentTripId)
                    .findFirst();

            Log.d(TAG, "mergeTripsLocally -> currentTrip != null: " + ((currentRealmLogTrip != null) ? true : false));

            if (currentRealmLogTrip != null && currentRealmLogTrip.isValid()) {
                RealmLogTrip previousRealmLogTrip = realm
                        .where(RealmLogTrip.class)
                        .equalTo("id", previousTripId)
                        .findFirst();

                Log.d(TAG, "mergeTripsLocally -> previousTrip != null: " + ((previousRealmLogTrip != null) ? true : false));

                // Both trips must exist; otherwise nothing changes and false is returned.
                if (previousRealmLogTrip != null && previousRealmLogTrip.isValid()) {
                    Log.d(TAG, "mergeTripsLocally -> merging trips together");

                    currentRealmLogTrip.merge(previousRealmLogTrip);

                    // Deletion comes after merge because a Realm object is invalid once deleted
                    // and its fields can no longer be read. The current trip is then saved with
                    // the merged data.
                    previousRealmLogTrip.deleteFromRealm();
                    realm.copyToRealmOrUpdate(currentRealmLogTrip);

                    return true;
                }
            }

            return false;
        });
    }
}
