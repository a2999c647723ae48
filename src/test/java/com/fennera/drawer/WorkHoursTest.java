/*
 * Checks the work-hours screen for a paid user: switching work hours on, or turning one day off,
 * must reach the server and start TrackerSchedulerService again. An unpaid user must get the
 * subscription dialog that RulesTest looks for. Server state comes from the work_hours endpoint,
 * whose "days" list holds one entry per day name. Service starts are read from Robolectric's queue
 * of started services, which schedulerStarted drains.
 */
package com.fennera.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.data.entities.network.User;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkHoursTest extends DrawerTestBase {

    private JsonObject serverWorkHours(User user) {
        return serverCall("GET", "work_hours", user.getAuthToken(), null);
    }

    private static JsonObject day(JsonObject workHours, String name) {
        JsonArray days = workHours.getAsJsonArray("days");
        for (int i = 0; i < days.size(); i++) {
            // Day names are matched as the server writes them, e.g. "monday"; a missing day fails
            // the test.
            if (name.equals(days.get(i).getAsJsonObject().get("day").getAsString())) return days.get(i).getAsJsonObject();
        }
        throw new AssertionError("no day " + name);
    }

    private static View dayRow(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.work_hours_list_view);
        // Returns null instead of failing, so workHours can poll until the rows appear.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_day_title);
            if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static MainActivity workHours() {
        MainActivity activity = openFromDrawer(R.id.menu_item_work_hours);
        waitShown("days shown", () -> dayRow(activity, "monday") != null);
        return activity;
    }

    /** Whether TrackerSchedulerService was started since the last look. */
    private static boolean schedulerStarted() {
        boolean started = false;
        // Each call drains Robolectric's queue of started-service intents. Using |= rather than
        // returning early keeps draining after a match, so the next call sees only later starts.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            started |= TrackerSchedulerService.class.getName().equals(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void workHoursAreSwitchedOnAndDetectionRescheduled() {
        User user = signUp(true);
        MainActivity activity = workHours();
        SwitchCompat useWorkHours = activity.findViewById(R.id.switch_work_hours);
        assertFalse(useWorkHours.isChecked());
        // The result is dropped: this call only empties the queue of starts made while the screen
        // opened.
        schedulerStarted();

        useWorkHours.performClick();
        // The switch starts off. After a tap, the server's top-level enabled flag must turn true,
        // and a new scheduler start must follow.
        waitShown("work hours on", () -> serverWorkHours(user).get("enabled").getAsBoolean());

        waitShown("detection rescheduled", WorkHoursTest::schedulerStarted);
        assertEquals(View.GONE, activity.findViewById(R.id.view_hidden).getVisibility());
    }

    @Test
    public void aDayTurnedOffIsSavedThroughTheJobQueue() {
        User user = signUp(true);
        MainActivity activity = workHours();
        assertTrue(day(serverWorkHours(user), "monday").get("enabled").getAsBoolean());
        schedulerStarted();

        // Tapping rb_icon toggles that day. Only Monday may change on the server; Tuesday must
        // stay enabled, and the scheduler must be started again.
        dayRow(activity, "monday").findViewById(R.id.rb_icon).performClick();
        waitShown("monday saved", () -> !day(serverWorkHours(user), "monday").get("enabled").getAsBoolean());

        assertTrue(day(serverWorkHours(user), "tuesday").get("enabled").getAsBoolean());
        waitShown("detection rescheduled", WorkHoursTest::schedulerStarted);
    }

    @Test
    public void unpaidUserGetsTheSubscriptionRequiredDialog() {
        signUp(false);
        openFromDrawer(R.id.menu_item_work_hours);
        waitShown("subscription dialog", () -> RulesTest.subscriptionDialog() != null);
    }
}
