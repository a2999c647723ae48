/*
 * Tests that a trip tab reloads from the server on pull to refresh and adds the next page when
 * scrolled near its end. Trips are posted straight to the server, the main screen is started, and
 * the tests poll the unclassified tab's adapter count and read trips back from it.
 */
package com.fennera.trips;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Pull to refresh and the next page of a tab. */
public class TripListPagingTest extends TripsScreenTest {

    @Test
    public void pullToRefreshReplacesTheListWithTheServersPage() throws Exception {
        signUp();
        long gone = postTrip("Unclassified", 5.0, noonDaysAgo(3)).get("id").getAsLong();
        postTrip("Unclassified", 6.0, noonDaysAgo(2));
        MainActivity activity = startMain().get();
        waitUntil("two trips", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 2);
        // The trip is deleted on the server only, so the list keeps showing it until the refresh
        // fetches the server's page.
        serverCall("DELETE", "trips/" + gone, user.getAuthToken(), null);

        // the gesture ends in the layout's OnRefreshListener
        SwipeRefreshLayout swipe = tab(activity, 0).getView().findViewById(R.id.swipe_container);
        // The private mListener field is read by reflection so its onRefresh can be called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitUntil("refreshed", () -> shown(tab(activity, 0)) == 1);
        assertEquals(6.0, shownTrip(tab(activity, 0), 0).getDistance(), 0.001);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        signUp();
        for (int i = 0; i < 12; i++) {
            // Trip i is i + 1 km long and starts i hours earlier, so in newest-first order the 12
            // km trip comes last, at index 11.
            postTrip("Unclassified", 1.0 + i, noonDaysAgo(2) - i * 3600_000L);
        }
        MainActivity activity = startMain().get();
        // The first load brings ten of the twelve trips.
        waitUntil("first page", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 10);
        MainTripsFragment<?> tab = tab(activity, 0);

        // Scrolling to position 8 of 10 brings the list near its end, which should trigger the
        // next page.
        list(tab).scrollToPosition(8);

        waitUntil("second page", () -> shown(tab) == 12);
        assertEquals(12.0, shownTrip(tab, 11).getDistance(), 0.001);
    }
}
