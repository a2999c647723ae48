/*
 * Builds the server's route-recalculation URL by appending each point's latitude and longitude as
 * indexed query parameters. The LatLng overload wraps each pair in a Location and delegates.
 */
package com.fennera.domain.interactors;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.fennera.data.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RetrofitUtils {

    public static String getRecalculateTripUrl(Context context, List<Location> points) {
        String result = ApiUtils.getServerHost(context) + "maps/route";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            // While looping, the builder holds only the query, so the first pair gets '?' and the
            // rest get '&'. For example, two points give
            // ?point_0[]=lat0&point_0[]=lon0&point_1[]=lat1&point_1[]=lon1.
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "?");
            stringBuilder.append(String.format(Locale.US, "point_%d[]=%s&point_%d[]=%s", i, points.get(i).getLatitude(), i, points.get(i).getLongitude()));
        }
        // The host is prepended only now, and an empty list yields the bare route URL.
        stringBuilder.insert(0, result);
        return stringBuilder.toString();
    }

    public static String getRecalculateTripUrlFromLatLng(Context context, List<LatLng> latLngList) {
        List<Location> points = new ArrayList<>();
        Location location;
        for (LatLng latLng : latLngList) {
            location = new Location("Generated location");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            points.add(location);
        }
        return getRecalculateTripUrl(context, points);
    }

}
