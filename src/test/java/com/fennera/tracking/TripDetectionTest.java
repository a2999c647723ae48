package com.fennera.tracking;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.services.TrackerSchedulerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TripDetectionTest extends TrackingTestBase {

    @Test
    public void switchingDetectionOffPausesItForTwoDaysAndOnAgainResumesIt() {
        signUp(true);
        deviceReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView menuState = main.findViewById(R.id.menu_trip_detection_tv);
        waitUntil("the menu shows detection on", () -> main.getString(R.string.trip_detection_is_on).equals(menuState.getText().toString()));

        main.findViewById(R.id.menu_trip_detection_rl).performClick();
        waitUntil("the trip detection screen", () -> main.findViewById(R.id.trip_detection_si) != null);
        View detection = main.findViewById(R.id.trip_detection_si);
        TextView title = detection.findViewById(R.id.title_tv);
        waitUntil("detection on", () -> main.getString(R.string.trip_detection_is_on).equals(title.getText().toString()));
        startedService(TrackerSchedulerService.class);

        long before = System.currentTimeMillis();
        detection.performClick();
        waitUntil("detection off", () -> main.getString(R.string.trip_detection_is_off).equals(title.getText().toString()));
        assertEquals(main.getString(R.string.trip_detection_is_off), menuState.getText().toString());
        assertFalse(PreferencesUtils.isTripDetection(main));
        long resume = PreferencesUtils.getTripDetectionResumeTime(main);
        assertTrue(resume >= before + 2 * 24 * 3600 * 1000L && resume < before + 2 * 24 * 3600 * 1000L + 60000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.resume_detection_ll).getVisibility());
        assertEquals(new SimpleDateFormat("EEEE',' d MMMM yyyy 'at' HH:mm", Locale.ENGLISH).format(resume),
                ((TextView) main.findViewById(R.id.resumed_time_tv)).getText().toString());
        Intent pause = startedService(TrackerSchedulerService.class);
        assertNotNull(pause);
        assertEquals(resume, pause.getLongExtra("TRIP_DETECTION_RESUME_TIME", 0));

        detection.performClick();
        waitUntil("detection on again", () -> main.getString(R.string.trip_detection_is_on).equals(title.getText().toString()));
        assertEquals(0, PreferencesUtils.getTripDetectionResumeTime(main));
        Intent resumeNow = startedService(TrackerSchedulerService.class);
        assertNotNull(resumeNow);
        assertFalse(resumeNow.hasExtra("TRIP_DETECTION_RESUME_TIME"));
    }
}
