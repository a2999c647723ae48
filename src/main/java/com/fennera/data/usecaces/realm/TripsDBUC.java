/*
 * Serves trip data by delegating nearly every method to TripsDBService and returning its Flowable
 * unchanged. getFakeTrips and getFakeTrip instead build sample trips in memory without touching
 * the service, and getTripsByType is a thin variant of the size-limited query.
 */
package com.fennera.data.usecaces.realm;

import android.location.Location;
import android.text.format.DateUtils;

import com.fennera.data.entities.TripLastUpdateDataModel;
import com.fennera.data.entities.network.CachedLocation;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.RecalculatedTrip;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripsSummary;
import com.fennera.data.services.realm.TripsDBService;
import com.fennera.data.usecaces.UseCase;
import com.fennera.utilities.old.TimestampUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TripsDBUC extends UseCase {

    /**
     * Used by every method except the fake-trip builders; set once in the constructor and never
     * reassigned here.
     */
    private TripsDBService mTripsDBService;

    public TripsDBUC(TripsDBService tripsDBService) {
        mTripsDBService = tripsDBService;
    }

    public Flowable<TripsSummary> saveTripsSummary(TripsSummary tripsSummary) {
        return mTripsDBService.saveTripsSummary(tripsSummary);
    }

    public Flowable<TripsSummary> getTripsSummary() {
        return mTripsDBService.getTripsSummary();
    }

    public Flowable<Trip> saveTrip(Trip trip) {
        return mTripsDBService.saveTrip(trip);
    }

    public Flowable<Trip> saveGeneratedTrip(Trip trip) {
        return mTripsDBService.saveGeneratedTrip(trip);
    }

    public Flowable<List<Trip>> saveTrips(List<Trip> trips) {
        return mTripsDBService.saveTrips(trips);
    }

    public Flowable<Boolean> addTripWarning(long tripId, Location location, int warningTypeId) {
        return mTripsDBService.addTripWarning(tripId, location, warningTypeId);
    }

    public Flowable<Boolean> addTripLocation(long tripId, Location location) {
        return mTripsDBService.addTripLocation(tripId, location);
    }

    /**
     * Takes a start time rather than a trip id, unlike TrackerDBUC.addTrip.
     */
    public Flowable<Trip> addTrip(long startTime) {
        return mTripsDBService.addTrip(startTime);
    }

    /**
     * Each addOrUpdateTrip overload calls the service overload with the same arguments; this class
     * supplies no defaults for the missing flags.
     */
    public Flowable<Trip> addOrUpdateTrip(Trip newTrip) {
        return mTripsDBService.addOrUpdateTrip(newTrip);
    }

    public Flowable<Trip> addOrUpdateTrip(Trip newTrip, boolean isTripsLoaded) {
        return mTripsDBService.addOrUpdateTrip(newTrip, isTripsLoaded);
    }

    public Flowable<Trip> addOrUpdateTrip(Trip newTrip, boolean isTripsLoaded, boolean isCalculatedTrip) {
        return mTripsDBService.addOrUpdateTrip(newTrip, isTripsLoaded, isCalculatedTrip);
    }

    /**
     * Routes to the size-limited service query with null as the size argument, where
     * getTripsByTypeWithSizeLimit passes its int autoboxed; minimum and maximum are forwarded as
     * given and may be null.
     */
    public Flowable<List<Trip>> getTripsByType(boolean autoclassify, String tripType, Long minimum, Long maximum) {
        return mTripsDBService.getTripsByTypeWithSizeLimit(autoclassify, tripType, null, minimum, maximum);
    }

    public Flowable<List<Trip>> getTripsByTypeWithSizeLimit(boolean autoclassify, String tripType, int size,
                                                            Long minimum, Long maximum) {
        return mTripsDBService.getTripsByTypeWithSizeLimit(autoclassify, tripType, size, minimum, maximum);
    }

    public Flowable<Trip> getTripById(long tripId) {
        return mTripsDBService.getTripById(tripId);
    }

    public Flowable<Double> getTripDistance(long tripId) {
        return mTripsDBService.getTripDistance(tripId);
    }

    public Flowable<Trip> updateLogTripType(long tripId, String type, long purposeId) {
        return mTripsDBService.updateLogTripType(tripId, type, purposeId);
    }

    public Flowable<Boolean> updateTrip(long tripId, String endTime, double distance, double slowTrafficTime,
                                        float maxSpeed, Location endTripLocation) {
        return mTripsDBService.updateTrip(tripId, endTime, distance, slowTrafficTime, maxSpeed, endTripLocation);
    }

    public Flowable<List<Trip>> getNotUploadedTrips() {
        return mTripsDBService.getNotUploadedTrips();
    }

    public Flowable<Trip> createRoundTrip(Trip trip) {
        return mTripsDBService.createRoundTrip(trip);
    }

    public Flowable<Trip> updateTripsDistanceAndPolyline(Trip trip, RecalculatedTrip recalculatedTrip) {
        return mTripsDBService.updateTripsDistanceAndPolyline(trip, recalculatedTrip);
    }

    /**
     * Builds a one-element list and takes index 0, which cannot fail because getFakeTrips(1)
     * always adds exactly one trip.
     */
    public Flowable<Trip> getFakeTrip() {
        return getFakeTrips(1).map(trips -> trips.get(0));
    }

    /**
     * The list is built eagerly when this method is called, not on subscription, so every
     * subscriber sees the same trips and the same now; Flowable.just emits it once and completes.
     * A count of zero or less gives an empty list.
     */
    public Flowable<List<Trip>> getFakeTrips(int count) {
        List<Trip> trips = new ArrayList<>();
        // Each fake trip lasts 30 minutes: 30 * 60,000 = 1,800,000 ms.
        long tripInterval = 30 * DateUtils.MINUTE_IN_MILLIS;
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            // Trips are laid back to back, oldest first, the last ending at now. With count = 3,
            // trip 0 starts at now - 5,400,000 ms, trip 1 at now - 3,600,000, trip 2 at now -
            // 1,800,000. The product is computed in long because tripInterval is long.
            long startTime = now - (count - i) * tripInterval;
            Trip trip = new Trip();
            // The start time in milliseconds doubles as the id, so trips from one call get
            // distinct ids, but two calls in the same millisecond could repeat them.
            trip.setId(startTime);
            trip.setUserId(877L);
            trip.setVehicleId(1229L);
            trip.setTripType("unclassified");
            // Start and end are epoch milliseconds converted by
            // TimestampUtils.convertFromTimestampWithOffset before being set.
            trip.setStartTime(TimestampUtils.convertFromTimestampWithOffset(startTime));
            trip.setEndTime(TimestampUtils.convertFromTimestampWithOffset(startTime + tripInterval));
            trip.setPolyline("egeoHsxxqCn@Pi@nC{@hF}@|GUfBg@bCcAbFMjAC\\kC|AgBdAGEMxES|Ae@nBc@vBi@hCWlBg@" +
                    "jFi@zEEjAAtCd@tJLlAu@JqARKB]\\_@X[FYGu@c@k@Ic@?Bb@Dz@RdAp@nCPx@TxABr@OfGe@nJK|B@fEEt@EjEQ`@Y\\m@" +
                    "h@Sb@Kj@]fBBRBPJXRZn@KhCg@`Aa@");
            // Every fake trip gets the same 61 zero speeds, along with the same fixed user,
            // vehicle, type, polyline and distance.
            List<Float> speeds = new ArrayList<>();
            for (int j = 0; j < 61; j++) {
                speeds.add(0.0f);
            }
            trip.setSpeeds(speeds);
            trip.setDistance(2.566);
            trips.add(trip);
        }
        return Flowable.just(trips);
    }

    public Flowable<Trip> getPreviousRecordedTrip(String currentTripEndTime) {
        return mTripsDBService.getPreviousRecordedTrip(currentTripEndTime);
    }

    public Flowable<Boolean> deleteTrip(long tripId) {
        return mTripsDBService.deleteTrip(tripId);
    }

    public Flowable<TripLastUpdateDataModel> getTripsLastUpdate() {
        return mTripsDBService.getTripsLastUpdate();
    }

    public Flowable<CachedLocation> getAddress(Location location) {
        return mTripsDBService.getAddress(location);
    }

    public Flowable<Trip> saveAddress(Trip trip) {
        return mTripsDBService.saveAddress(trip);
    }

    public Flowable<List<CachedLocation>> getCachedLocations() {
        return mTripsDBService.getCachedLocations();
    }

    public Flowable<List<Trip>> saveTripAddressesIfNecessary(List<Trip> trips, List<LocationAddress> locationAddresses) {
        return mTripsDBService.saveTripAddressesIfNecessary(trips, locationAddresses);
    }
}
