/*
 * Draws a recorded trip on a Google map and frames the camera around it. setTripMap is the entry
 * point. It decodes the trip's encoded polyline and thins long routes. It draws the line through
 * drawRoute or addNewPolyline, adds warning, start and end markers, and moves the camera.
 * drawRoute cuts the point list into runs of slow and normal speed and hands each run to
 * addNewPolyline. All methods are static and keep no state; every drawn object is added straight
 * to the passed GoogleMap.
 */
package com.fennera.presentation.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripPoint;
import com.fennera.data.entities.network.WarningPoint;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.GeoConstants;
import com.fennera.presentation.R;
import com.fennera.utilities.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TripHelper {


    /**
     * Returns the camera update it has already applied, or null when the trip is null or its
     * polyline decodes to no points. In those cases nothing is drawn and the camera does not move.
     */
    public static CameraUpdate setTripMap(Context context, GoogleMap googleMap, Trip trip) {
        CameraUpdate cameraUpdate = null;
        if (trip != null) {
            List<TripPoint> points = new ArrayList<>();
            List<LatLng> polylineList = PolyUtil.decode(trip.getPolyline());
            for (int i = 0; i < polylineList.size(); i++) {
                // Every decoded point gets the same constant speed, because the encoded polyline
                // carries only coordinates.
                points.add(new TripPoint(Constants.DEFAULT_RECALC_TRIP_SPEED, polylineList.get(i).latitude, polylineList.get(i).longitude));
            }
            //if no points just return
            if (points.size() == 0)
                return null;
            List<LatLng> routePoints = new ArrayList<>();
            // Routes over 100 points lose every even index except 0. Walking backwards means each
            // removal shifts only elements already visited. For example, 102 points (indices 0 to
            // 101) lose 2, 4, ..., 100, which leaves 52 points. Index 0 and the last point are
            // always kept.
            if (points.size() > 100) {
                for (int i = points.size() -1 ; i > 0; i--) {
                    //thin out the points of long routes
                    if (i % 2 == 0) {
                        points.remove(i);
                    }
                }
            }
            //loop through points and create list of LatLng
            for (TripPoint point: points) {
                routePoints.add(new LatLng(point.getLat(), point.getLon()));
            }
            int size = points.size();
            // The array has the thinned size, matching routePoints one to one, so
            // polylinePoints[0] and polylinePoints[size-1] are the route's ends.
            LatLng[] polylinePoints = new LatLng[size];
            int index = 0;
            //storing the bounds for camera adjustment
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            //loop through routePoints array
            for (LatLng latLng : routePoints) {
                //copy the point at current index
                polylinePoints[index] = new LatLng(latLng.latitude, latLng.longitude);
                //add the current point for bounds creation
                boundsBuilder.include(polylinePoints[index]);
                index++;
            }
            //build the bounds
            LatLngBounds bounds = boundsBuilder.build();
            //calculate the paddings for the bounds
            double latNorth = bounds.northeast.latitude;
            // The padding is taken from these unpadded corners before the builder is extended.
            double lonNorth = bounds.northeast.longitude;
            double latSouth = bounds.southwest.latitude;
            // Each side is pushed out by 10% of the route's span. For example, a latitude span
            // from 45.0 to 45.2 (0.2) becomes 44.98 to 45.22.
            double lonSouth = bounds.southwest.longitude;
            //add padding to northeast bounds
            boundsBuilder.include(new LatLng(bounds.northeast.latitude + Math.abs(latNorth - latSouth) * 0.1,
                    bounds.northeast.longitude + Math.abs(lonNorth - lonSouth) * 0.1));
            //add padding to southwest bounds
            boundsBuilder.include(new LatLng(bounds.southwest.latitude - Math.abs(latNorth - latSouth) * 0.1,
                    bounds.southwest.longitude - Math.abs(lonNorth - lonSouth) * 0.1));
            //rebuild the bounds after adding padding
            LatLngBounds paddedBounds = boundsBuilder.build();

            //if the max speed is 0 draw a simple polyline without speed colouring
            if (trip.getMaxSpeed() != 0)
                //draw routes
                drawRoute(context, googleMap, points);
            else addNewPolyline(context, googleMap, routePoints, Constants.POLYLINE_WIDTH, R.color.route_line_color);
            //draw warning points if in settings enabled
            if (PreferencesUtils.isActiveTrafficWarning(context)) {
                // Only reached when the traffic warning preference is on.
                drawWarningMarkers(googleMap, trip.getWarningPoints());
            }
            //add start and end markers
            addTripStartEndMarkers(googleMap, R.drawable.ic_a_map, R.drawable.ic_b_map, polylinePoints[0], polylinePoints[size-1]);
            //set normal map type
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            float margin = 12.0f;
            // The 12 dp margin is converted to pixels and applied on top of the 10% geographic
            // padding. newLatLngBounds with padding needs the map view to have been laid out
            // already.
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(paddedBounds, (int) DisplayUtils.dpToPx(context, margin));
            googleMap.moveCamera(cameraUpdate);
        }
        return cameraUpdate;
    }
    /**
     * Adds the first marker at start and the second at end, each centred the way addMarker places
     * it.
     */
    public static void addTripStartEndMarkers(GoogleMap googleMap, int drawable, int endDrawable, LatLng start, LatLng end) {
        addMarker(googleMap, drawable, start);
        addMarker(googleMap, endDrawable, end);
    }
    /**
     * The icon is read from a drawable resource with the marker's default anchor.
     */
    public static void addMarker(GoogleMap googleMap, int drawable, LatLng startPos) {
        googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(drawable)).position(startPos));
    }
    /**
     * Each time speed crosses the slow threshold, the current point is appended to the run being
     * closed. The closed run's polyline therefore ends exactly where the next one starts, leaving
     * no gap.
     */
    public static void drawRoute (Context context, GoogleMap googleMap, List<TripPoint> points) {
        List<LatLng> pointsToAdd = new ArrayList<>();
        List<LatLng> tempSlowPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            TripPoint point = points.get(i);
            double lat = point.getLat();
            double lon = point.getLon();
            //check if point is slow
            if (point.getSpeed() < GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) {
                //if normal points added, close their segment at this point
                if (pointsToAdd.size() != 0) {
                    // Example: speeds N, N, S, S, N give a normal line p0-p2, a slow line p2-p4
                    // and a final normal line holding only p4.
                    pointsToAdd.add(new LatLng(points.get(i).getLat(), points.get(i).getLon()));
                    //start drawing polyline if it is not empty
                    addNewPolyline(context, googleMap, pointsToAdd, Constants.POLYLINE_WIDTH, R.color.route_line_color);
                    pointsToAdd.clear();
                }
                tempSlowPoints.add(new LatLng(lat, lon));
                //if it is last point
                if (i == points.size() - 1) {
                    addNewPolyline(context, googleMap, tempSlowPoints, Constants.POLYLINE_WIDTH, R.color.route_line_slow_traffic_color);
                    tempSlowPoints.clear();
                }
            } else {
                if (tempSlowPoints.size() != 0) {
                    tempSlowPoints.add(new LatLng(points.get(i).getLat(), points.get(i).getLon()));
                    //start drawing polyline if it is not empty
                    addNewPolyline(context, googleMap, tempSlowPoints, Constants.POLYLINE_WIDTH, R.color.route_line_slow_traffic_color);
                    tempSlowPoints.clear();
                }
                // A point that ended a slow run also starts the new normal run, so it appears in
                // both polylines.
                pointsToAdd.add(new LatLng(lat, lon));
                //if it is last point
                if(i == points.size() - 1) {
                    addNewPolyline(context, googleMap, pointsToAdd, Constants.POLYLINE_WIDTH, R.color.route_line_color);
                    pointsToAdd.clear();
                }
            }
        }
    }
    /**
     * dp is converted to pixels here, so callers pass a density-independent width. The line gets
     * round caps on both ends, which smooths the joins between adjacent coloured segments.
     */
    public static void addNewPolyline(Context context, GoogleMap googleMap, List<LatLng> newPoints, int dp, int colorId) {
        Polyline polyline = googleMap.addPolyline(new PolylineOptions()
                .add(LocationUtils.getLatLngList(newPoints))
                .color(ContextCompat.getColor(context, colorId))
                .width(DisplayUtils.dpToPx(context, dp))
                .endCap(new RoundCap()));
        polyline.setStartCap(new RoundCap());
    }
    public static void drawWarningMarkers(GoogleMap googleMap, List<WarningPoint> warningPoints) {
        // Warning types other than the three listed get no icon and are skipped. Each drawn marker
        // is centred on its coordinate.
        for (WarningPoint point : warningPoints) {
            int resource = 0;
            //add marker on warning points
            if (point.getType() == Constants.WARNING_TYPE_HARD_BRAKE) resource = R.drawable.ic_hard_brake;
            else if (point.getType() == Constants.WARNING_TYPE_RAPID_ACCEL) resource = R.drawable.ic_rapid_accel;
            else if (point.getType() == Constants.WARNING_MAX_SPEED) resource = R.drawable.ic_max_speed;
            // 0 marks "no matching icon" and is never a valid resource id.
            if (resource == 0) continue;
            googleMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(resource))
                    .position(new LatLng(point.getLatitude(), point.getLongitude())));

        }
    }
}
