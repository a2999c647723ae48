package com.fennera.data.entities.network;

import java.util.List;

/**
 * Holds one page of trips under "trips", or an error list. The error constructor leaves the trips
 * null.
 */
public class TripsResponseBody {

    private List<Trip> trips;

    private List<String> errors;

    public TripsResponseBody() {
    }

    public TripsResponseBody(List<String> errors) {
        this.errors = errors;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "TripsResponseBody{" +
                "trips=" + (trips != null ? trips.size() + " trips" : "null") +
                ", errors=" + errors +
                '}';
    }
}
