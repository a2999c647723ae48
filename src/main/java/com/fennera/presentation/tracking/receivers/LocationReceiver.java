/*
 * Receives fused-location results and relays the newest fix to in-process listeners as a local
 * broadcast. When trip detection is on but TrackerService is not running, it first asks the
 * scheduler to restart tracking when GPS is available. Locations are then forwarded whether or not
 * that restart happened.
 */
package com.fennera.presentation.tracking.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.LocationResult;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.utilities.ServiceUtils;

public class LocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //check if the trip detection is still turned on
        if (!PreferencesUtils.isTripDetection(context)) {
            // While trip detection is off, incoming location results are dropped without being
            // forwarded.
            return;
        }

        //check if the TrackerService is running
        if (!ServiceUtils.isServiceRunning(context, TrackerService.class)) {
            if (GpsStateManager.isGpsEnabled(context)) {
                // Processing continues after this call, so the current result is still forwarded
                // below.
                TrackerSchedulerService.startService(context, "LocationReceiver", "onReceive");
            }
        }

        // extractResult returns null when the intent carries no location result, such as an
        // availability-only update.
        LocationResult locationResult = LocationResult.extractResult(intent);
        if (locationResult != null) {
            // Only the newest fix in a batched result is forwarded; any earlier fixes in the batch
            // are discarded.
            Location location = locationResult.getLastLocation();

            // Listeners share this action with the alarm broadcast in StartTrackerAlarmReceiver
            // and tell the two apart by which extra is present.
            Intent locationIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
            locationIntent.putExtra("com.fennera.milecatcherpro.LOCATION_EXTRA", location);
            LocalBroadcastManager.getInstance(context).sendBroadcast(locationIntent);
        }
    }
}
