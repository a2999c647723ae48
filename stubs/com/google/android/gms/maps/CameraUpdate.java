// Stand-in for the Google Maps SDK's CameraUpdate (play-services-maps): a camera move that
// GoogleMap.moveCamera/animateCamera applies. Made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    /**
     * A NaN zoom keeps the current zoom. With bounds, target and zoom come from the bounds.
     */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(GoogleMap map) {
        if (bounds != null) {
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), map.zoomToFit(bounds, padding));
        }
        return CameraPosition.fromLatLngZoom(target,
                Float.isNaN(zoom) ? map.getCameraPosition().zoom : map.clampZoom(zoom));
    }
}
