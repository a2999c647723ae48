// Stand-in for the Google Maps SDK's MarkerOptions (play-services-maps): where GoogleMap.addMarker
// places a marker. Icon and anchor only matter for drawing, which the stand-in does not do.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
