/*
 * Declares the operations for storing and querying trips, trip summaries, addresses and cached
 * locations. Every method returns an RxJava Flowable, so results arrive through subscription
 * rather than as direct return values.
 */
package com.fennera.data.services.realm;

import android.location.Location;

import com.fennera.data.entities.TripLastUpdateDataModel;
import com.fennera.data.entities.network.CachedLocation;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.RecalculatedTrip;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripsSummary;

import io.reactivex.Flowable;

import java.util.List;

public interface TripsDBService {

    Flowable<Trip> addTrip(long localTripId);

    /**
     * The three addOrUpdateTrip overloads differ only in the trailing flags, isTripsLoaded and
     * isCalculatedTrip.
     */
    Flowable<Trip> addOrUpdateTrip(Trip trip);

    Flowable<Trip> addOrUpdateTrip(final Trip recordedTrip, boolean isTripsLoaded);

    Flowable<Boolean> addTripWarning(final long tripId, final Location location,
                                     final int warningPointType);

    Flowable<Boolean> addTripLocation(final long localTripId, final Location location);

    /**
     * Takes a purpose id that TrackerDBServiceImpl.updateTripType does not take, and returns the
     * Trip rather than a Boolean.
     */
    Flowable<Trip> updateLogTripType(long tripId, String newTripType, long tripPurposeId);

    Flowable<Trip> addOrUpdateTrip(final Trip recordedTrip,
                                   boolean isTripsLoaded, boolean isCalculatedTrip);

    Flowable<Trip> saveTrip(Trip trip);

    Flowable<Trip> saveGeneratedTrip(final Trip trip);

    Flowable<List<Trip>> saveTrips(List<Trip> trips);

    Flowable<List<Trip>> saveTripAddressesIfNecessary(final List<Trip> trips,
                                                      List<LocationAddress> addresses);

    Flowable<Trip> saveAddress(final Trip trip);

    Flowable<Trip> createRoundTrip(Trip trip);

    Flowable<Boolean> deleteTrip(long localId);

    Flowable<TripsSummary> saveTripsSummary(final TripsSummary tripsSummary);

    Flowable<TripsSummary> getTripsSummary();

    Flowable<TripLastUpdateDataModel> getTripsLastUpdate();

    Flowable<Trip> getTripById(final long localTripId);

    /**
     * TrackerDBServiceImpl's method of the same name returns kilometres summed over consecutive
     * trip points.
     */
    Flowable<Double> getTripDistance(final long tripId);

    Flowable<Trip> getPreviousRecordedTrip(final String currentTripEndTime);

    /**
     * limit, minStartTime and maxEndTime are boxed types, so callers can pass null for them.
     */
    Flowable<List<Trip>> getTripsByTypeWithSizeLimit(boolean autoclassify,
                                                     String tripType, Integer limit, Long minStartTime
            , Long maxEndTime
    );

    Flowable<CachedLocation> getAddress(final Location location);

    Flowable<List<CachedLocation>> getCachedLocations();

    Flowable<Trip> updateTripsDistanceAndPolyline(Trip trip, RecalculatedTrip recalculatedTrip);

    Flowable<List<Trip>> getNotUploadedTrips();

    /**
     * Same parameter list as TrackerDBServiceImpl.updateTrip, which stores the last Location as a
     * warning point only when it is non-null.
     */
    Flowable<Boolean> updateTrip(long tripId, String endTime, double distance, double slowTrafficTime, float maxSpeed, Location endTripLocation);
}
