/*
 * Covers how the app reacts to GPS changes and to incoming locations. Turning GPS on is expected
 * to start TrackerSchedulerService unless trip detection is off, and turning it off while the
 * tracker runs is expected to stop TrackerService. An incoming location is expected to be passed
 * on as a local broadcast, and to start the scheduler only while detection is on.
 */
package com.fennera.tracking;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackerReceiversTest extends TrackingTestBase {

    @Test
    public void turningGpsOnSchedulesDetectionAndTurningItOffStopsTheTracker() {
        Context context = RuntimeEnvironment.getApplication();
        deviceReady();
        setGps(false);
        startedService(TrackerSchedulerService.class);

        setGps(true);
        assertNotNull("the scheduler runs", startedService(TrackerSchedulerService.class));

        trackerRunning();
        setGps(false);
        assertEquals(TrackerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        PreferencesUtils.setTripDetection(context, false);
        // Emptying the running-services list means the tracker is no longer reported as running,
        // so the check below rests on the detection setting alone.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        setGps(true);
        assertNull("detection is off", startedService(TrackerSchedulerService.class));
    }

    @Test
    public void fixesArrivingWhileDetectionIsOffAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        deviceReady();
        PreferencesUtils.setTripDetection(context, false);
        // A one-element array lets the anonymous receiver set a flag the test reads.
        boolean[] forwarded = new boolean[1];
        BroadcastReceiver tracker = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                forwarded[0] = true;
            }
        };
        // Registers on the local action that locations are expected to be forwarded on, so the
        // flag shows whether a location got through.
        LocalBroadcastManager.getInstance(context).registerReceiver(tracker, new IntentFilter("com.fennera.milecatcherpro.BROADCAST_ACTION"));

        sendLocation(fix(40.0, -75.0, 15f, System.currentTimeMillis()));
        assertFalse(forwarded[0]);
        assertNull(startedService(TrackerSchedulerService.class));

        PreferencesUtils.setTripDetection(context, true);
        sendLocation(fix(40.0, -75.0, 15f, System.currentTimeMillis()));
        assertTrue(forwarded[0]);
        assertNotNull("the tracker is not running, so the scheduler is asked", startedService(TrackerSchedulerService.class));
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tracker);
    }
}
