// Stand-in for the Google Maps SDK's RoundCap (play-services-maps): a round polyline end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {

    public RoundCap() {
    }
}
