package com.fennera.presentation.tracking.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fennera.presentation.events.UpdateDetectionUiEvent;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.utilities.ServiceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fired when the current work-hours range ends: stops a running tracker, softly, so a trip in
 * progress is not cut, and lets the scheduler set the alarm for the next range.
 */
public class StopTrackerAlarmReceiver extends WakefulBroadcastReceiver {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        if (ServiceUtils.isServiceRunning(context, TrackerService.class)) {
            TrackerService.stopService(context, true, TAG, "onReceive");
        }

        EventBus.getDefault().post(new UpdateDetectionUiEvent());

        TrackerSchedulerService.startService(context, TAG, "onReceive");
    }
}
