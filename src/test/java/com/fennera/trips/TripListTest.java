/*
 * Tests that each of the four trip tabs lists only its own trips, and that a row shows its start
 * date and time in the device's clock format. Trips are posted to the server with chosen types and
 * start times, then the main screen is started and each tab's adapter is polled.
 */
package com.fennera.trips;

import android.provider.Settings;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class TripListTest extends TripsScreenTest {

    @Test
    public void eachTabListsItsTripsOfThePeriod() {
        signUp();
        // Noon two days ago minus 3 hours, that is 09:00 that day, shown later as "09:00 AM".
        long nineTwoDaysAgo = noonDaysAgo(2) - 3 * 3600 * 1000L;
        JsonObject unclassified = postTrip("Unclassified", 5.0, nineTwoDaysAgo);
        postTrip("Personal", 6.0, daysAgo(3));
        postTrip("Business", 7.0, daysAgo(4));
        // autoclassify true places this Business trip on tab 3, the auto-classified tab, and not
        // on tab 2.
        postTrip("Business", true, 8.0, daysAgo(5), "_p~iF~ps|U_ulLnnqC");

        MainActivity activity = startMain().get();

        waitUntil("unclassified tab", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        // tab 3 is checked for null because tab returns null until that page has a view.
        waitUntil("other tabs", () -> tab(activity, 3) != null && shown(tab(activity, 1)) == 1
                && shown(tab(activity, 2)) == 1 && shown(tab(activity, 3)) == 1);
        assertEquals(unclassified.get("id").getAsLong(), shownTrip(tab(activity, 0), 0).getId());
        assertEquals(6.0, shownTrip(tab(activity, 1), 0).getDistance(), 0.001);
        assertEquals(7.0, shownTrip(tab(activity, 2), 0).getDistance(), 0.001);
        assertEquals(8.0, shownTrip(tab(activity, 3), 0).getDistance(), 0.001);
        TextView date = row(tab(activity, 0), 0).itemView.findViewById(R.id.item_trip_list_date_txt);
        TextView start = row(tab(activity, 0), 0).itemView.findViewById(R.id.layout_trip_info_start_time_txt);
        // The row's date label is expected in US English, as in the pattern "EEE MMM dd".
        assertEquals(new SimpleDateFormat("EEE MMM dd", Locale.US).format(nineTwoDaysAgo), date.getText().toString());
        assertEquals("09:00 AM", start.getText().toString());
    }

    @Test
    public void aTripAfterMidnightShowsItsHourAsZeroInTheTwentyFourHourFormat() {
        // Switches the system clock setting to 24 hours before the screen starts and formats any
        // times.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        signUp();
        // 23 × 1800 × 1000 ms is 41,400,000 ms, or 11.5 hours, so the trip starts at 00:30, and
        // the 24-hour format shows the hour as 00.
        postTrip("Unclassified", 5.0, noonDaysAgo(2) - 23 * 1800 * 1000L);

        MainActivity activity = startMain().get();

        waitUntil("unclassified tab", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        TextView start = row(tab(activity, 0), 0).itemView.findViewById(R.id.layout_trip_info_start_time_txt);
        assertEquals("00:30", start.getText().toString());
    }
}
