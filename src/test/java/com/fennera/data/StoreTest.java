/*
 * Exercises the Realm store through the interactors taken from the app's Dagger graph, each call
 * awaited with value or failure from InteractorTestBase. The tests cover reading trips back per
 * type and period, one user's login replacing another's rows, the tracker folding a short trip
 * into the next one, and the answers for ids that are not stored. Rows are counted with stored and
 * the current user is read with storedUser, so every assertion looks at the store itself and not
 * only at an interactor's answer.
 */
package com.fennera.data;

import android.location.Location;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.data.entities.realm.RealmVehicle;
import com.fennera.data.entities.realm.RealmWorkHours;
import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.data.utils.AppUtils;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.InteractorTestBase;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.utilities.old.TimestampUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local store as the interactors use it. */
public class StoreTest extends InteractorTestBase {

    @Test
    public void savedTripsAreReadBackByTypeAndPeriod() {
        // The filter is set before anything is saved, because getStartTimeFromFilter and the
        // cached pages both read it; with "this_year" a trip 400 days back always falls outside
        // the period.
        PreferencesUtils.setTripSummaryFilterType(RuntimeEnvironment.getApplication(), "this_year");
        signUp("ann@example.com");
        Trip business = trip("Business", 30, 52.0, 4.0, 52.01, 4.01);
        Trip personal = trip("Personal", 10, 52.0, 4.0, 52.02, 4.02);
        // 400 days in minutes is 400 * 24 * 60 = 576000, which always lands before the start of
        // the current year.
        Trip lastYear = trip("Unclassified", 400L * 24 * 60, 52.0, 4.0, 52.03, 4.03);
        for (Trip trip : Arrays.asList(business, personal, lastYear)) {
            value("create trip", (Next<Trip> next, Error error) ->
                    graph().tripsInteractor().createCustomTrip(trip, next, error));
        }
        // All three trips are stored, the out-of-period one included, so the period only filters
        // what is read back.
        assertEquals(3, stored(RealmTrip.class));

        // as SyncUserDataService reads them: per list, one second past its newest trip in the period
        long[] startTimes = value("cached first pages", (Next<long[]> next, Error error) ->
                graph().tripsInteractor().getFirstPageTripsFromCache(next, error));
        long filterStart = AppUtils.getStartTimeFromFilter(RuntimeEnvironment.getApplication());
        long businessEnd = TimestampUtils.convertToTimestampWithOffset(business.getEndTime());
        long personalEnd = TimestampUtils.convertToTimestampWithOffset(personal.getEndTime());
        // Four start times: the second and third are personal's and business's end plus 1000 ms,
        // and the first and last fall back to the filter start because no trip of theirs lies in
        // the period.
        assertArrayEquals(new long[]{filterStart, personalEnd + 1000, businessEnd + 1000, filterStart}, startTimes);
    }

    @Test
    public void anotherUsersLoginReplacesTheStoredUserVehiclesAndWorkHours() {
        // Bob is signed up first only so that he can log in later; Ann signs up second, and the
        // vehicle and work hours added next are hers.
        signUp("bob@example.com");
        User ann = signUp("ann@example.com");
        Vehicle car = new Vehicle();
        car.setMake("Ford");
        car.setModel("Focus");
        value("add vehicle", (Next<Vehicle> next, Error error) ->
                graph().appDataInteractor().addVehicle(car, next, error));
        WorkHours workHours = value("work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHours(next, error));
        workHours.setEnabled(true);
        value("save work hours", (Next<BiWrapper<User, WorkHours>> next, Error error) ->
                graph().appDataInteractor().updateWorkHours(workHours, next, error));
        // Two vehicles after adding one, so Ann's account already had one besides the Focus, and
        // both must be gone after Bob's login.
        assertEquals(2, stored(RealmVehicle.class));

        // Logging in as another user must replace the stored user and the rows tied to him rather
        // than add to them.
        User bob = value("login", (Next<User> next, Error error) ->
                graph().userInteractor().login("bob@example.com", PASSWORD, next, error));
        assertEquals("bob@example.com", bob.getEmail());
        assertTrue(bob.getId() != ann.getId());
        assertEquals(1, stored(RealmUser.class));
        assertEquals("bob@example.com", storedUser().getEmail());
        assertEquals("only Bob's own vehicle", 1, stored(RealmVehicle.class));

        // The wrapper forwards only the second answer, so the check sees the server's settings and
        // not a cached copy; if a second answer never came, value would time out.
        WorkHours bobs = value("Bob's work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHours(new Next<WorkHours>() {
                    int answers;
                    @Override public void onNext(WorkHours value) {
                        if (++answers == 2) next.onNext(value);   // the cached ones, then the server's
                    }
                }, error));
        // Ann had enabled hers, while Bob's are off in the answer, in the single stored row and in
        // the cache, so nothing of Ann's work hours survived.
        assertEquals(false, bobs.getEnabled());
        assertEquals(1, stored(RealmWorkHours.class));
        WorkHours stored = value("stored work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHoursFromCache(next, error));
        assertEquals(false, stored.getEnabled());
    }

