/*
 * Tests the trip-detection switch reached from the main activity's menu. For a paid user,
 * switching it off stores a resume time two days ahead, shows that time, and starts
 * TrackerSchedulerService with it in the extra; switching it on again clears the stored time and
 * starts the scheduler without the extra. A second test picks a resume time in the dialog and
 * checks that the stored value, the label and the scheduler intent all agree. For an unpaid user,
 * detection stays off, a banner says so, and tapping the switch never starts TrackerService.
 */
package com.fennera.tracking;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // startedService drains every start queued so far, so starts made while the screen opened
        // are dropped and the lookup after the click sees only the start that the click caused.
        startedService(TrackerSchedulerService.class);

        // Read before the click, so the app's resume time must land in [before + 48 h, before + 48
        // h + 60 s); with before = 0 that is 172,800,000 to 172,860,000 ms.
        long before = System.currentTimeMillis();
        detection.performClick();
        waitUntil("detection off", () -> main.getString(R.string.trip_detection_is_off).equals(title.getText().toString()));
        assertEquals(main.getString(R.string.trip_detection_is_off), menuState.getText().toString());
        assertFalse(PreferencesUtils.isTripDetection(main));
        long resume = PreferencesUtils.getTripDetectionResumeTime(main);
        // The 60 000 ms upper margin allows for the time between this clock read and the app's own
        // read.
        assertTrue(resume >= before + 2 * 24 * 3600 * 1000L && resume < before + 2 * 24 * 3600 * 1000L + 60000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.resume_detection_ll).getVisibility());
        // The expected label is the weekday, day, month name, year and 24-hour time with English
        // names, so it matches only if the app formats the label the same way.
        assertEquals(new SimpleDateFormat("EEEE',' d MMMM yyyy 'at' HH:mm", Locale.ENGLISH).format(resume),
                ((TextView) main.findViewById(R.id.resumed_time_tv)).getText().toString());
        Intent pause = startedService(TrackerSchedulerService.class);
        assertNotNull(pause);
        // The default 0 can never equal a future resume time, so a missing extra fails here.
        assertEquals(resume, pause.getLongExtra("TRIP_DETECTION_RESUME_TIME", 0));

        detection.performClick();
        waitUntil("detection on again", () -> main.getString(R.string.trip_detection_is_on).equals(title.getText().toString()));
        // A stored resume time of 0 means no pause is pending.
        assertEquals(0, PreferencesUtils.getTripDetectionResumeTime(main));
        Intent resumeNow = startedService(TrackerSchedulerService.class);
        assertNotNull(resumeNow);
        // Switching back on is handed to the scheduler as a start that carries no resume time.
        assertFalse(resumeNow.hasExtra("TRIP_DETECTION_RESUME_TIME"));
    }

    @Test
    public void aResumeTimePickedInTheDialogIsShownAndHandedToTheScheduler() {
        signUp(true);
        deviceReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_trip_detection_rl).performClick();
        waitUntil("the trip detection screen", () -> main.findViewById(R.id.trip_detection_si) != null);
        View detection = main.findViewById(R.id.trip_detection_si);
        TextView title = detection.findViewById(R.id.title_tv);
        waitUntil("detection on", () -> main.getString(R.string.trip_detection_is_on).equals(title.getText().toString()));
        detection.performClick();
        waitUntil("detection off", () -> main.getString(R.string.trip_detection_is_off).equals(title.getText().toString()));
        // Drops the start that came from switching off, so the later lookup returns the start that
        // came from the dialog.
        startedService(TrackerSchedulerService.class);

        main.findViewById(R.id.resume_detection_ll).performClick();
        // Lets the fragment transaction run so the dialog tagged "dialog_time" exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog_time")).getDialog();
        // Calendar.add rolls over the month and year, so the last day of a month becomes the first
        // day of the next.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // find walks the dialog's view tree depth-first and takes the first DatePicker.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(
                tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(7);
        time.setMinute(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pickers set only the date, hour and minute, so seconds and milliseconds are zeroed:
        // the stored value must be exactly 07:30:00.000 tomorrow in the default time zone.
        Calendar expected = (Calendar) tomorrow.clone();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(), PreferencesUtils.getTripDetectionResumeTime(main));
        assertEquals(new SimpleDateFormat("EEEE',' d MMMM yyyy 'at' HH:mm", Locale.ENGLISH).format(expected.getTime()),
                ((TextView) main.findViewById(R.id.resumed_time_tv)).getText().toString());
        Intent pause = startedService(TrackerSchedulerService.class);
        assertEquals(expected.getTimeInMillis(), pause.getLongExtra("TRIP_DETECTION_RESUME_TIME", 0));
    }

    @Test
    public void anUnpaidUsersDetectionStaysOffAndTheMenuSaysWhy() {
        signUp(false);
        deviceReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView banner = main.findViewById(R.id.menu_item_trial_period_warning);
        waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.menu_trial_period_logging_disabled), banner.getText().toString());
        assertEquals(main.getString(R.string.trip_detection_is_off),
                ((TextView) main.findViewById(R.id.menu_trip_detection_tv)).getText().toString());

        main.findViewById(R.id.menu_trip_detection_rl).performClick();
        waitUntil("the trip detection screen", () -> main.findViewById(R.id.trip_detection_si) != null);
        View detection = main.findViewById(R.id.trip_detection_si);
        TextView title = detection.findViewById(R.id.title_tv);
        waitUntil("detection off", () -> main.getString(R.string.trip_detection_is_off).equals(title.getText().toString()));
        detection.performClick();
        // The tap must leave the preference false; the title is then checked to be unchanged.
        waitUntil("the state read again", () -> !PreferencesUtils.isTripDetection(main));
        assertEquals(main.getString(R.string.trip_detection_is_off), title.getText().toString());
        // There was no earlier drain in this test, so null means TrackerService was not asked to
        // start at any point in the test.
        assertNull(startedService(TrackerService.class));
    }

    /**
     * Pre-order search: returns root if it has the type, otherwise the first match among the
     * children from left to right, and null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
