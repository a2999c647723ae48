/*
 * Read-only holder that Gson fills from the JSON key address. Nothing in the class sets the field,
 * so code only reads what the reply carried.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

/**
 * The address the server found for a point.
 */
public class ReverseGeocoding {

    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "ReverseGeocoding{" +
                "address='" + address + '\'' +
                '}';
    }
}
