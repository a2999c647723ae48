/*
 * Stores one warning point, made of a type and a latitude/longitude pair, tagged with a trip id,
 * as a Realm object. It can be built from a network WarningPoint or from an Android Location plus
 * a type, and convert() turns it back into a WarningPoint. The public getters and setters go
 * through the realmGet$/realmSet$ accessors. On a plain instance those accessors read and write
 * the fields directly, while a Realm proxy subclass can route them to the database instead.
 */
package com.fennera.data.entities.realm.tracker;

import android.location.Location;

import com.fennera.data.entities.network.WarningPoint;

import io.realm.RealmObject;
import io.realm.com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLogWarningPoint extends RealmObject
        implements com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxyInterface {
    private int type;
    private double latitude;
    private double longitude;
    private long tripId;


    public RealmLogWarningPoint() {
        // Only a Realm proxy instance gets its object context injected here; a plainly constructed
        // object skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmLogWarningPoint(long tripId, WarningPoint warningPoint) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The trip id comes from the argument, and the type and coordinates are copied from
        // warningPoint, which must not be null.
        setTripId(tripId);
        setType(warningPoint.getType());
        setLatitude(warningPoint.getLatitude());
        setLongitude(warningPoint.getLongitude());
    }

    public RealmLogWarningPoint(long tripId, Location location, int type) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only latitude and longitude are taken from location, which must not be null; any other
        // Location data is not kept.
        setTripId(tripId);
        setType(type);
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
    }

    /**
     * The trip id is not carried over, so the result holds only type and coordinates.
     */
    public WarningPoint convert() {
        WarningPoint warningPoint = new WarningPoint();
        warningPoint.setType(getType());
        warningPoint.setLatitude(getLatitude());
        warningPoint.setLongitude(getLongitude());
        return warningPoint;
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public long getTripId() {
        return realmGet$tripId();
    }

    public void setTripId(long tripId) {
        realmSet$tripId(tripId);
    }

    /**
     * These accessors touch the fields directly; the public getters and setters above all delegate
     * to them.
     */
    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public long realmGet$tripId() {
        return tripId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$tripId(long tripId) {
        this.tripId = tripId;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
