// Stand-in for Places compat's Place (places-compat): a place found by the stand-in GeoDataClient,
// with its name, address and coordinates.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String name;
    private final String address;
    private final LatLng latLng;

    Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
