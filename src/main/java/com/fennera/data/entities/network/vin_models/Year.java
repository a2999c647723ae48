/*
 * Read-only holder of an int year, which stays 0 unless set from outside this class.
 */
package com.fennera.data.entities.network.vin_models;

public class Year {

    private int year;

    public int getYear() {
        return year;
    }
}
