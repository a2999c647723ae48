/*
 * Declares the storage operations for recorded trips, each keyed by a long trip id and returning a
 * Flowable. Trips are created, extended with locations, breadcrumbs and warnings, and updated with
 * end time, distance and speed figures or a type. They can also be merged or deleted, and read
 * back singly or as the set not yet uploaded. Boolean results report the outcome of an operation
 * as defined by the implementing class.
 */
package com.fennera.data.services.realm;

import android.location.Location;

import com.fennera.data.entities.network.Trip;

import io.reactivex.Flowable;

import java.util.List;

public interface TrackerDBService {

    Flowable<Trip> getLastNotValidTrip(long currentTripId);

    Flowable<Trip> getTripById(long tripId);

    Flowable<Double> getTripDistance(long tripId);

    Flowable<Boolean> deleteTrip(long tripId);

    Flowable<Trip> addTrip(long tripId);

    Flowable<Boolean> addTripLocation(long tripId, Location location);

    Flowable<Boolean> addTripBreadCrumb(long tripId, Location location);

    Flowable<Boolean> addTripLocations(long tripId, List<Location> locations);

    Flowable<Boolean> addTripLocationsFromBuffer(long tripId, List<Location> locations);

    /**
     * Takes the distance and the slow traffic time as doubles and the max speed as a float,
     * together with the max-speed Location.
     */
    Flowable<Boolean> updateTrip(
            long tripId,
            String endTime,
            double distance,
            double slowTrafficTime,
            float  maxSpeed,
            Location maxSpeedLocation);

    Flowable<Boolean> updateTripType(long tripId, String type);

    Flowable<Boolean> mergeTripsLocally(long currentTripId, long previousTripId);

    Flowable<Boolean> addTripWarning(long tripId, Location location, int warningPointType);

    Flowable<List<Trip>> getNotUploadedTrips();

}
