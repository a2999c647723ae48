// Stand-in for the akexorcist Google Direction library's RoutePolyline model: an encoded polyline,
// decoded with PolyUtil.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class RoutePolyline {

    private final String rawLine;

    public RoutePolyline(String rawLine) {
        this.rawLine = rawLine;
    }

    public List<LatLng> getPointList() {
        return PolyUtil.decode(rawLine);
    }
}
