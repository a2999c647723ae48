/*
 * Stores one recorded GPS point in Realm, built from an Android Location, and turns it into a
 * network BreadCrumb through convert(). Speed and bearing are widened from Location's float values
 * to double. The time is kept as a string made by TimestampUtils rather than as epoch
 * milliseconds. getTime() parses that string back into a long with the matching TimestampUtils
 * method.
 */
package com.fennera.data.entities.realm;

import android.location.Location;

import com.fennera.data.entities.network.BreadCrumb;
import com.fennera.utilities.old.TimestampUtils;

import io.realm.RealmObject;

public class RealmBreadCrumb extends RealmObject {

    private double latitude;
    private double longitude;
    private double speed;
    private double compass;
    /**
     * Formatted time string, not milliseconds; convert() copies it unchanged into the BreadCrumb.
     */
    private String timestamp;

    public RealmBreadCrumb() {
    }

    public RealmBreadCrumb(Location location) {
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
        setSpeed(location.getSpeed());
        // The Location's bearing is stored under the name compass.
        setCompass(location.getBearing());
        setTimestamp(TimestampUtils.convertFromTimestampWithOffset(location.getTime()));
    }

    public BreadCrumb convert() {
        BreadCrumb breadCrumb = new BreadCrumb();

        breadCrumb.setLatitude(getLatitude());
        breadCrumb.setLongitude(getLongitude());
        breadCrumb.setSpeed(getSpeed());
        breadCrumb.setCompass(getCompass());
        breadCrumb.setTimestamp(getTimestamp());

        return breadCrumb;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getCompass() {
        return compass;
    }

    public void setCompass(double compass) {
        this.compass = compass;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Worked out from the stored string on every call rather than kept as its own field.
     */
    public long getTime() {
        return TimestampUtils.convertToTimestampWithOffset(getTimestamp());
    }
}
