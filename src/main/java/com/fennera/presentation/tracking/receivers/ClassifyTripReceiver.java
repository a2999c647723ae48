/*
 * Handles the broadcast that classifies a new trip. It dismisses the new-trip notification and
 * passes the trip type and id from the intent to SyncTripsService.
 */
package com.fennera.presentation.tracking.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennera.presentation.services.SyncTripsService;
import com.fennera.presentation.utils.NotificationUtils;

public class ClassifyTripReceiver extends BroadcastReceiver {

    private long mPersonalPurposeId;
    private long mBusinessPurposeId;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtils.cancelNewTripNotification(context);
        String tripType = "";
        long tripId = -1;
        // Both extras must be present; otherwise the service still starts, but with an empty type
        // and id -1.
        if (intent.hasExtra("TRIP_TYPE") && intent.hasExtra("TRIP_ID")) {
            tripType = intent.getStringExtra("TRIP_TYPE");
            tripId = intent.getLongExtra("TRIP_ID", -1);
        }

        SyncTripsService.startService(context, tripType, tripId, "ClassifyTripReceiver", "onReceive");
    }
}
