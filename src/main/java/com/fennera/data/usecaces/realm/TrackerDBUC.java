/*
 * Forwards trip-recording operations (creating a trip, appending locations, breadcrumbs and
 * warnings, finishing, merging and querying trips) to TrackerDBService, returning each Flowable
 * unchanged. Methods such as addTripLocation, updateTrip and getTripById share names with
 * TripsDBUC but go to this separate service, so the class a caller is given decides which service
 * handles the call.
 */
package com.fennera.data.usecaces.realm;

import android.location.Location;

import com.fennera.data.entities.network.Trip;
import com.fennera.data.services.realm.TrackerDBService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class TrackerDBUC extends UseCase {

    /**
     * Set once in the constructor and never reassigned here; a null service is not rejected and
     * would make the first method call throw NullPointerException.
     */
    private TrackerDBService mTrackerDBService;

    public TrackerDBUC(TrackerDBService trackerDBService) {
        mTrackerDBService = trackerDBService;
    }

    /**
     * Takes the id of the trip to create, unlike TripsDBUC.addTrip, which takes a start time.
     */
    public Flowable<Trip> addTrip(long tripId) {
        return mTrackerDBService.addTrip(tripId);
    }

    public Flowable<Boolean> addTripBreadCrumb(long tripId, Location location) {
        return mTrackerDBService.addTripBreadCrumb(tripId, location);
    }

    public Flowable<Boolean> addTripWarning(long tripId, Location location, int warningTypeId) {
        return mTrackerDBService.addTripWarning(tripId, location, warningTypeId);
    }

    public Flowable<Boolean> addTripLocation(long tripId, Location location) {
        return mTrackerDBService.addTripLocation(tripId, location);
    }

    /**
     * Sends the whole buffered list in one call, whereas addTripLocation sends a single Location.
     */
    public Flowable<Boolean> addTripLocationsFromBuffer(long tripId, List<Location> locationsBuffer) {
        return mTrackerDBService.addTripLocationsFromBuffer(tripId, locationsBuffer);
    }

    public Flowable<Boolean> updateTrip(long tripId, String endTime, double distance, double slowTrafficTime,
                                        float maxSpeed, Location maxSpeedLocation) {
        return mTrackerDBService.updateTrip(tripId, endTime, distance, slowTrafficTime, maxSpeed, maxSpeedLocation);
    }

    public Flowable<Boolean> deleteTrip(long tripId) {
        return mTrackerDBService.deleteTrip(tripId);
    }

    public Flowable<Trip> getTripById(long tripId) {
        return mTrackerDBService.getTripById(tripId);
    }

    public Flowable<Double> getTripDistance(long tripId) {
        return mTrackerDBService.getTripDistance(tripId);
    }

    public Flowable<List<Trip>> getNotUploadedTrips() {
        return mTrackerDBService.getNotUploadedTrips();
    }

    /**
     * ignoreTripId is forwarded as given; this class does no filtering of the result itself.
     */
    public Flowable<Trip> getLastNotValidTrip(long ignoreTripId) {
        return mTrackerDBService.getLastNotValidTrip(ignoreTripId);
    }

    /**
     * Argument order matters: currentTripId first, then previousTripId, both passed through
     * unchanged.
     */
    public Flowable<Boolean> mergeTripsLocally(long currentTripId, long previousTripId) {
        return mTrackerDBService.mergeTripsLocally(currentTripId, previousTripId);
    }

    public Flowable<Boolean> updateTripType(long tripId, String type) {
        return mTrackerDBService.updateTripType(tripId, type);
    }
}
