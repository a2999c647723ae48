/*
 * Declares trip-recording operations keyed by a long timestamp rather than a trip id. The methods
 * that add locations, breadcrumbs, warnings or buffered locations, or save trip info to a file,
 * take no callbacks, so the caller learns nothing of their outcome. The rest report through Next
 * and Error.
 */
package com.fennera.domain.interactors.interfaces;

import android.location.Location;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.Trip;

import java.util.List;

public interface TrackerInteractor {

    void addTrip(long timestamp, Next<Trip> next, Error error);

    void addTripLocation(long timestamp, Location location);

    void addTripBreadCrumb(long timestamp, Location location);

    void addTripWarning(long timestamp, Location location, int alert);

    void updateTrip(long timestamp, String endTime, double distance, double slowTrafficTime, float maxSpeed, Location maxSpeedLocation, Next<Boolean> next, Error error);

    void updateTripType(long timestamp, String tripType, Next<Boolean> next, Error error);

    void saveTripInfoToFile(long timestamp, List<Location> locationList);

    void addTripLocationsFromBuffer(long timestamp, List<Location> locationList);

    void getTripById(long id, Next<Trip> next, Error error);

    void getTripDistance(long id, Next<Double> next, Error error);
}
