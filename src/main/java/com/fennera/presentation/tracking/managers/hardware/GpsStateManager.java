package com.fennera.presentation.tracking.managers.hardware;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennera.presentation.R;

/**
 * Static helpers for the GPS provider state and the location and activity permissions that trip
 * detection needs.
 */
public class GpsStateManager {

    /**
     * Request code of the location permission request; BaseActivity handles its result (case 4).
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 4;
    private static final int REQUEST_ACTIVITY_PERMISSION = 5;

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * With GPS off, offers the location settings in a dialog.
     */
    public static void checkGpsState(Activity activity) {
        if (isGpsEnabled(activity)) {
            return;
        }
        new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setMessage(activity.getString(R.string.enable_gps))
                .setPositiveButton(activity.getString(R.string.go_to_settings),
                        (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * Asks for fine and coarse location when fine location is not granted; once it is granted,
     * checks the GPS state.
     */
    public static void checkGpsPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSIONS);
        } else {
            checkGpsState(activity);
        }
    }

    /**
     * From Android 10 (API 29) activity recognition is a runtime permission; asks for it when it
     * is not granted.
     */
    public static void checkActivityPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                    REQUEST_ACTIVITY_PERMISSION);
        }
    }

    /**
     * True when fine location is not granted.
     */
    public static boolean checkForegroundPermission(Activity activity, Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when location in the background is not granted. It is a permission of its own only
     * from Android 10 (API 29); before that it comes with foreground location, so false.
     */
    public static boolean checkBackgroundPermission(Activity activity, Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }
}
