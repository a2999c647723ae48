/*
 * Tests classifying a trip. Each swipe test posts an unclassified trip with distance 10.0 from two
 * days ago, waits for it in tab 0 of the main activity, swipes row 0 and reads the trip back from
 * the server; the tabs checked show that tab 1 holds personal trips and tab 2 business trips.
 * Offline, the row stays and the server copy is unchanged. The notification test builds a finished
 * trip through TrackerInteractor, with every call keyed by its start time, posts the
 * trip-completed notification, fires the first action's broadcast, runs the SyncTripsService that
 * this starts and checks the upload.
 */
package com.fennera.trips;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.services.SyncTripsService;
import com.fennera.presentation.utils.NotificationUtils;
import com.fennera.utilities.old.TimestampUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Classifying a trip by swipe (list) and from the trip-completed notification. */
public class ClassifyTripTest extends TripsScreenTest {

    @Test
    public void rightSwipeMakesTheTripBusinessWithItsExpense() {
        signUp();
        // The id from the server's reply is used for every later serverTrip lookup.
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainActivity activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);

        swipe(tab(activity, 0), 0, ItemTouchHelper.RIGHT);

        waitUntil("business on the server", () -> "business".equals(serverTrip(id).get("trip_type").getAsString()));
        JsonObject trip = serverTrip(id);
        assertEquals(purposeId("Business"), trip.get("purpose_id").getAsLong());
        // The expense is distance times the business rate: 10.0 × rate.
        assertEquals(10.0 * businessRate(), trip.get("expense").getAsDouble(), 0.0001);
        waitUntil("moved to the business tab", () -> shown(tab(activity, 0)) == 0 && shown(tab(activity, 2)) == 1);
    }

    @Test
    public void leftSwipeMakesTheTripPersonal() {
        signUp();
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainActivity activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);

        swipe(tab(activity, 0), 0, ItemTouchHelper.LEFT);

        waitUntil("personal on the server", () -> "personal".equals(serverTrip(id).get("trip_type").getAsString()));
        assertEquals(purposeId("Personal"), serverTrip(id).get("purpose_id").getAsLong());
        waitUntil("moved to the personal tab", () -> shown(tab(activity, 0)) == 0 && shown(tab(activity, 1)) == 1);
    }

    @Test
    public void swipeOfflineKeepsTheTripAndSaysSo() {
        signUp();
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainActivity activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);

        // Going offline only after the list has loaded means it is the swipe's request that fails,
        // not the loading.
        setOnline(false);
        swipe(tab(activity, 0), 0, ItemTouchHelper.RIGHT);

        waitUntil("error shown", () -> screenShows(activity, activity.getString(R.string.check_network_connection)));
        assertEquals(1, shown(tab(activity, 0)));
        // The server still holds the original type.
        assertEquals("Unclassified", serverTrip(id).get("trip_type").getAsString());
    }

    @Test
    public void notificationBusinessActionClassifiesAndUploadsTheRecordedTrip() {
        signUp();
        TrackerInteractor tracker = app().getAppComponent().trackerInteractor();
        // the tracker opens a log trip at the current time, keyed by that time
        long start = System.currentTimeMillis();
        boolean[] added = new boolean[1];
        // Errors are ignored, so a failure leaves added false and the wait does not succeed.
        tracker.addTrip(start, t -> added[0] = true, e -> { });
        waitUntil("log trip", () -> added[0]);
        List<Location> points = new ArrayList<>();
        // Six fixes 0.01° of latitude apart (about 1.1 km each), one minute apart, each at 12 m/s.
        for (int i = 0; i < 6; i++) {
            Location l = new Location("gps");
            l.setLatitude(40.0 + i * 0.01);
            l.setLongitude(-75.0);
            l.setSpeed(12f);
            l.setTime(start + i * 60000L);
            points.add(l);
        }
        tracker.addTripLocationsFromBuffer(start, points);
        boolean[] ended = new boolean[1];
        // Closes the trip keyed by start, with an end time six minutes after the start and the
        // last fix as its end point.
        tracker.updateTrip(start, TimestampUtils.convertFromTimestampWithOffset(start + 6 * 60000L), 5.5, 0, 20f,
                points.get(5), r -> ended[0] = r, e -> { });
        waitUntil("log trip ended", () -> ended[0]);

        Context context = RuntimeEnvironment.getApplication();
        // Passing start as the key ties the notification to the trip recorded above.
        NotificationUtils.sendTripCompletedNotification(context, user, start, "", "5.5", 2.5);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification, which assumes this is the only one posted in the test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Notification.Action business = notification.actions[0];
        assertEquals(context.getString(R.string.business), business.title.toString());

        // the action's broadcast reaches ClassifyTripReceiver, which starts SyncTripsService
        Intent broadcast = shadowOf(business.actionIntent).getSavedIntent();
        context.sendBroadcast(broadcast);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(SyncTripsService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the start, so the service is built and started from the
        // recorded intent.
        Robolectric.buildService(SyncTripsService.class, service).create().startCommand(0, 1);

        waitUntil("uploaded", () -> serverTrips().size() == 1);
        JsonObject uploaded = serverTrips().get(0).getAsJsonObject();
        // The type is compared in lower case, so the casing of the uploaded value does not matter.
        assertEquals("business", uploaded.get("trip_type").getAsString().toLowerCase());
        assertEquals(purposeId("Business"), uploaded.get("purpose_id").getAsLong());
        // The expected expense comes from the uploaded distance rather than from a fixed figure.
        assertEquals(uploaded.get("distance").getAsDouble() * businessRate(), uploaded.get("expense").getAsDouble(), 0.01);
    }
}
