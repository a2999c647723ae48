// Stand-in for the Google Maps SDK's Polyline (play-services-maps): a line kept by the stand-in
// GoogleMap, with its points, colour and width.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Caps only shape the drawn ends, which the stand-in does not draw.
     */
    public void setStartCap(Cap startCap) {
    }
}
