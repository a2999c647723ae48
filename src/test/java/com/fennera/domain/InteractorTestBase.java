/*
 * Base for tests that call the app's interactors directly and block on their callback answers.
 * graph() reaches the component held by the App that Robolectric runs. answer passes both
 * callbacks of a call into one AtomicReference and polls until either has set it. value and
 * failure then split that result into the expected value or the expected BaseThrowable and fail
 * the test otherwise. trip and location build inputs whose times are taken from the current clock.
 */
package com.fennera.domain;

import android.location.Location;

import com.fennera.AppTest;
import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.presentation.App;
import com.fennera.presentation.di.components.AppComponent;
import com.fennera.utilities.old.TimestampUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import static org.junit.Assert.fail;

/** Calls the app's own interactors (from its Dagger graph) and waits for their answers. */
public abstract class InteractorTestBase extends AppTest {

    protected AppComponent graph() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** The first answer of an interactor call: its value, or the BaseThrowable it reported. */
    protected <T> Object answer(String what, BiConsumer<Next<T>, Error> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both callbacks write the same slot, so whichever fires first ends the wait; a later
        // answer may overwrite it before it is read, and a null answer never satisfies the wait.
        call.accept(result::set, result::set);
        waitUntil(what, () -> result.get() != null);
        return result.get();
    }

    @SuppressWarnings("unchecked")
    protected <T> T value(String what, BiConsumer<Next<T>, Error> call) {
        Object result = answer(what, call);
        if (result instanceof BaseThrowable) {
            fail(what + " failed: " + result + " (" + ((BaseThrowable) result).getApiError().getErrorCode() + ")");
        }
        // The cast is unchecked, so a result of the wrong type only shows up where the caller uses
        // it.
        return (T) result;
    }

    protected <T> BaseThrowable failure(String what, BiConsumer<Next<T>, Error> call) {
        Object result = answer(what, call);
        if (!(result instanceof BaseThrowable)) {
            fail(what + " should fail, got " + result);
        }
        return (BaseThrowable) result;
    }

    protected User signUp(String email) {
        return signUp(email, "US");
    }

    /** A trip along the given points (lat, lon pairs), ending minutesAgo before now, 20 minutes long. */
    protected static Trip trip(String type, long minutesAgo, double... points) {
        // Example: with minutesAgo 30 the trip ends 1,800,000 ms before now and starts 20 minutes
        // before that, and both times are converted to the app's offset form.
        long end = System.currentTimeMillis() - minutesAgo * 60000L;
        Trip trip = new Trip();
        trip.setTripType(type);
        trip.setStartTime(TimestampUtils.convertFromTimestampWithOffset(end - 20 * 60000L));
        trip.setEndTime(TimestampUtils.convertFromTimestampWithOffset(end));
        List<com.google.android.gms.maps.model.LatLng> line = new ArrayList<>();
        // Points are read in pairs, so an odd trailing value is ignored.
        for (int i = 0; i + 1 < points.length; i += 2) {
            line.add(new com.google.android.gms.maps.model.LatLng(points[i], points[i + 1]));
        }
        trip.setPolyline(com.google.maps.android.PolyUtil.encode(line));
        // The distance is fixed at 5.0 whatever the points are.
        trip.setDistance(5.0);
        return trip;
    }

    protected static Location location(double lat, double lon, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        location.setSpeed(10f);
        return location;
    }
}
