// Stand-in for the Google Maps SDK's PolylineOptions (play-services-maps): the points, colour and
// width of a line that GoogleMap.addPolyline adds. Caps only shape the drawn ends, which the
// stand-in does not draw.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions endCap(Cap endCap) {
        return this;
    }
}
