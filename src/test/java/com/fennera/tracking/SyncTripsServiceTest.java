/*
 * Records a drive, runs SyncTripsService with the intent the app used to start it, and expects the
 * logged trip to be gone. In its place there must be a stored trip with a positive server id, the
 * same distance, type unclassified, a polyline with fewer points than the route, the new account's
 * vehicle, and both addresses written as coordinates to five decimals. The server's trip list must
 * also carry the app version.
 */
package com.fennera.tracking;

import android.content.Intent;
import android.location.Location;

import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.data.entities.realm.RealmVehicle;
import com.fennera.presentation.services.SyncTripsService;
import com.google.maps.android.PolyUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SyncTripsServiceTest extends TrackingTestBase {

    @Test
    public void aRecordedTripIsUploadedAndKeptAsTheServerAnswered() {
        User user = signUp(true);
        deviceReady();
        List<Location> route = drive(0, 1000, 1000, 1000, 1000, 1000);
        double km = loggedTrip().getDistance();

        Intent upload = awaitStart(SyncTripsService.class);
        // Robolectric records startService calls without running the service, so it is built and
        // started here by hand with the recorded intent.
        Robolectric.buildService(SyncTripsService.class, upload).create().startCommand(0, 1);
        waitUntil("the trip uploaded", () -> loggedTrip() == null && storedFirst(RealmTrip.class) != null);

        RealmTrip trip = storedFirst(RealmTrip.class);
        assertTrue("a server id", trip.getId() > 0);
        assertEquals(km, trip.getDistance(), 0.001);
        assertEquals("unclassified", trip.getTripType().toLowerCase());
        assertTrue("polyline simplified", PolyUtil.decode(trip.getPolyline()).size() < route.size());
        assertEquals("the new account's vehicle", storedFirst(RealmVehicle.class).getId(), trip.getVehicleId());
        Location start = route.get(0), end = route.get(route.size() - 1);
        assertEquals(String.format(java.util.Locale.US, "%.5f, %.5f", start.getLatitude(), start.getLongitude()), trip.getDepartureAddress());
        assertEquals(String.format(java.util.Locale.US, "%.5f, %.5f", end.getLatitude(), end.getLongitude()), trip.getDestinationAddress());
        assertTrue(serverCall("GET", "trips", user.getAuthToken(), null).toString().contains("\"app_version\":\"2.5.32\""));
    }
}
