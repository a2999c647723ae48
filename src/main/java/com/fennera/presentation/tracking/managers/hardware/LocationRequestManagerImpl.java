/*
 * Starts and stops fused location updates and throttles repeated requests with a persisted request
 * status. requestLocationUpdates records the wanted interval and reads the saved status. It calls
 * requestUpdates only when no status exists or isTimeAllowRequest approves.
 * requestLocationUpdatesImmediate first removes the saved update state, then asks for the shortest
 * interval. While trip detection is on, each delivered location may start the tracker scheduler
 * and is re-broadcast locally to in-app listeners.
 */
package com.fennera.presentation.tracking.managers.hardware;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.GeoConstants;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.LocationRequestStatus;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.receivers.LocationReceiver;
import com.fennera.presentation.utils.LocationUtils;
import com.fennera.utilities.ServiceUtils;

public class LocationRequestManagerImpl implements LocationRequestManager, ResultCallback<Status> {
    private static final String TAG = LocationRequestManagerImpl.class.getSimpleName();
    /**
     * 5 * 60 * 1000 = 300,000 ms; the provider may batch locations and deliver them up to five
     * minutes late.
     */
    private static final long MAX_WAIT_TIME = 5 * 60 * 1000;

    protected Context mContext;
    protected long mCurrentInterval;
    private LocationCallback mLocationCallback;

    public LocationRequestManagerImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void onResult(Status status) {
        if(status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
            // Saves the current interval as an active request stamped with the current time; later
            // throttling decisions read this record.
            LocationRequestStatus locationStatus = new LocationRequestStatus(this.mCurrentInterval, true, System.currentTimeMillis());
            LocationUtils.saveLocationRequestStatus(mContext, locationStatus);
        }
    }

    @Override
    public void requestLocationUpdatesImmediate(FusedLocationProviderClient LocationClient) {
        Log.i("requestUpdates", "requestLocationUpdatesImmediate: ");
        LocationUtils.removeLocationUpdateState(mContext); //force getter location instant
        requestLocationUpdates(LocationClient, GeoConstants.SHORTEST_UPDATES_INTERVAL);
    }

    @Override
    public void requestLocationUpdates(FusedLocationProviderClient LocationClient, long frequency) {
        Log.i("requestUpdates", "requestLocationUpdates: interval: " + frequency);

        LocationRequestStatus locationStatus;
        // Must be set before the throttle check, because isTimeAllowRequest compares it with the
        // saved interval.
        this.mCurrentInterval = frequency;
        locationStatus = LocationUtils.getLocationRequestStatusNewApi(mContext);

        // With no saved status there is no earlier request to compare against, so the request is
        // made unconditionally.
        if(locationStatus == null) {
            requestUpdates(LocationClient, mCurrentInterval);
        } else {
            final long savedInterval = locationStatus.getInterval();
            final long updateTime = locationStatus.getUpdateTime();
            if(isTimeAllowRequest(locationStatus.isRequesting(), updateTime, savedInterval)) {
                requestUpdates(LocationClient, mCurrentInterval);
            }
        }
    }

    @Override
    public void removeLocationUpdates(FusedLocationProviderClient LocationClient) {
        // Removes both the PendingIntent registration and the callback registration, then clears
        // the saved update state.
        LocationClient.removeLocationUpdates(getLocationIntent());
        if (mLocationCallback != null) {
            LocationClient.removeLocationUpdates(mLocationCallback);
        }
        LocationUtils.removeLocationUpdateState(mContext);
    }

    /**
     * A single LocationCallback is reused across calls, and it runs on the main looper.
     */
    private void requestUpdates(FusedLocationProviderClient LocationClient, long interval) {
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Trip detection gates both the tracker start and the broadcast; the log line
                // below runs for every location either way.
                for (Location location : locationResult.getLocations()) {
                    if (PreferencesUtils.isTripDetection(mContext)) {
                        // The scheduler starts only when TrackerService is not already running and
                        // GPS is on, so a stream of locations does not start it repeatedly.
                        if (!ServiceUtils.isServiceRunning(mContext, TrackerService.class)
                                && GpsStateManager.isGpsEnabled(mContext)) {
                            TrackerSchedulerService.startService(mContext, "LocationReceiver", "onReceive");
                        }
                        Intent localIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
                        localIntent.putExtra("com.fennera.milecatcherpro.LOCATION_EXTRA", location);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent);
                    }
                    Log.i("requestUpdates", "onLocationResult->inline location: " + location.getLatitude() + " " + location.getLongitude());
                }
            }
        };
        if (mLocationCallback == null) {
            mLocationCallback = locationCallback;
        }

        // Fine and coarse permissions must both be granted; otherwise the call is skipped without
        // any signal and no updates arrive.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            LocationClient.requestLocationUpdates(getLocationRequest(interval), mLocationCallback, Looper.getMainLooper());
    }

    /**
     * While a request is active, only a change of interval allows a new one. With none active,
     * more than 60 s must have passed since the saved update time. For example, an active 60,000
     * ms request followed by a call with 60,000 ms is blocked, but a call with 30,000 ms passes.
     */
    private boolean isTimeAllowRequest(boolean isRequesting, long updateTime, long interval) {
        final long currentTime = System.currentTimeMillis();
        final long lastLocTime = LocationUtils.getLongTripsPreference(mContext, "last_location_time");

        //main constraint
        boolean isAllow = isRequesting
                ? (mCurrentInterval != interval)
                : (currentTime - updateTime > 60 * 1000);

        //if during current request was not another request
        if ((lastLocTime != 0)
                && (currentTime - lastLocTime > interval + 10 * 1000)
                && (mCurrentInterval == interval)) {
            isAllow = true;
        }

        return isAllow;
    }

    private PendingIntent getLocationIntent() {
        Intent intent = new Intent(mContext, LocationReceiver.class);
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private LocationRequest getLocationRequest(long frequency) {
        PreferencesUtils.isUseBatterySaver(mContext);

        // Asks for high accuracy at the given interval, with the EVERY_30_SEC_INTERVAL constant as
        // the fastest rate. Moves smaller than the default distance constant are filtered out, and
        // batching is allowed up to MAX_WAIT_TIME.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(frequency);
        locationRequest.setFastestInterval(GeoConstants.EVERY_30_SEC_INTERVAL);
        locationRequest.setSmallestDisplacement(GeoConstants.DEFAULT_DISTANCE_FOR_LOCATION_UPDATES);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setMaxWaitTime(MAX_WAIT_TIME);
        return locationRequest;
    }
}
