/*
 * Persists a location address as a Realm record and maps it to and from the network
 * LocationAddress type. The copying constructor and convert() move the same five fields, id, name,
 * address, lat and lon, so a round trip reproduces all of them. The empty constructor exists
 * because Realm creates instances itself and needs one.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.LocationAddress;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAddress extends RealmObject {

    /**
     * Primary key copied straight from LocationAddress.getId(), so it must be unique among stored
     * addresses.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String address;
    private double lat;
    private double lon;

    public RealmAddress() {
    }

    public RealmAddress(LocationAddress locationAddress) {
        setId(locationAddress.getId());
        setName(locationAddress.getName());
        setAddress(locationAddress.getAddress());
        setLat(locationAddress.getLat());
        setLon(locationAddress.getLon());
    }

    /**
     * Builds a new plain LocationAddress instead of returning this Realm object, so callers get an
     * independent copy of the five values.
     */
    public LocationAddress convert() {
        LocationAddress locationAddress = new LocationAddress();

        locationAddress.setId(getId());
        locationAddress.setName(getName());
        locationAddress.setAddress(getAddress());
        locationAddress.setLat(getLat());
        locationAddress.setLon(getLon());

        return locationAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
