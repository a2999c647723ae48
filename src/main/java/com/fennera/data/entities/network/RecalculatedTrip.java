/*
 * Response holding a recomputed trip's distance as a float and its path as a polyline string, both
 * read-only.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class RecalculatedTrip {

    @SerializedName("distance")
    private float distance;

    @SerializedName("polyline")
    private String polyline;

    public float getDistance() {
        return distance;
    }

    public String getPolyline() {
        return polyline;
    }
}
