/*
 * Declares trip operations: listing and paging trips by filter, syncing with a server, creating,
 * merging, round-tripping, recalculating and deleting trips, and fetching summaries. Results go to
 * Next callbacks and failures to Error callbacks. hasRoundTrip is the exception: it returns its
 * boolean directly. getCachedLocations is the other exception: it takes no Error callback at all.
 */
package com.fennera.domain.interactors.interfaces;

import android.location.Location;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Summary;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.errors.throwable.BaseThrowable;

import java.util.List;

public interface TripsInteractor {

    void updateTripInDB(long timestamp, String endTime, double distance, double slowTrafficTime, float maxSpeed, Location endTripLocation,
                        Next<Boolean> next, Error error);

    void getCachedLocations(Next<List<Location>> next);

    void getTripsByNewFilter(boolean autoclassify, String tripType, Next<List<Trip>> next, Error error);

    void syncTripsFromServer(Next<List<Trip>> next, Error error);

    void refreshTrips(boolean autoclassify, String tripType, Next<List<Trip>> next,
                      Error error);

    /**
     * page is a plain int page number, passed with the same autoclassify and tripType filter that
     * refreshTrips takes.
     */
    void getTripsNextPage(boolean autoclassify, String tripType, final int page, Next<List<Trip>> next,
                          Error error);

    boolean hasRoundTrip(Trip trip);

    void createCustomTrip(Trip trip, Next<Trip> next, Error error);

    void mergeTrips(Trip currentTrip, Trip mergeTrip, Next<Trip> next, Error error);

    void createRoundTrip(Trip trip, Next<Trip> next, Error error);

    void changeTripType(long id, String userChoice, Next<Boolean> next, Error error);

    void recalculateTrip(Trip trip, Next<Trip> next, Error error);

    void updateTrip(Trip trip, Next<Trip> next, Error error);

    void getTripById(long id, Next<Trip> next, Error error);

    void getTripDistance(long id, Next<Double> next, Error error);

    /**
     * The result pairs a Summary with a String, both delivered together for the given filterType.
     */
    void getTripsSummaryAndCurrency(String filterType, Next<BiWrapper<Summary, String>> summaryAction, Error error);

    void deleteTrip(long tripId, Next<Boolean> isSuccessful, Error error);

    void generateTestTrip(Next<BiWrapper<User, Trip>> next, Error error);

    /**
     * These add methods take a trip id, whereas TrackerInteractor's methods of the same names take
     * a timestamp.
     */
    void addTrip(long tripId, Next<Trip> next, Error error);

    void addTripLocation(long tripId, Location location);

    void addTripWarning(long tripId, Location location, int warningType);

    /**
     * Each list entry pairs a Trip with a BaseThrowable, so one callback can report a per-trip
     * outcome of the sync.
     */
    void syncNotUploadedTrips(Next<List<BiWrapper<Trip, BaseThrowable>>> next, Error error);

    /**
     * The long[] delivered here has the same type as the startTimes argument of
     * getFirstPageTripsFromServer below.
     */
    void getFirstPageTripsFromCache(Next<long[]> next, Error error);

    void getFirstPageTripsFromServer(long[] startTimes, Next<Boolean> next, Error error);
}
