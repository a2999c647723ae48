/*
 * Keeps trips, their track and warning points, a single trips summary and a cache of geocoded
 * addresses in Realm, and hands each result back as a Flowable. Every public method passes the
 * shared configuration and a lambda to RealmObservable; the lambda gets a Realm, does its reads
 * and writes, and returns plain entities made by convert(), so callers never hold Realm-managed
 * objects. Lookup misses come back as empty Trip, TripsSummary or CachedLocation objects rather
 * than null. Trips move from recording into the upload queue through updateTrip or
 * saveGeneratedTrip (finished, not loaded), which getNotUploadedTrips reads and prunes. The
 * address cache is filled through saveAddressToCache, deduplicated by exact coordinates, trimmed
 * by saveAddress and read back by getAddress.
 */
package com.fennera.data.services.realm;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.data.constants.RealmConstants;
import com.fennera.data.entities.TripLastUpdateDataModel;
import com.fennera.data.entities.network.CachedLocation;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.RecalculatedTrip;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripsSummary;
import com.fennera.data.entities.realm.RealmCachedLocation;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.data.entities.realm.RealmTripPoint;
import com.fennera.data.entities.realm.RealmTripsSummary;
import com.fennera.data.entities.realm.RealmWarningPoint;
import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.data.utils.AppUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TripsDBServiceImpl implements TripsDBService {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Only read by getTripsLastUpdate, to fetch the filter start time through AppUtils.
     */
    private Context mAppContext;
    private Gson mGson;
    /**
     * Passed unchanged to every RealmObservable call, so all methods here work on the same Realm
     * file.
     */
    private RealmConfiguration mRealmConfiguration;

    /**
     * Only stores the collaborators; no Realm is opened until a returned Flowable runs its lambda.
     */
    public TripsDBServiceImpl(Context context, Gson gson, RealmConfiguration realmConfiguration) {
        mAppContext = context;
        mGson = gson;
        mRealmConfiguration = realmConfiguration;
    }

    @Override
    public Flowable<TripsSummary> saveTripsSummary(final TripsSummary tripsSummary) {
        return RealmObservable.<TripsSummary>object(mRealmConfiguration, (realm) -> {
            realm.copyToRealmOrUpdate(new RealmTripsSummary(tripsSummary, 0L));
            return tripsSummary;
        });
    }

    @Override
    public Flowable<TripsSummary> getTripsSummary() {
        return RealmObservable.<TripsSummary>object(mRealmConfiguration, (realm) -> {
            RealmTripsSummary realmTripsSummary = realm.where(RealmTripsSummary.class).equalTo("id", (long) 0).findFirst();
            if (realmTripsSummary != null) {
                return realmTripsSummary.convert();
            } else {
                return new TripsSummary();
            }
        });
    }

    @Override
    public Flowable<Trip> saveTrip(final Trip trip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = new RealmTrip(trip);
            realmTrip = realm.copyToRealmOrUpdate(realmTrip);
            return realmTrip.convert();
        });
    }

    @Override
    public Flowable<Trip> saveGeneratedTrip(final Trip trip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = new RealmTrip(trip);
            realmTrip.setState(RealmConstants.TRIP_FINISHED);
            realmTrip.setTripLoaded(false);
            realmTrip = realm.copyToRealmOrUpdate(realmTrip);
            return realmTrip.convert();
        });
    }

    @Override
    public Flowable<List<Trip>> saveTrips(List<Trip> trips) {
        return RealmObservable.<List<Trip>>object(mRealmConfiguration, (realm) -> {
            for (Trip trip : trips) {
                RealmTrip realmTrip = new RealmTrip(trip);
                realm.copyToRealmOrUpdate(realmTrip);
            }
            return trips;
        });
    }

    @Override
    public Flowable<Boolean> addTripWarning(final long tripLocalId, Location location, int warningType) {
        return RealmObservable.<Boolean>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", tripLocalId).findFirst();
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.getWarningPoints().add(new RealmWarningPoint(tripLocalId, location, warningType));
                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<Boolean> addTripLocation(final long tripId, final Location location) {
        return RealmObservable.<Boolean>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", tripId).findFirst();
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.getTripPoints().add(new RealmTripPoint(tripId, location));
                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<Trip> addTrip(long tripId) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = new RealmTrip(tripId);
            realm.copyToRealm(realmTrip);
            return realmTrip.convert();
        });
    }

    @Override
    public Flowable<Trip> addOrUpdateTrip(Trip trip) {
        return addOrUpdateTrip(trip, true);
    }

    @Override
    public Flowable<Trip> addOrUpdateTrip(Trip trip, boolean isTripsLoaded) {
        return addOrUpdateTrip(trip, isTripsLoaded, false);
    }

    @Override
    public Flowable<Trip> addOrUpdateTrip(Trip trip, boolean isTripsLoaded, boolean isCalculatedTrip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = new RealmTrip(trip);
            realmTrip.setTripLoaded(isTripsLoaded);
            if (isCalculatedTrip) {
                realmTrip.setState(RealmConstants.TRIP_FINISHED);
            }
            RealmTrip tripToRemove = realm.where(RealmTrip.class).equalTo("startTime", trip.getStartTime()).findFirst();
            if (tripToRemove != null && tripToRemove.isValid()) {
                tripToRemove.deleteFromRealm();
            }
            RealmResults<RealmTripPoint> tripPoints = realm.where(RealmTripPoint.class).equalTo("tripId", trip.getId()).findAll();
            if (tripPoints != null && tripPoints.isValid()) {
                tripPoints.deleteAllFromRealm();
            }
            RealmResults<RealmWarningPoint> warningPoints = realm.where(RealmWarningPoint.class).equalTo("tripId", trip.getId()).findAll();
            if (warningPoints != null && warningPoints.isValid()) {
                warningPoints.deleteAllFromRealm();
            }
            realmTrip = realm.copyToRealmOrUpdate(realmTrip);
            return realmTrip.convert();
        });
    }

    @Override
    public Flowable<List<Trip>> getTripsByTypeWithSizeLimit(final boolean autoclassify, final String type, final Integer limit, final Long minStartTime, final Long maxEndTime) {
        return RealmObservable.<List<Trip>>object(mRealmConfiguration, (realm) -> {
            RealmQuery<RealmTrip> realmQuery = realm.where(RealmTrip.class)
                    .equalTo("state", RealmConstants.TRIP_READY)
                    .equalTo("autoclassify", autoclassify);
            if (!TextUtils.isEmpty(type)) {
                realmQuery = realmQuery.equalTo("tripType", type.toUpperCase());
            }
            RealmResults<RealmTrip> realmTrips = realmQuery.findAll();
            List<Trip> trips = new ArrayList<>();
            if (realmTrips != null && realmTrips.size() > 0) {
                Log.d(TAG, "getTripsByType -> realmTrips.size: " + realmTrips.size());
                for (RealmTrip realmTrip : realmTrips) {
                    if (minStartTime != null && maxEndTime != null) {
                        if (TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getStartTime()).getMillis() >= minStartTime
                                && TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getEndTime()).getMillis() <= maxEndTime) {
                            Log.d(TAG, "getTripsByType -> add trip -> realmTrip.getStartTime(): " +
                                    realmTrip.getStartTime() + "(" + TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getStartTime()).getMillis() + ")" +
                                    ", realmTrip.getEndTime(): " +
                                    realmTrip.getEndTime() + "(" + TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getEndTime()).getMillis() + ")");
                            trips.add(realmTrip.convert());
                        }
                    } else if (minStartTime != null) {
                        if (TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getStartTime()).getMillis() >= minStartTime) {
                            Log.d(TAG, "getTripsByType -> add trip -> realmTrip.getStartTime(): " +
                                    realmTrip.getStartTime() + "(" + TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getStartTime()).getMillis() + ")");
                            trips.add(realmTrip.convert());
                        }
                    } else if (maxEndTime != null) {
                        if (TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getEndTime()).getMillis() <= maxEndTime) {
                            Log.d(TAG, "getTripsByType -> add trip -> realmTrip.getEndTime(): " +
                                    realmTrip.getEndTime() + "(" + TimestampUtils.getDateTimeFromUTCWithOffset(realmTrip.getEndTime()).getMillis() + ")");
                            trips.add(realmTrip.convert());
                        }
                    } else {
                        trips.add(realmTrip.convert());
                    }
                    // The check runs after each trip has been considered, so a limit of 0 or below
                    // still lets the first trip through before breaking. With limit 2 and three
                    // matching trips, the third is never read.
                    if (limit != null && trips.size() >= limit) {
                        // only 'limit' number of trips should be returned
                        break;
                    }
                }
            } else {
                Log.d(TAG, "getTripsByType -> " + ((realmTrips != null) ? " realmTrips.size: 0" : "realmTrips == null"));
            }
            return trips;
        });
    }

    @Override
    public Flowable<Trip> getTripById(final long tripId) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip trip = realm.where(RealmTrip.class).equalTo("id", tripId).or().equalTo("localId", tripId).findFirst();
            if (trip != null) {
                return trip.convert();
            } else {
                return new Trip();
            }
        });
    }

    @Override
    public Flowable<Double> getTripDistance(long tripId) {
        return RealmObservable.<Double>object(mRealmConfiguration, (realm) -> {
            double distance = 0;
            RealmTrip realmTrip = realm
                    .where(RealmTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();
            if (realmTrip != null && realmTrip.isValid()) {
                RealmList<RealmTripPoint> points = realmTrip.getTripPoints();
                // idx advances once per pass, so each pass pairs point idx with idx + 1. For
                // points A, B, C the passes add A to B and B to C, and the last pass reads C alone
                // and adds nothing.
                for (int idx = 0; idx < points.size(); ) {
                    Location pointA = new Location("pointA");
                    pointA.setLatitude(points.get(idx).getLat());
                    pointA.setLongitude(points.get(idx).getLon());
                    idx++;
                    if (idx < points.size()) {
                        Location pointB = new Location("pointB");
                        pointB.setLatitude(points.get(idx).getLat());
                        pointB.setLongitude(points.get(idx).getLon());
                        distance += pointA.distanceTo(pointB);
                    }
                }
            }
            return (distance / 1000);
        });
    }

    @Override
    public Flowable<Trip> updateLogTripType(long tripId, String tripType, long tripPurposeId) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmLogTrip realmLogTrip = realm
                    .where(RealmLogTrip.class)
                    .equalTo("id", tripId)
                    .findFirst();
            if (realmLogTrip != null && realmLogTrip.isValid()) {
                realmLogTrip.setTripType(tripType);
                realmLogTrip.setPurposeId(tripPurposeId);
                realm.copyToRealmOrUpdate(realmLogTrip);
                return realmLogTrip.convert();
            } else {
                RealmTrip realmTrip = realm
                        .where(RealmTrip.class)
                        .equalTo("localId", tripId)
                        .findFirst();
                if (realmTrip != null && realmTrip.isValid()) {
                    // Only the purpose id is compared, so a call with the same purpose but a
                    // different type leaves the stored type unchanged.
                    if (realmTrip.getPurposeId() == tripPurposeId) {
                        // no need to update
                        return realmTrip.convert();
                    }
                    realmTrip.setTripType(tripType);
                    realmTrip.setPurposeId(tripPurposeId);
                    realm.copyToRealmOrUpdate(realmTrip);
                    return realmTrip.convert();
                } else {
                    return new Trip();
                }
            }
        });
    }

    @Override
    public Flowable<Boolean> updateTrip(long tripId, final String endTime, final double distance, final double slowTraffic, final float maxSpeed, final Location endPointLocation) {
        return RealmObservable.<Boolean>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", tripId).findFirst();
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.setEndTime(endTime);
                realmTrip.setState(RealmConstants.TRIP_FINISHED);
                realmTrip.setTripLoaded(false);
                realmTrip.setDistance(distance);
                realmTrip.setMaxSpeed(maxSpeed);
                realmTrip.setSlowTrafficTime(slowTraffic);
                // A supplied end point is appended as a warning point with type 0 under the same
                // trip id.
                if (endPointLocation != null) {
                    RealmWarningPoint warningPoint = new RealmWarningPoint(
                            tripId,
                            endPointLocation,
                            0
                    );
                    realmTrip.getWarningPoints().add(warningPoint);
                }
                realm.copyToRealmOrUpdate(realmTrip);
                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<List<Trip>> getNotUploadedTrips() {
        return RealmObservable.list(mRealmConfiguration, (realm) -> {
            RealmResults<RealmTrip> realmTrips = realm
                    .where(RealmTrip.class)
                    .equalTo("state", RealmConstants.TRIP_FINISHED)
                    .equalTo("tripLoaded", false)
                    .sort("startTime", Sort.ASCENDING)
                    .findAll();
            Log.d(TAG, "getNotUploadedTrips -> realmTrips != null: " + (realmTrips != null));

            List<Trip> trips = new ArrayList<>();
            if (realmTrips != null && realmTrips.isValid()) {
                Log.d(TAG, "getNotUploadedTrips -> realmTrips.size(): " + realmTrips.size());
                for (RealmTrip realmTrip : realmTrips) {
                    Log.d(TAG, "getNotUploadedTrips ->  realmTrip: " + realmTrip);
                    trips.add(realmTrip.convert());
                }
                Log.d(TAG, "getNotUploadedTrips -> trips.size(): " + trips.size());

                // get list of unreal trips (that we should remove)
                if (trips.size() != 0) {
                    for (Iterator<Trip> iterator = trips.iterator(); iterator.hasNext(); ) {
                        Trip trip = iterator.next();
                        // The sum is a long, so each float speed is added and then truncated:
                        // speeds 10.6 and 20.7 give 10 and then 30, and the integer division gives
                        // an average of 15.
                        long sum = 0;
                        for (float val : trip.getSpeeds()) {
                            sum += val;
                        }
                        long average;
                        if (trip.getSpeeds().size() == 0) {
                            average = 0;
                        } else {
                            average = sum / trip.getSpeeds().size();
                        }
                        List<LatLng> coords = PolyUtil.decode(trip.getPolyline());


                        // remove unreal trips
                        if (trip.getDistance() < Constants.MIN_DISTANCE_FOR_UPLOAD_TO_SERVER) {
                            // Every trip below the minimum distance leaves the returned list; only
                            // those that also average above the speed threshold or decode to too
                            // few polyline points are deleted from Realm. Short trips that pass
                            // both checks stay stored but are not returned.
                            if (average > Constants.AIRPLANE_SPEED_THRESHOLD || coords.size() < Constants.MIN_COUNT_LOCATION_POINTS) {
                                RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", trip.getId()).findFirst();
                                if (realmTrip != null && realmTrip.isValid()) {
                                    Log.d(TAG, "getNotUploadedTrips -> remove realmTrip: " + realmTrip);
                                    realmTrip.deleteFromRealm();
                                }
                            }
                            Log.d(TAG, "getNotUploadedTrips -> remove(" + trip + ")");
                            // Removing through the iterator is what allows dropping entries while
                            // walking the same list.
                            iterator.remove();
                        }
                    }
                }
            }
            Log.d(TAG, "getNotUploadedTrips -> return trips.size(): " + trips.size());
            return trips;
        });
    }

    @Override
    public Flowable<Trip> createRoundTrip(Trip trip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", trip.getId()).findFirst();
            Log.d(TAG, "createRoundTrip -> realmTrip: " + realmTrip);
            if (realmTrip != null && realmTrip.isValid()) {
                RealmLogTrip realmLogTrip = new RealmLogTrip(realmTrip.convert().createRoundTrip(), true);
                realm.copyToRealm(realmLogTrip);
                return realmLogTrip.convert();
            } else {
                Log.e(TAG, "createRoundTrip -> realmTrip is not valid");
                return new Trip();
            }
        });
    }

    @Override
    public Flowable<Trip> getPreviousRecordedTrip(final String currentTripEndTime) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            // State 1 trips are excluded. Going newest start first, the first trip whose end is
            // strictly before the given time is returned; otherwise an empty Trip.
            RealmResults<RealmTrip> trips = realm
                    .where(RealmTrip.class)
                    .notEqualTo("state", RealmConstants.TRIP_ACTIVE)
                    .sort("startTime", Sort.DESCENDING)
                    .findAll();
            Log.d(TAG, "getPreviousRecordedTrip -> endTime: " + currentTripEndTime);
            for (RealmTrip trip : trips) {
                Log.d(TAG, "getPreviousRecordedTrip -> realmTrip.getEndTime(): " + trip.getEndTime() + ", realmTrip: " + trip);
                // Both end times go through the same offset conversion. Example: trips starting at
                // 10:00 (ending 10:30) and 09:00 (ending 09:20) with a given end of 10:15 skip the
                // 10:00 trip because 10:30 is not earlier, and return the 09:00 trip.
                if (TimestampUtils.convertToTimestampWithOffset(trip.getEndTime()) < TimestampUtils.convertToTimestampWithOffset(currentTripEndTime)) {
                    return trip.convert();
                }
            }
            return new Trip();
        });
    }

    @Override
    public Flowable<Boolean> deleteTrip(long tripId) {
        return RealmObservable.<Boolean>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm.where(RealmTrip.class).equalTo("id", tripId).findFirst();
            if (realmTrip != null && realmTrip.isValid()) {
                realmTrip.deleteFromRealm();
                return true;
            }
            return false;
        });
    }

    @Override
    public Flowable<TripLastUpdateDataModel> getTripsLastUpdate() {
        return RealmObservable.<TripLastUpdateDataModel>object(mRealmConfiguration, (realm) -> {
            long lastUpdatedAt = AppUtils.getStartTimeFromFilter(mAppContext);
            long lastCreatedAt = AppUtils.getStartTimeFromFilter(mAppContext);
            long currentTime = System.currentTimeMillis();
            // look back at most 60 days
            if (currentTime - lastCreatedAt > 5184000000L) {
                lastCreatedAt = currentTime - 5184000000L;
            }

            List<Trip> trips = getUploadedTrips(realm);
            if (trips != null) {
                // Trips come in start-time order, not updatedAt order. The first trip replaces
                // both values, which also discards the 60-day clamp. After that, any updatedAt
                // below the running maximum lowers lastCreatedAt when smaller, and any other
                // raises lastUpdatedAt. With no uploaded trips, lastUpdatedAt stays at the filter
                // value.
                for (Trip trip : trips) {
                    long updatedAt = TimestampUtils.convertToTimestamp(trip.getUpdatedAt());
                    // The first-trip branch is recognized by lastUpdatedAt still equalling a fresh
                    // filter value. Example with updatedAt values 100, 300, 200: the first sets
                    // both to 100, 300 raises lastUpdatedAt, and 200 is below 300 so lastCreatedAt
                    // stays min(100, 200) = 100, giving (300, 100).
                    if (lastUpdatedAt == AppUtils.getStartTimeFromFilter(mAppContext)) {
                        lastUpdatedAt = updatedAt;
                        lastCreatedAt = lastUpdatedAt;
                    } else {
                        if (updatedAt < lastUpdatedAt) {
                            lastCreatedAt = Math.min(lastCreatedAt, updatedAt);
                        } else {
                            lastUpdatedAt = updatedAt;
                        }
                    }
                }
            }
            return new TripLastUpdateDataModel(lastUpdatedAt, lastCreatedAt);
        });
    }

    @Override
    public Flowable<Trip> updateTripsDistanceAndPolyline(final Trip originalTrip, final RecalculatedTrip recalculatedTrip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            RealmTrip realmTrip = realm
                    .where(RealmTrip.class)
                    .equalTo("id", originalTrip.getId())
                    .or()
                    .equalTo("localId", originalTrip.getId())
                    .findFirst();

            if (realmTrip != null && realmTrip.isValid()) {

                // map distance field
                realmTrip.setDistance(recalculatedTrip.getDistance());

                // map polyline field
                realmTrip.setPolyline(recalculatedTrip.getPolyline());

                // map tripPoints field
                RealmList<RealmTripPoint> tripPoints = new RealmList<>();
                // The old track is replaced entirely by points decoded from the new polyline, each
                // tagged with the original trip id and the same default speed. An empty polyline
                // leaves the trip with no points.
                List<LatLng> routePoints = PolyUtil.decode(recalculatedTrip.getPolyline());
                for (LatLng point : routePoints) {
                    tripPoints.add(new RealmTripPoint(originalTrip.getId(),
                            point.latitude,
                            point.longitude,
                            Constants.DEFAULT_RECALC_TRIP_SPEED));    // 35 km/h
                }
                realmTrip.setTripPoints(tripPoints);

                realmTrip = realm.copyToRealmOrUpdate(realmTrip);

                return realmTrip.convert();
            } else {
                return new Trip();
            }
        });
    }

    @Override
    public Flowable<CachedLocation> getAddress(Location location) {
        return RealmObservable.<CachedLocation>object(mRealmConfiguration, (realm) -> {
            // bounding box of roughly 100 m around the location
            RealmResults<RealmCachedLocation> realmLocations = realm
                    .where(RealmCachedLocation.class)
                    .between("longitude", location.getLongitude() - 0.0014616677629174888,
                            location.getLongitude() + 0.0014616677629174888)
                    .and()
                    .between("latitude", location.getLatitude() - 0.0008998227349212206,
                            location.getLatitude() + 0.0008998227349212206)
                    .findAll();
            if (realmLocations == null || realmLocations.size() == 0) {
                return new CachedLocation();
            } else {
                RealmCachedLocation closestLocation = realmLocations.get(0);
                float closestDistanceFound = closestLocation.getLocation().distanceTo(location);
                for (RealmCachedLocation realmLocation : realmLocations) {
                    float distance = realmLocation.getLocation().distanceTo(location);
                    // The strict comparison keeps the earlier of two equally close entries.
                    if (distance < closestDistanceFound) {
                        closestDistanceFound = distance;
                        closestLocation = realmLocation;
                    }
                }
                if (closestDistanceFound > Constants.MAX_DISTANCE_TO_USE_CACHED_LOCATION) {
                    return new CachedLocation();
                }
                return closestLocation.convert();
            }
        });
    }

    @Override
    public Flowable<Trip> saveAddress(final Trip trip) {
        return RealmObservable.<Trip>object(mRealmConfiguration, (realm) -> {
            saveAddressToCache(realm, trip);
            long count = realm.where(RealmCachedLocation.class).count();
            // The count is taken after the insert, and the excess is removed oldest creationTime
            // first. With a limit of 100 and 102 entries, two are deleted; at exactly the limit
            // none are.
            if (count >= Constants.MAX_CACHED_LOCATIONS_QUANTITY) {
                RealmResults<RealmCachedLocation>  locations = realm.where(RealmCachedLocation.class).sort("creationTime").findAll();
                for (int i = 0; i < count - Constants.MAX_CACHED_LOCATIONS_QUANTITY; i++) {
                    RealmObject.deleteFromRealm(locations.first());
                }
            }
            return trip;
        });
    }

    @Override
    public Flowable<List<Trip>> saveTripAddressesIfNecessary(final List<Trip> trips, List<LocationAddress> locationAddresses) {
        return RealmObservable.<List<Trip>>object(mRealmConfiguration, (realm) -> {
            if (realm.where(RealmCachedLocation.class).count() > 20) {
                // addresses are only cached while the cache holds at most 20 locations
                return trips;
            }
            tripLoop:
            for (Trip trip : trips) {
                for (LocationAddress locationAddress : locationAddresses) {
                    if (locationAddress.getName().equals(trip.getDepartureAddress()) || locationAddress.getName().equals(trip.getDestinationAddress())) {
                        continue tripLoop;
                    }
                }
                saveAddressToCache(realm, trip);
            }
            return trips;
        });
    }

    @Override
    public Flowable<List<CachedLocation>> getCachedLocations() {
        return RealmObservable.<List<CachedLocation>>object(mRealmConfiguration, (realm) -> {
            RealmResults<RealmCachedLocation> realmLocations = realm.where(RealmCachedLocation.class).findAll();
            if (realmLocations != null && realmLocations.size() != 0) {
                List<CachedLocation> locations = new ArrayList<>();
                for (RealmCachedLocation realmLocation : realmLocations) {
                    locations.add(realmLocation.convert());
                }
                return locations;
            }
            return new ArrayList<>();
        });
    }

    /**
     * Finished or otherwise non-active trips already loaded, in ascending start time. The result
     * is never null; with no match it is an empty list.
     */
    private List<Trip> getUploadedTrips(Realm realm) {
        RealmResults<RealmTrip> realmTrips = realm
                .where(RealmTrip.class)
                .notEqualTo("state", RealmConstants.TRIP_ACTIVE)
                .equalTo("tripLoaded", true)
                .sort("startTime", Sort.ASCENDING)
                .findAll();
        List<Trip> trips = new ArrayList<>();
        if (realmTrips != null && realmTrips.isValid()) {
            for (RealmTrip realmTrip : realmTrips) {
                trips.add(realmTrip.convert());
            }
        }
        return trips;
    }

    /**
     * Start and end are checked and stored one after another, so a trip whose end coordinates
     * equal its start adds a single entry. The entity constructor takes longitude before latitude,
     * the reverse of isLocationAlreadySaved, and creationTime is what saveAddress trims by.
     */
    private void saveAddressToCache(Realm realm, Trip trip) {
        if (!isLocationAlreadySaved(realm, trip.getStartPointLatitude(), trip.getStartPointLongitude())) {
            realm.copyToRealm(new RealmCachedLocation(
                    trip.getDepartureAddress(),
                    trip.getStartPointLongitude(),
                    trip.getStartPointLatitude(),
                    System.currentTimeMillis()
            ));
        }
        if (!isLocationAlreadySaved(realm, trip.getEndPointLatitude(), trip.getEndPointLongitude())) {
            realm.copyToRealm(new RealmCachedLocation(
                    trip.getDestinationAddress(),
                    trip.getEndPointLongitude(),
                    trip.getEndPointLatitude(),
                    System.currentTimeMillis()
            ));
        }
    }

    /**
     * Exact double equality on both coordinates, so a point off by any fraction counts as new;
     * nearby matches are found only by the box search in getAddress.
     */
    private boolean isLocationAlreadySaved(Realm realm, double lat, double lon) {
        return realm
                .where(RealmCachedLocation.class)
                .equalTo("longitude", lon)
                .and()
                .equalTo("latitude", lat)
                .findFirst() != null;
    }

}
