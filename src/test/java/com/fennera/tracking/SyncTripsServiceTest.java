package com.fennera.tracking;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.location.Location;

import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.presentation.services.SyncTripsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncTripsServiceTest extends TrackingTestBase {

    @Test
    public void aRecordedTripIsUploadedAndKeptAsTheServerAnswered() {
        signUp(true);
        deviceReady();
        List<Location> route = drive(0, 1000, 1000, 1000, 1000, 1000);
        double km = loggedTrip().getDistance();

        Intent upload = startedService(SyncTripsService.class);
        assertNotNull(upload);
        Robolectric.buildService(SyncTripsService.class, upload).create().startCommand(0, 1);
        waitUntil("the trip uploaded", () -> loggedTrip() == null && uploadedTrip() != null);

        RealmTrip trip = uploadedTrip();
        assertTrue("a server id", trip.getId() > 0);
        assertEquals(km, trip.getDistance(), 0.001);
        assertEquals("unclassified", trip.getTripType().toLowerCase());
        Location start = route.get(0), end = route.get(route.size() - 1);
        assertEquals(String.format(java.util.Locale.US, "%.5f, %.5f", start.getLatitude(), start.getLongitude()), trip.getDepartureAddress());
        assertEquals(String.format(java.util.Locale.US, "%.5f, %.5f", end.getLatitude(), end.getLongitude()), trip.getDestinationAddress());
    }

    @Test
    public void businessOnTheTripCompletedNotificationUploadsTheTripAsBusiness() throws Exception {
        User user = signUp(true);
        deviceReady();
        drive(0, 1000, 1000, 1000, 1000, 1000);
        double km = loggedTrip().getDistance();
        startedService(SyncTripsService.class);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the trip-completed notification", () -> shadowOf(nm).getAllNotifications().size() > 1);
        Notification completed = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (n.actions != null) completed = n;
        }

        completed.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent classify = startedService(SyncTripsService.class);
        assertEquals("business", classify.getStringExtra("TRIP_TYPE"));
        Robolectric.buildService(SyncTripsService.class, classify).create().startCommand(0, 1);
        waitUntil("the trip uploaded", () -> uploadedTrip() != null);

        RealmTrip trip = uploadedTrip();
        assertEquals("business", trip.getTripType().toLowerCase());
        assertEquals(user.getPurposes().get(0).getId(), trip.getPurposeId());
        assertEquals(Math.round(km * 0.725 * 100) / 100.0, trip.getExpense(), 0.001);
    }

    private static RealmTrip uploadedTrip() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(RealmTrip.class).findFirst();
        } finally {
            realm.close();
        }
    }
}
