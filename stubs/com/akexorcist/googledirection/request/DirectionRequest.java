// Stand-in for the akexorcist Google Direction library's request builder: a route computed without
// the network. The route is the great-circle line from origin to destination (a point about every
// 10 km, at most 100 segments); its one leg's distance is that line's length in whole metres, and
// its overview polyline is those points encoded with PolyUtil. The callback runs on the main
// looper: onDirectionSuccess with status "OK" and the matching Directions API JSON as raw body, or
// onDirectionFailure when origin or destination is missing.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectionRequest {

    private static final double SEGMENT_METRES = 10000;
    private static final int MAX_SEGMENTS = 100;

    private LatLng origin;
    private LatLng destination;

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /**
     * A straight line is the same for every mode of transport.
     */
    public DirectionRequest transportMode(String transportMode) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (origin == null || destination == null) {
            handler.post(() -> callback.onDirectionFailure(
                    new IllegalArgumentException("Origin and destination are required")));
            return;
        }
        double length = SphericalUtil.computeDistanceBetween(origin, destination);
        int segments = (int) Math.max(1, Math.min(MAX_SEGMENTS, Math.ceil(length / SEGMENT_METRES)));
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i <= segments; i++) {
            points.add(SphericalUtil.interpolate(origin, destination, (double) i / segments));
        }
        String metres = String.valueOf(Math.round(length));
        String encoded = PolyUtil.encode(points);
        final Direction direction = new Direction("OK", Collections.singletonList(new Route(
                Collections.singletonList(new Leg(new Info(metres))), new RoutePolyline(encoded))));
        final String rawBody = rawBody(metres, encoded);
        handler.post(() -> callback.onDirectionSuccess(direction, rawBody));
    }

    private static String rawBody(String metres, String encoded) {
        try {
            JSONObject leg = new JSONObject()
                    .put("distance", new JSONObject().put("value", Long.parseLong(metres)));
            JSONObject route = new JSONObject()
                    .put("legs", new JSONArray().put(leg))
                    .put("overview_polyline", new JSONObject().put("points", encoded));
            return new JSONObject()
                    .put("status", "OK")
                    .put("routes", new JSONArray().put(route))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
