/*
 * Stores one tracked position of a trip: latitude, longitude, speed and the id of its trip. Points
 * are built either from raw values, as RealmLogTrip does when decoding a polyline, or from an
 * Android Location. They are turned back into a network TripPoint or a Location.
 */
package com.fennera.data.entities.realm.tracker;

import android.location.Location;

import com.fennera.data.entities.network.TripPoint;

import io.realm.RealmObject;

/**
 * Trip point which is used to save trip locations during trip tracking
 */
public class RealmLogTripPoint extends RealmObject {
    /**
     * Id of the owning trip; convert does not pass it to TripPoint.
     */
    private long tripId;
    private double lat;
    private double lon;
    private float speed;

    /**
     * Realm needs a public no-arg constructor to create managed instances.
     */
    public RealmLogTripPoint() {
    }

    public RealmLogTripPoint(long tripId, double lat, double lon, float speed) {
        setTripId(tripId);
        setLat(lat);
        setLon(lon);
        setSpeed(speed);
    }

    /**
     * Keeps only latitude, longitude and speed from the Location; its time, accuracy and altitude
     * are dropped.
     */
    public RealmLogTripPoint(long tripId, Location location) {
        setTripId(tripId);
        setLat(location.getLatitude());
        setLon(location.getLongitude());
        setSpeed(location.getSpeed());
    }

    public TripPoint convert() {
        TripPoint tripPoint = new TripPoint();
        tripPoint.setSpeed(this.getSpeed());
        tripPoint.setLat(this.getLat());
        tripPoint.setLon(this.getLon());
        return tripPoint;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    /**
     * Builds a new Location on each call with only coordinates and speed set, so its time and
     * accuracy stay at Location defaults.
     */
    public Location getLocation() {
        Location location = new Location("Generated location");
        location.setLongitude(this.getLon());
        location.setLatitude(this.getLat());
        location.setSpeed(this.getSpeed());
        return location;
    }

    @Override
    public String toString() {
        return "RealmTripPoint{" +
                "tripId=" + tripId +
                ", lat=" + lat +
                ", lon=" + lon +
                ", speed=" + speed +
                '}';
    }
}
