/*
 * Moves a named saved place between Gson JSON, under the keys id, name, address, lat and lon, and
 * Android Parcels. writeToParcel and the Parcel constructor handle the fields in one shared order.
 * compareTo orders places by name alone and looks at no other field.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A location the user saved under a name. Locations sort by name, ignoring case. A new location
 * has id 0 until the server gives it one.
 */
public class LocationAddress implements Comparable<LocationAddress>, Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    public LocationAddress() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    @Override
    public int compareTo(LocationAddress other) {
        // Null names are compared as empty strings, so they sort before any named location. For
        // example, "Office", null and "home" sort as null, "home", "Office", because case is
        // ignored and h comes before o.
        return String.CASE_INSENSITIVE_ORDER.compare(name != null ? name : "",
                other.getName() != null ? other.getName() : "");
    }

    @Override
    public String toString() {
        return "LocationAddress{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, address, lat, lon must match the read order in the Parcel
        // constructor, since a Parcel stores values by position.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Strings may come back null when
     * null was written.
     */
    protected LocationAddress(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Android uses this static field, which must keep the name CREATOR, to rebuild instances and
     * arrays of them from a Parcel.
     */
    public static final Creator<LocationAddress> CREATOR = new Creator<LocationAddress>() {
        @Override
        public LocationAddress createFromParcel(Parcel source) {
            return new LocationAddress(source);
        }

        @Override
        public LocationAddress[] newArray(int size) {
            return new LocationAddress[size];
        }
    };
}
