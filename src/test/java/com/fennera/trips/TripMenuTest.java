/*
 * Tests the unclassified tab's row menu: delete, merge with the next trip, round trip and route
 * recalculation. Each test posts trips to the server, opens the main screen, picks a menu entry by
 * its title through clickMenu, answers any dialog, then polls the server, the list and the local
 * store. The expected merge, round-trip and distance results follow from the start times,
 * distances and polylines given to postTrip.
 */
package com.fennera.trips;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The row menu: delete, merge, round trip, recalculate. */
public class TripMenuTest extends TripsScreenTest {

    private MainActivity activity;

    /**
     * Waits for exactly count rows, the number of trips the test posted.
     */
    private MainTripsFragment<?> showUnclassified(int count) {
        activity = startMain().get();
        waitUntil("unclassified trips", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == count);
        return tab(activity, 0);
    }

    @Test
    public void deleteAsksThenRemovesTheTripEverywhere() {
        signUp();
        long id = postTrip("Unclassified", 5.0, noonDaysAgo(2)).get("id").getAsLong();
        MainTripsFragment<?> tab = showUnclassified(1);

        clickMenu(tab, 0, R.string.pop_up_menu_delete_trip);
        Dialog dialog = latestDialog();
        // The delete dialog is confirmed through its own dialogDelete view.
        dialog.findViewById(R.id.dialogDelete).performClick();

        // serverTrip returns null once no trip on the server has this id.
        waitUntil("trip deleted", () -> serverTrip(id) == null && shown(tab) == 0);
        // The trip must also be gone from the local Realm store.
        assertEquals(0, stored(RealmTrip.class));
    }

    @Test
    public void mergeJoinsAdjacentTripsOnTheServer() {
        signUp();
        long start = noonDaysAgo(2);
        JsonObject first = postTrip("Unclassified", false, 1.1, start, polyline(40.0, -75.0, 40.01, -75.0));
        // The first trip ends 20 minutes after it starts, so there is a 10-minute gap; the second
        // trip begins 0.0001 degree of latitude, about 11 m, from where the first trip ended.
        JsonObject second = postTrip("Unclassified", false, 1.0, start + 30 * 60000, polyline(40.0101, -75.0, 40.02, -75.0));
        MainTripsFragment<?> tab = showUnclassified(2);

        // newest first: row 1 is the earlier trip, and "merge with next" joins the one above it
        clickMenu(tab, 1, R.string.pop_up_menu_merge_trip_with_next);

        long firstId = first.get("id").getAsLong();
        // the second trip leaves the list before the merged first trip is sent
        waitUntil("merged", () -> serverTrip(second.get("id").getAsLong()) == null && shown(tab) == 1
                && second.get("end_time").equals(serverTrip(firstId).get("end_time")));
        JsonObject merged = serverTrip(firstId);
        // 1.1 km + 1.0 km = 2.1 km.
        assertEquals(2.1, merged.get("distance").getAsDouble(), 0.001);
        assertEquals(second.get("end_time").getAsString(), merged.get("end_time").getAsString());
        // The merged trip keeps the first trip's start and takes the second trip's end.
        assertEquals(first.get("start_time").getAsString(), merged.get("start_time").getAsString());
    }

    @Test
    public void mergeRefusesTripsTooFarApartOrTooLong() {
        signUp();
        long start = noonDaysAgo(2);
        postTrip("Unclassified", false, 1.1, start, polyline(40.0, -75.0, 40.01, -75.0));
        postTrip("Unclassified", false, 12.0, start + 30 * 60000, polyline(40.1, -75.0, 40.2, -75.0));
        // Trip 1 ends at 40.01 and trip 2 starts at 40.1, about 10 km apart; trips 2 and 3 meet at
        // 40.2 but together are 12 + 599 = 611 km long.
        postTrip("Unclassified", false, 599.0, start + 60 * 60000, polyline(40.2, -75.0, 40.3, -75.0));
        MainTripsFragment<?> tab = showUnclassified(3);

        // Row 2 is the oldest trip, so merging it with row 1 hits the distance gap.
        clickMenu(tab, 2, R.string.pop_up_menu_merge_trip_with_next);
        waitUntil("gap refused", () -> screenShows(activity, activity.getString(R.string.merge_trip_distance_error)));
        // the first message's snackbar times out before the next one shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Merging row 1 with row 0 hits the total length limit instead.
        clickMenu(tab, 1, R.string.pop_up_menu_merge_trip_with_next);
        waitUntil("length refused", () -> screenShows(activity, activity.getString(R.string.merge_total_distance_error)));

        // Neither refused merge may change the server or the list.
        assertEquals(3, serverTrips().size());
        assertEquals(3, shown(tab));
    }

    @Test
    public void roundTripNeedsASubscription() {
        signUp();
        postTrip("Unclassified", 5.0, noonDaysAgo(2));
        MainTripsFragment<?> tab = showUnclassified(1);

        clickMenu(tab, 0, R.string.pop_up_menu_add_round_trip);

        // Without a subscription the round trip is not made: the subscribe dialog shows and only
        // the one trip stays on the server.
        waitUntil("subscription dialog", () -> isSubscribeDialog(latestDialog()));
        assertEquals(1, serverTrips().size());
    }

    @Test
    public void roundTripUploadsTheWayBack() {
        signUp();
        grantSubscription();
        // The path runs north from 40.0 and ends at 40.045.
        JsonObject trip = postTrip("Unclassified", false, 5.0, noonDaysAgo(2), polyline(40.0, -75.0, 40.01, -75.0, 40.02, -75.0, 40.03, -75.0, 40.04, -75.0, 40.045, -75.0));
        MainTripsFragment<?> tab = showUnclassified(1);

        clickMenu(tab, 0, R.string.pop_up_menu_add_round_trip);

        waitUntil("round trip uploaded", () -> serverTrips().size() == 2);
        // The server lists trips newest first, so index 0 is taken as the newly uploaded way back.
        JsonObject back = serverTrips().get(0).getAsJsonObject();
        assertTrue(back.get("id").getAsLong() != trip.get("id").getAsLong());
        assertEquals(5.0, back.get("distance").getAsDouble(), 0.5);
        // The way back starts where the original trip ended, at latitude 40.045.
        assertEquals("the way back", 40.045, PolyUtil.decode(back.get("polyline").getAsString()).get(0).latitude, 1e-5);
    }

    @Test
    public void recalculateShowsTheRoutedDistanceAndSavesItOnAccept() {
        signUp();
        // The posted 50 km is far above the path, which spans 0.1 degree of latitude, about 11.1
        // km.
        JsonObject trip = postTrip("Unclassified", false, 50.0, noonDaysAgo(2), polyline(40.0, -75.0, 40.05, -75.0, 40.1, -75.0));
        MainTripsFragment<?> tab = showUnclassified(1);

        clickMenu(tab, 0, R.string.pop_up_menu_recalculate_trip);

        waitUntil("result dialog", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        // 6.91 miles is about 11.1 km, the length of the route.
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).stream().anyMatch(t -> t.contains("6.91 miles")));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long id = trip.get("id").getAsLong();
        // Waiting for a value below 20 detects that the posted 50 km has been replaced.
        waitUntil("route saved", () -> serverTrip(id).get("distance").getAsDouble() < 20);
        assertEquals(11.1, serverTrip(id).get("distance").getAsDouble(), 0.2);
    }
}
