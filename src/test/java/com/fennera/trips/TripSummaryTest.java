/*
 * Tests the trips screen's stats header and its period filter for a US account. A business trip
 * one hour old and a personal trip sixty days old are posted; the header's distance is checked
 * before and after choosing this week, and the chosen filter is read back from preferences.
 */
package com.fennera.trips;

import android.widget.TextView;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stats header and its period filter. */
public class TripSummaryTest extends TripsScreenTest {

    @Test
    public void headerTotalsThePeriodAndTheFilterNarrowsHeaderAndLists() {
        signUp();
        postTrip("Business", 10.0, System.currentTimeMillis() - 3600_000L);
        postTrip("Personal", 20.0, noonDaysAgo(60));
        MainActivity activity = startMain().get();
        TextView distance = tripsFragment(activity).getView().findViewById(R.id.distance_text_view);

        // this year, as the screen starts: 30 km shown in miles for a US account
        waitUntil("year total", () -> "18.64 mi".contentEquals(distance.getText()));
        // The expense text is checked only for its format, not its amount.
        TextView expense = tripsFragment(activity).getView().findViewById(R.id.expense_text_view);
        // Allows an optional prefix without spaces, then "$ " and an amount with two decimals.
        assertTrue("dollars for a US account: " + expense.getText(), expense.getText().toString().matches("\\S*\\$ \\d+\\.\\d\\d"));
        waitUntil("personal trip listed", () -> tab(activity, 1) != null && shown(tab(activity, 1)) == 1);

        tripsFragment(activity).getView().findViewById(R.id.filter_this_week_btn).performClick();

        assertEquals("this_week", PreferencesUtils.getTripSummaryFilterType(activity));
        // Only the 10 km business trip from an hour ago is left: 10 × 0.621371 ≈ 6.21 mi.
        waitUntil("week total", () -> "6.21 mi".contentEquals(distance.getText()));
        // The filter also narrows the lists: the personal tab empties while the business tab keeps
        // its trip.
        waitUntil("personal trip out of the week", () -> shown(tab(activity, 1)) == 0 && shown(tab(activity, 2)) == 1);
    }
}
