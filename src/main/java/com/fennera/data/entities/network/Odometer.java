/*
 * Maps a year and a mile count from the JSON keys year and miles; getMile and setMile read and
 * write the miles field. The no-argument constructor serves field-by-field filling, and the
 * two-argument one builds a reading directly.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

/**
 * The odometer reading of a vehicle for one year.
 */
public class Odometer {

    @SerializedName("year")
    private int year;

    @SerializedName("miles")
    private long miles;

    public Odometer() {
    }

    public Odometer(int year, long miles) {
        this.year = year;
        this.miles = miles;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public long getMile() {
        return miles;
    }

    public void setMile(long miles) {
        this.miles = miles;
    }
}
