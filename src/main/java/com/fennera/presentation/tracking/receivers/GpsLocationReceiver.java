/*
 * Reacts to location-provider changes. When GPS comes on and trip detection is enabled, it starts
 * the scheduler if TrackerService is not running. When GPS goes off, it stops a running
 * TrackerService.
 */
package com.fennera.presentation.tracking.receivers;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.utilities.ServiceUtils;

public class GpsLocationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action received here is ignored.
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            if (GpsStateManager.isGpsEnabled(context)) {
                // With trip detection turned off, enabling GPS starts nothing.
                if (PreferencesUtils.isTripDetection(context)) {

                    //check if the TrackerService is running
                    if (!ServiceUtils.isServiceRunning(context, TrackerService.class)) {
                        if (GpsStateManager.isGpsEnabled(context)) {
                            // The scheduler service is started here rather than TrackerService
                            // itself.
                            TrackerSchedulerService.startService(context, "GpsLocationReceiver", "onReceive");
                        }
                    }
                }
            } else {
                // GPS is off here, so a running tracker is stopped. If the tracker is not running,
                // nothing else is done.
                if (ServiceUtils.isServiceRunning(context, TrackerService.class)) {
                    TrackerService.stopService(context, "GpsLocationReceiver", "onReceive");
                }
            }
        }
    }
}
