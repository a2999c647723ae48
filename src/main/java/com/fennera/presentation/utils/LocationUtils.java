/*
 * Stores tracking state in one private preferences file, "trips_preferences", and holds the
 * location arithmetic used to filter fixes. Location and LocationRequestStatus objects are saved
 * as Gson JSON strings under fixed keys and read back the same way. A missing or empty entry reads
 * back as null. Writes use apply(), so they are asynchronous and a read right after a write sees
 * the in-memory value. The speed, time and distance checks at the end work only on the Location
 * objects passed in.
 */
package com.fennera.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.LocationRequestStatus;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    private static final double DEFAULT_SPEED = 0.0123;

    public static boolean isTestTrips(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // Defaults to false when the flag has never been set.
        return sp.getBoolean("is_test_trip", false);
    }

    public static void setTestTrips(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putBoolean("is_test_trip", value)
                .apply();
    }

    public static boolean getBooleanTripsPreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void setBooleanTripsPreference(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void setLongTripsPreference(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putLong(key, value)
                .apply();
    }

    public static long getLongTripsPreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // A missing key reads as 0, the same as a stored 0.
        return sp.getLong(key, 0);
    }

    public static void setStringTripsPreference(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putString(key, value)
                .apply();
    }

    public static void setFloatTripsPreference(Context context, String key, double value) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putFloat(key, (float) value)
                .apply();
    }

    public static float getFloatTripsPreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // A missing key reads as 0.
        return sp.getFloat(key, 0);
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .remove(key)
                .apply();
    }

    public static void saveLastUpperLocTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .putLong("last_upper_location_time", System.currentTimeMillis())
                .apply();
    }

    public static long getLastUpperLocTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // -1 means the time has never been saved.
        return sp.getLong("last_upper_location_time", -1);
    }

    public static void saveLatestLocation(Context context, Location location) {
        saveLocationToPref(context, location, "latest_position");
    }

    public static boolean isUpperSpeedLocationSaved(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // Only checks that the key exists; the stored JSON is not parsed.
        return sp.contains("upper_speed_location");
    }

    public static void saveUpperSpeedLocation(Context context, Location location) {
        saveLocationToPref(context, location, "upper_speed_location");
    }

    public static void removeUpperSpeedLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .remove("upper_speed_location")
                .apply();
    }

    public static Location getFirstTripLocation(Context context) {
        return getLocationFromPref(context, "first_location");
    }

    public static void saveFirstTripLocation(Context context, Location location) {
        saveLocationToPref(context, location, "first_location");
    }

    public static void removeFirstLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .remove("first_location")
                .apply();
    }

    public static Location getLastLowSpeedLocation(Context context) {
        return getLocationFromPref(context, "last_low_speed_location");
    }

    public static void saveLastLowSpeedLocation(Context context, Location location) {
        saveLocationToPref(context, location, "last_low_speed_location");
    }

    public static void removeLastLowSpeedLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .remove("last_low_speed_location")
                .apply();
    }

    public static void saveLocationToPref(Context context, Location location, String prefsKey) {
        // Gson writes the Location's fields to JSON; saving under an existing key replaces the
        // previous entry.
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        String locationJson = new Gson().toJson(location);
        sp.edit()
                .putString(prefsKey, locationJson)
                .apply();
    }

    public static Location getLocationFromPref(Context context, String prefsKey) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        String locationStr = sp.getString(prefsKey, null);
        // A missing key returns null instead of letting Gson parse a null string.
        if (TextUtils.isEmpty(locationStr)) {
            return null;
        }
        return gson.fromJson(locationStr, Location.class);
    }

    public static void saveLocationRequestStatus(Context context, LocationRequestStatus requestStatus) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        // The explicit type tells Gson which class to serialize.
        String requestStatusJson = new Gson().toJson(requestStatus, LocationRequestStatus.class);
        sp.edit()
                .putString("location_request_status", requestStatusJson)
                .apply();
    }

    public static LocationRequestStatus getLocationRequestStatusNewApi(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        String requestStatusString = sp.getString("location_request_status", null);
        if (TextUtils.isEmpty(requestStatusString)) {
            return null;
        }
        // The stored JSON is read back as a LocationRequestStatus of the same class that was
        // saved.
        return gson.fromJson(requestStatusString, LocationRequestStatus.class);
    }

    public static void removeLocationUpdateState(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.fennera.milecatcherpro.trips_preferences", Context.MODE_PRIVATE);
        sp.edit()
                .remove("location_request_status")
                .apply();
    }

    /**
     * Tag used for the log records in the speed and distance helpers below.
     */
    private static final String TAG = LocationUtils.class.getSimpleName();
    /**
     * Returns 0 when either location is null, otherwise a speed in m/s from distance over time
     * between the two fixes.
     */
    public static double getCalculatedSpeed(Location lastLocation, Location currentLocation) {
        double calculatedMetresPerSecond = 0;

        if (currentLocation == null) {
            Logger.addRecordToLog(TAG, "getCalculatedSpeed", "Current location is null");
            return calculatedMetresPerSecond;
        }
        if (lastLocation == null) {
            Logger.addRecordToLog(TAG, "getCalculatedSpeed", "Last location is null");
            return calculatedMetresPerSecond;
        }

        // getTime() is in milliseconds, so dividing by 1000 gives seconds; for example, 10,000 ms
        // becomes 10.0.
        double timeDifferenceInSeconds = (currentLocation.getTime() - lastLocation.getTime()) / 1E3;
        // The distance is truncated to two decimals, so 12.3456 m becomes 12.34.
        double distanceInMetres = Math.floor(lastLocation.distanceTo(currentLocation) * 100) / 100;

        // A move of 5 m or less, or a time gap that is zero or negative, leaves the speed at 0.
        if (distanceInMetres > 5 && timeDifferenceInSeconds > 0) {
            //speed in meters per second
            calculatedMetresPerSecond = (distanceInMetres / timeDifferenceInSeconds);
        }

        double lastSpeed = lastLocation.getSpeed();
        double speedDifference = Math.abs(calculatedMetresPerSecond - lastSpeed);

        // A calculated speed that differs by 9.5 m/s or more from the last fix's reported speed is
        // replaced by that reported speed. For example, 300 m in 10 s gives 30 m/s against a last
        // speed of 10, a difference of 20, so 10 is returned. 120 m in 10 s gives 12, within 9.5
        // of 10, so 12 is kept.
        if (calculatedMetresPerSecond > 0 && speedDifference >= 9.5) {
            calculatedMetresPerSecond = lastLocation.getSpeed();
        }

        Logger.addRecordToLog(TAG, "getCalculatedSpeed", String.format(Locale.getDefault(),
                "lastLocation speed: %s, currentLocation speed: %s, returnedSpeed: %s",
                lastLocation.getSpeed(), currentLocation.getSpeed(), calculatedMetresPerSecond));

        return calculatedMetresPerSecond;
    }

    public static boolean isBetterLocation(Location oldLocation, Location newLocation) {
        if (oldLocation == null) {
            return true;
        }

        long timeDelta = newLocation.getTime() - oldLocation.getTime();
        // 10 * 10 * 100 = 10,000 ms, so the new fix must be more than 10 s newer. A null
        // newLocation throws.
        return timeDelta > 10 * 10 * 100;
    }

    public static boolean isValidDistance(Location oldLocation, Location newLocation) {
        if (oldLocation == null) {
            return true;
        }

        float distanceInMeters = oldLocation.distanceTo(newLocation);
        Logger.addRecordToLog(TAG, "isValidDistance", "distance between lastKnownLocation and current location: " + distanceInMeters + " meters.");
        // The new fix counts only if it is at least 10 m from the old one.
        return distanceInMeters >= 10;
    }

    public static boolean isTimestampValid(Location oldLocation, Location newLocation) {
        // Equal timestamps are rejected; the first fix, with no old location, is always accepted.
        return oldLocation == null || newLocation.getTime() > oldLocation.getTime();
    }

    public static LatLng[] getLatLngList(List<LatLng> list) {
        // Copies each point into a new LatLng in a same-sized array, keeping list order.
        LatLng[] latLngArray = new LatLng[list.size()];
        int i = 0;
        for (LatLng latLng : list) {
            latLngArray[i++] = new LatLng(latLng.latitude, latLng.longitude);
        }
        return latLngArray;
    }
}
