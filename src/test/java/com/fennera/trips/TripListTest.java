package com.fennera.trips;

import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TripListTest extends TripsScreenTest {

    @Test
    public void eachTabListsItsTripsOfThePeriod() {
        signUp();
        JsonObject unclassified = postTrip("Unclassified", 5.0, daysAgo(2));
        postTrip("Personal", 6.0, daysAgo(3));
        postTrip("Business", 7.0, daysAgo(4));
        postTrip("Business", true, 8.0, daysAgo(5), "_p~iF~ps|U_ulLnnqC");

        MainActivity activity = startMain().get();

        waitUntil("unclassified tab", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        waitUntil("other tabs", () -> tab(activity, 3) != null && shown(tab(activity, 1)) == 1
                && shown(tab(activity, 2)) == 1 && shown(tab(activity, 3)) == 1);
        assertEquals(unclassified.get("id").getAsLong(), (long) shownTrip(tab(activity, 0), 0).getId());
        assertEquals(6.0, shownTrip(tab(activity, 1), 0).getDistance(), 0.001);
        assertEquals(7.0, shownTrip(tab(activity, 2), 0).getDistance(), 0.001);
        assertEquals(8.0, shownTrip(tab(activity, 3), 0).getDistance(), 0.001);
    }
}
