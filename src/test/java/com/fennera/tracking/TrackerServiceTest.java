/*
 * Feeds simulated drives to the tracker and checks the RealmLogTrip it logs. The first test checks
 * point count, summed distance, slow-traffic time, top speed, the trip-completed notification with
 * its value and its Business and Personal actions, and the start of the upload. The second expects
 * a parked car to close the trip eight minutes later, and the third keeps a short hop but posts no
 * notification.
 */
package com.fennera.tracking;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.presentation.services.SyncTripsService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackerServiceTest extends TrackingTestBase {

    @Test
    public void aDriveIsRecordedAndEndsWithTheTripCompletedNotification() {
        signUp(true);
        deviceReady();

        // cruising, two slow minutes, then the fastest minute
        List<Location> route = drive(0, 1000, 1000, 500, 300, 300, 800, 1300, 1000);

        RealmLogTrip trip = loggedTrip();
        double km = 0;
        for (int i = 1; i < route.size(); i++) {
            km += route.get(i - 1).distanceTo(route.get(i)) / 1000.0;
        }
        assertEquals(route.size(), trip.getTripPoints().size());
        assertEquals(km, trip.getDistance(), 0.001);
        assertEquals(120, trip.getSlowTrafficTime(), 0.001);
        // The 1,300 m leg between points 6 and 7 covers one minute, so the top speed is that leg's
        // length in metres over 60 s.
        assertEquals(route.get(7).distanceTo(route.get(6)) / 60, trip.getMaxSpeed(), 0.01);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the trip-completed notification", () -> completed(nm) != null);
        Notification n = completed(nm);
        // value = distance x the US business rate (0.725)
        String value = String.format(Locale.ENGLISH, "Potential value: %s.", Math.round(km * 0.725 * 100) / 100.0);
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(value));
        assertEquals("Business", n.actions[0].title.toString());
        assertEquals("Personal", n.actions[1].title.toString());

        awaitStart(SyncTripsService.class);
    }

    @Test
    public void eightMinutesStandingStillEndTheTripWhenTheCarStopped() {
        signUp(true);
        deviceReady();
        List<Location> route = startDriving(0, 1000, 1000, 1000, 1000, 1000);
        Location parked = route.get(route.size() - 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // A zero-speed location at the parked spot arrives one minute after the last point. The
        // trip must then close (state 2) with an end time about eight minutes before now.
        sendLocation(fix(parked.getLatitude(), parked.getLongitude(), 0f, parked.getTime() + 60000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        waitUntil("the trip closed", () -> loggedTrip().getState() == 2);

        RealmLogTrip trip = loggedTrip();
        // The standing location adds no trip point.
        assertEquals(route.size(), trip.getTripPoints().size());
        assertEquals(System.currentTimeMillis() - 8 * 60000, trip.getEndTimeTimestamp(), 5000);
    }

    @Test
    public void aHopUnderAKilometreIsKeptButNotAnnounced() {
        signUp(true);
        deviceReady();
        drive(0, 300, 300);

        // Two 300 m legs make 0.6 km: the trip is logged and uploaded, but no completed
        // notification is posted.
        assertEquals(0.6, loggedTrip().getDistance(), 0.01);
        awaitStart(SyncTripsService.class);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(completed(nm));
    }

    private static Notification completed(NotificationManager nm) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("com.fennera.app.TRIP_COMPLETED_NOTIFICATION_CHANNEL".equals(n.getChannelId())) return n;
        }
        return null;
    }
}
