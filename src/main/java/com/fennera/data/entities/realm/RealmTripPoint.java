/*
 * Stores one route sample as a Realm row: trip id, latitude, longitude and speed. A point comes
 * either from explicit values, as RealmTrip does when decoding a polyline, or from an Android
 * Location, and convert() turns it into the network TripPoint. Accessors go through
 * realmGet$/realmSet$, so they also work on managed proxies.
 */
package com.fennera.data.entities.realm;

import android.location.Location;

import com.fennera.data.entities.network.TripPoint;

import io.realm.RealmObject;
import io.realm.com_fennera_data_entities_realm_RealmTripPointRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmTripPoint extends RealmObject
        implements com_fennera_data_entities_realm_RealmTripPointRealmProxyInterface {

    /**
     * Id of the owning trip; kept on the row, but convert() does not copy it.
     */
    private long tripId;
    private double lat;
    private double lon;
    private float speed;

    public RealmTripPoint() {
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the coordinates and speed directly through the realmSet$ methods that the public
     * setters also call, so the result is the same as using setLat, setLon and setSpeed.
     */
    public RealmTripPoint(long tripId, double lat, double lon, float speed) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setTripId(tripId);
        this.realmSet$lat(lat);
        this.realmSet$lon(lon);
        this.realmSet$speed(speed);
    }

    public RealmTripPoint(long tripId, Location location) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setTripId(tripId);
        this.setLat(location.getLatitude());
        this.setLon(location.getLongitude());
        // Location.getSpeed() is in metres per second and is 0 when the fix has no speed.
        this.setSpeed(location.getSpeed());
    }

    /**
     * Builds a TripPoint from speed, latitude and longitude only; the trip id is left out.
     */
    public TripPoint convert() {
        TripPoint tripPoint = new TripPoint();
        tripPoint.setSpeed(this.getSpeed());
        tripPoint.setLat(this.getLat());
        tripPoint.setLon(this.getLon());
        return tripPoint;
    }

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public double getLon() {
        return realmGet$lon();
    }

    public void setLon(double lon) {
        realmSet$lon(lon);
    }

    public float getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(float speed) {
        realmSet$speed(speed);
    }

    public long getTripId() {
        return realmGet$tripId();
    }

    public void setTripId(long tripId) {
        realmSet$tripId(tripId);
    }

    @Override
    public String toString() {
        return "RealmTripPoint{" +
                "tripId=" + realmGet$tripId() +
                ", lat=" + realmGet$lat() +
                ", lon=" + realmGet$lon() +
                ", speed=" + realmGet$speed() +
                '}';
    }

    /**
     * On an unmanaged object these methods read and write the fields directly; Realm's proxy
     * subclass overrides them for managed rows.
     */
    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public float realmGet$speed() {
        return speed;
    }

    @Override
    public long realmGet$tripId() {
        return tripId;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$tripId(long tripId) {
        this.tripId = tripId;
    }
}
