/*
 * Handles the start-tracking alarm. If TrackerService is not running, it turns trip detection back
 * on, clears the stored resume time, cancels any pending start alarm, starts the tracker when GPS
 * is enabled and posts a UI refresh event. If the tracker is already running, it forwards an alarm
 * notice as a local broadcast instead. Both branches then start TrackerSchedulerService.
 */
package com.fennera.presentation.tracking.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.events.UpdateDetectionUiEvent;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.presentation.tracking.managers.hardware.TrackerAlarmManager;
import com.fennera.utilities.ServiceUtils;

import org.greenrobot.eventbus.EventBus;

public class StartTrackerAlarmReceiver extends WakefulBroadcastReceiver {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!ServiceUtils.isServiceRunning(context, TrackerService.class)) {
            // Detection is re-enabled before the tracker starts, and resetting the resume time to
            // 0 clears the scheduled resume.
            PreferencesUtils.setTripDetection(context, true);
            PreferencesUtils.setTripDetectionResumeTime(context, 0);

            // Cancelling here stops a duplicate start alarm from firing after tracking has already
            // resumed.
            TrackerAlarmManager.cancelAlarmToStartLocationService(context);

            if (GpsStateManager.isGpsEnabled(context)) {
                TrackerService.startService(context, "StartTrackerAlarmReceiver", "onReceive");
            }

            // Posted even when GPS is off and the tracker was not started, so the UI still
            // reflects the changed detection setting.
            EventBus.getDefault().post(new UpdateDetectionUiEvent());
        } else {
            Intent locationIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
            // Reuses the location broadcast action; receivers detect the alarm by ALARM_EXTRA
            // instead of LOCATION_EXTRA.
            locationIntent.putExtra("com.fennera.milecatcherpro.ALARM_EXTRA", "alarm_received");
            LocalBroadcastManager.getInstance(context).sendBroadcast(locationIntent);
        }

        TrackerSchedulerService.startService(context, TAG, "onReceive");
    }
}
