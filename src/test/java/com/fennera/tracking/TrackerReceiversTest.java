package com.fennera.tracking;

import android.app.ActivityManager;
import android.content.Context;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        setGps(true);
        assertNull("detection is off", startedService(TrackerSchedulerService.class));
    }
}
