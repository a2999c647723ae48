/*
 * Checks how an uploaded tracker trip gets its purpose, type, addresses, expense and ends from
 * rules, work hours, saved locations, the previous trip and the subscription. Each test signs up,
 * sets up what it needs, records a trip with record and uploads it with sync, then asserts on the
 * trip the upload returns or on what the back end stored. record stores six points in Realm and
 * waits until all of them are there before it stops the trip, so the stop sees the whole route.
 * sync expects exactly one result, so each recorded trip is synced before the next one is
 * recorded. Expected expenses are worked out from the fixed 3.4 distance that record passes to the
 * stop.
 */
package com.fennera.domain;

import android.location.Location;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.utilities.old.TimestampUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the trip jobs rest on, through the interactors as the presenters and services call them. */
public class TripRulesTest extends InteractorTestBase {

    /**
     * Matches names exactly against the purposes in the user object passed in, and fails the test
     * when the name is missing.
     */
    private static Purpose purpose(User user, String name) {
        for (Purpose purpose : user.getPurposes()) {
            if (purpose.getName().equals(name)) return purpose;
        }
        throw new AssertionError("no purpose " + name);
    }

    /** Records a trip as the tracker does: six points from (lat, lon0) to (lat, lon1), 3.4 km, ending at endMillis. */
    private void record(long id, long endMillis, double lat, double lon0, double lon1) {
        TrackerInteractor tracker = graph().trackerInteractor();
        value("tracker start", (Next<Trip> next, Error error) -> tracker.addTrip(id, next, error));
        List<Location> points = new ArrayList<>();
        // i runs from 0 to 5, so longitude moves in fifths and times run one minute apart up to
        // endMillis; for example, 4.0 to 4.05 gives 4.0, 4.01, …, 4.05.
        for (int i = 0; i < 6; i++) {
            points.add(location(lat, lon0 + (lon1 - lon0) * i / 5, endMillis - (5 - i) * 60000L));
        }
        tracker.addTripLocationsFromBuffer(id, points);
        waitUntil("points stored", () -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmLogTrip trip = realm.where(RealmLogTrip.class).equalTo("id", id).findFirst();
                return trip != null && trip.getTripPoints().size() == 6;
            } finally {
                realm.close();
            }
        });
        // The stop runs only after all six points are stored, and it passes the 3.4 that the
        // expense checks are based on.
        value("tracker stop", (Next<Boolean> next, Error error) -> tracker.updateTrip(id,
                TimestampUtils.convertFromTimestampWithOffset(endMillis), 3.4, 0, 12f, null, next, error));
    }

    private Trip sync() {
        List<BiWrapper<Trip, BaseThrowable>> results = value("sync", (Next<List<BiWrapper<Trip, BaseThrowable>>> next, Error error) ->
                graph().tripsInteractor().syncNotUploadedTrips(next, error));
        // Each BiWrapper pairs an uploaded trip with an error; a null trip fails the test with
        // that error in the message.
        assertEquals(1, results.size());
        assertNotNull("upload failed: " + results.get(0).getData2(), results.get(0).getData1());
        return results.get(0).getData1();
    }

    private Trip createRuleAt(User user, double latStart, double lonStart, double latStop, double lonStop, boolean returnTrips, Purpose purpose) {
        // The rule hangs on an unrelated custom trip ten hours back near (48, 2), far from the
        // rule's own coordinates near (52, 4).
        Trip elsewhere = value("trip for the rule", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createCustomTrip(trip("Business", 600, 48.0, 2.0, 48.01, 2.01), next, error));
        Rule rule = new Rule();
        rule.setLatStart(latStart);
        rule.setLonStart(lonStart);
        rule.setLatStop(latStop);
        rule.setLonStop(lonStop);
        rule.setDepartureAddress("Home");
        rule.setDestinationAddress("Client");
        rule.setNotes("weekly visit");
        rule.setParkingExpense(2.0);
        rule.setTollExpense(1.0);
        rule.setReturnTrips(returnTrips);
        rule.setPurposeId(purpose.getId());
        return value("add rule", (Next<Trip> next, Error error) -> graph().appDataInteractor()
                .saveNewRuleForTrip(elsewhere, rule, 1L, purpose.getId(), next, error));
    }

    @Test
    public void rulesClassifyOnlyForSubscribersAndMatchReturnTripsReversed() {
        User ann = signUp("ann@example.com");
        Purpose medical = purpose(ann, "Medical");
        // The rule runs from (52.0, 4.0) to (52.0, 4.05), with return trips turned on.
        createRuleAt(ann, 52.0, 4.0, 52.0, 4.05, true, medical);

        record(1000L, System.currentTimeMillis() + 60000L, 52.0, 4.0, 4.05);
        Trip unpaid = sync();
        // This trip follows the rule's direction exactly, yet without a subscription it is not
        // classified.
        assertFalse("no subscription, no auto-classification", unpaid.isAutoclassify());

        grantSubscription();
        // Two hours later and reversed, from 4.05 to 4.0; because returnTrips is set the rule
        // still matches, and its addresses come back swapped.
        record(2000L, System.currentTimeMillis() + 7200000L, 52.0, 4.05, 4.0);   // the way back
        Trip back = sync();
        assertTrue(back.isAutoclassify());
        assertEquals(medical.getId(), back.getPurposeId());
        assertEquals("Client", back.getDepartureAddress());
        assertEquals("Home", back.getDestinationAddress());
        assertEquals("weekly visit", back.getNotes());
        // 3.4 * 0.205 = 0.697, plus the rule's parking of 2.0 and toll of 1.0, is about 3.70.
        assertEquals(3.4 * 0.205 + 2.0 + 1.0, back.getExpense(), 0.01);
    }

    @Test
    public void workHoursChooseThePurposeWhenNoRuleMatches() {
        signUp("ann@example.com");
        User ann = grantSubscription();
        long end = System.currentTimeMillis() + 120000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end);
        // This is the trip end's half-hour slot of the day: at 14:47, (14 * 60 + 47) / 30 = 887 /
        // 30 = 29, giving the range 29 to 30.
        int slot = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) / 30;
        WorkHours workHours = value("work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHours(next, error));
        for (Day day : workHours.getDays()) {
            day.setEnabled(true);
            List<TimeRange> ranges = new ArrayList<>();
            // Every day gets just this one slot, so the trip counts as within work hours whichever
            // day it ends.
            ranges.add(new TimeRange(slot, slot + 1));
            day.setRules(ranges);
        }
        workHours.setEnabled(true);
        value("save work hours", (Next<BiWrapper<User, WorkHours>> next, Error error) ->
                graph().appDataInteractor().updateWorkHours(workHours, next, error));
        // A subscription is granted again after saving, and the user it returns supplies the
        // purpose ids used below.
        ann = grantSubscription();
        Purpose medical = purpose(ann, "Medical");
        // Within hours maps to Medical and outside to Business, so Medical on the upload shows the
        // trip was judged within work hours.
        PreferencesUtils.setWithinWorkHoursPurposeId(RuntimeEnvironment.getApplication(), medical.getId());
        PreferencesUtils.setOutsideWorkHoursPurposeId(RuntimeEnvironment.getApplication(), purpose(ann, "Business").getId());

        record(1000L, end, 52.0, 4.0, 4.05);
        Trip uploaded = sync();
        assertTrue(uploaded.isAutoclassify());
        assertEquals(medical.getId(), uploaded.getPurposeId());
        assertEquals("personal", uploaded.getTripType().toLowerCase());
        // Only the distance part remains, 3.4 * 0.205 ≈ 0.70, because no rule adds parking or
        // tolls.
        assertEquals(3.4 * 0.205, uploaded.getExpense(), 0.01);
    }

    @Test
    public void aTripOnADayWithoutWorkHoursIsStillUploaded() {
        signUp("ann@example.com");
        grantSubscription();
        String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        WorkHours workHours = value("work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHours(next, error));
        // Today's entry is removed outright, not disabled, so classification meets a day with no
        // entry; the trip must still upload, unclassified.
        workHours.getDays().removeIf(day -> today.equalsIgnoreCase(day.getDay()));
        workHours.setEnabled(true);
        value("save work hours", (Next<BiWrapper<User, WorkHours>> next, Error error) ->
                graph().appDataInteractor().updateWorkHours(workHours, next, error));
        grantSubscription();

        record(1000L, System.currentTimeMillis() + 120000L, 52.0, 4.0, 4.05);
        Trip uploaded = sync();
        assertFalse(uploaded.isAutoclassify());
        assertEquals("unclassified", uploaded.getTripType().toLowerCase());
    }

    @Test
    public void savedLocationsAndThePreviousTripNameTheEnds() {
        User ann = signUp("ann@example.com");
        LocationAddress office = new LocationAddress();
        office.setName("Office");
        office.setAddress("1 Main St");
        office.setLat(52.0);
        // The office sits at 4.0505, about 34 m east of where the second trip ends at 4.05.
        office.setLon(4.0505);
        value("save location", (Next<User> next, Error error) ->
                graph().userInteractor().updateUserLocationAddress(office, next, error));

        long now = System.currentTimeMillis();
        // The first trip ends at (52.0, 4.0), and the second starts 0.001 degrees of latitude
        // north of that point.
        record(1000L, now + 60000L, 52.0, 3.95, 4.0);
        Trip first = sync();
        record(2000L, now + 7200000L, 52.001, 4.0, 4.05);   // starts 111 m from where the first ended
        Trip second = sync();

        // The second trip's departure comes from the first trip's destination, because it starts
        // near where the first one ended.
        assertEquals(first.getDestinationAddress(), second.getDepartureAddress());
        assertEquals("Office", second.getDestinationAddress());
        // The first entry of the back end's trip list, read with Ann's token, is taken as the
        // second trip, and its distance_from_location must match the metres from that trip's end
        // to the office to within 1.
        JsonObject sent = serverCall("GET", "trips", ann.getAuthToken(), null).getAsJsonArray("trips").get(0).getAsJsonObject();
        assertEquals(location(52.001, 4.05, 0).distanceTo(location(52.0, 4.0505, 0)), sent.get("distance_from_location").getAsInt(), 1);
        // The upload prepends the 111 m leg from the first trip's end, so the distance grows by
        // 0.111 km and the polyline starts at (52.0, 4.0) rather than at the recorded first point
        // (52.001, 4.0).
        assertEquals("start leg added", 3.4 + 0.111, second.getDistance(), 0.01);
        LatLng start = PolyUtil.decode(second.getPolyline()).get(0);
        assertEquals(52.0, start.latitude, 1e-5);
        assertEquals(4.0, start.longitude, 1e-5);
    }
}
