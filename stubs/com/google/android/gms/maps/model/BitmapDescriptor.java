// Stand-in for the Google Maps SDK's BitmapDescriptor (play-services-maps): the image of a marker.
// The stand-in map draws nothing, so it only records the drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
