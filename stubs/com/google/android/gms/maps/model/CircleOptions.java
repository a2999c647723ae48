// Stand-in for the Google Maps SDK's CircleOptions (play-services-maps): centre and radius in
// metres of a circle that GoogleMap.addCircle adds. Colours only matter for drawing, which the
// stand-in does not do.
package com.google.android.gms.maps.model;

public final class CircleOptions {

    LatLng center;
    double radius;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }
}
