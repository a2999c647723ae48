/*
 * Schedules and cancels two one-shot wake-up alarms, one that broadcasts to
 * StopTrackerAlarmReceiver and one to StartTrackerAlarmReceiver. Callers pass a wall-clock time,
 * and the code converts it to the elapsed-realtime clock before handing it to AlarmManager. Each
 * set method cancels its own alarm before scheduling, so at most one alarm of each kind is
 * pending.
 */
package com.fennera.presentation.tracking.managers.hardware;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.fennera.presentation.tracking.receivers.StartTrackerAlarmReceiver;
import com.fennera.presentation.tracking.receivers.StopTrackerAlarmReceiver;

public class TrackerAlarmManager {

    /**
     * timeInMillis is a wall-clock time (the System.currentTimeMillis scale), not a delay and not
     * an elapsed-realtime value.
     */
    public static void setAlarmToStopLocationService(Context context, long timeInMillis) {
        // Cancelling first means a new call replaces any earlier pending stop alarm instead of
        // adding a second one.
        cancelAlarmToStopLocationService(context);
        Intent intentToFire = new Intent(context, StopTrackerAlarmReceiver.class);
        // The cancel method builds the same component, request code 0 and flags, so AlarmManager
        // treats both PendingIntents as the same alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);

        // Converts the wall-clock target into a delay, then adds that delay to the boot-relative
        // clock. For example, a target 1,800,000 ms ahead with elapsedRealtime at 5,000,000 gives
        // a trigger at 6,800,000. A target in the past gives a trigger earlier than now.
        long currentTimeMillis = System.currentTimeMillis();
        long nextUpdateTimeMillis = timeInMillis - currentTimeMillis;
        long nextUpdateTime = SystemClock.elapsedRealtime() + nextUpdateTimeMillis;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP wakes the device if it is asleep, and later wall-clock changes
        // do not move the trigger.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextUpdateTime, pendingIntent);
    }

    public static void cancelAlarmToStopLocationService(Context context) {
        Intent intentToFire = new Intent(context, StopTrackerAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void setAlarmToStartLocationService(Context context, long timeInMillis) {
        // This replaces any pending start alarm, matched the same way as the stop alarm.
        cancelAlarmToStartLocationService(context);
        Intent intentToFire = new Intent(context, StartTrackerAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);

        long currentTimeMillis = System.currentTimeMillis();
        long nextUpdateTimeMillis = timeInMillis - currentTimeMillis;
        long nextUpdateTime = SystemClock.elapsedRealtime() + nextUpdateTimeMillis;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextUpdateTime, pendingIntent);
    }

    public static void cancelAlarmToStartLocationService(Context context) {
        Intent intentToFire = new Intent(context, StartTrackerAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentToFire, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