    @Test
    public void aShortTripJustBeforeIsMergedIntoTheTrackersNextTrip() {
        // Trip 1 runs 0.002 degrees of latitude north, about 222 m, in one second before it is
        // stopped.
        TrackerInteractor tracker = graph().trackerInteractor();
        long now = System.currentTimeMillis();
        value("add first", (Next<Trip> next, Error error) -> tracker.addTrip(1L, next, error));
        tracker.addTripLocationsFromBuffer(1L, Arrays.asList(
                location(52.0, 4.0, now), location(52.002, 4.0, now + 1000)));
        value("stop first", (Next<Boolean> next, Error error) -> tracker.updateTrip(1L,
                TimestampUtils.convertFromTimestampWithOffset(now), 0.2, 0, 10f, null, next, error));
        // Trip 2 starts one second after trip 1 ended and about 11 m from its last point, close in
        // both time and place.
        value("add second", (Next<Trip> next, Error error) -> tracker.addTrip(2L, next, error));
        tracker.addTripLocationsFromBuffer(2L, Arrays.asList(
                location(52.0021, 4.0, now + 2000), location(52.011, 4.0, now + 3000)));
        // The points are written later, so the test polls a fresh Realm until trip 2 has both of
        // them, closing each instance in finally so that no poll leaks one.
        waitUntil("second trip's points", () -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmLogTrip second = realm.where(RealmLogTrip.class).equalTo("id", 2L).findFirst();
                return second != null && second.getTripPoints().size() == 2;
            } finally {
                realm.close();
            }
        });

        double distance = value("distance", (Next<Double> next, Error error) ->
                tracker.getTripDistance(2L, next, error));
        Location a = location(52.0, 4.0, 0);
        // The expected length chains all four points, including the roughly 11 m gap between the
        // trips, so it only matches if trip 2 took over trip 1's points; after the division by
        // 1000 the tolerance of 0.001 km is 1 m.
        float expected = a.distanceTo(location(52.002, 4.0, 0)) + location(52.002, 4.0, 0).distanceTo(location(52.0021, 4.0, 0))
                + location(52.0021, 4.0, 0).distanceTo(location(52.011, 4.0, 0));
        assertEquals(expected / 1000, distance, 0.001);
        assertEquals("the short trip is folded in", 1, stored(RealmLogTrip.class));
    }

    @Test
    public void missingRowsComeBackEmptyAndTheInteractorsReportThem() {
        signUp("ann@example.com");
        // An unknown purpose id and a round trip of an unsaved trip each report a BaseThrowable,
        // checked by its message, while the tracker answers an unknown id with an empty result
        // rather than an error.
        assertEquals("Purpose not found", failure("unknown purpose", (Next<Purpose> next, Error error) ->
                graph().appDataInteractor().getPurposesById(999999L, next, error)).getMessage());
        Trip notStored = trip("Business", 30, 52.0, 4.0, 52.01, 4.01);
        notStored.setId(999999L);
        assertEquals("Can't create round trip", failure("round trip of an unknown trip", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createRoundTrip(notStored, next, error)).getMessage());
        assertTrue(this.<Trip>value("unknown tracker trip", (next, error) ->
                graph().trackerInteractor().getTripById(424242L, next, error)).isEmpty());
        // The lookup of a missing tracker trip must not create a row.
        assertEquals(0, stored(RealmLogTrip.class));
    }
}
