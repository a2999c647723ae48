/*
 * Tests the trip details screen that opens from a trip row's map. Each test posts a trip with an
 * encoded route, waits for it in tab 0, lays out and taps the row's MapView, and builds
 * TripActivity from the intent that the tap started. Online, the route is drawn as one polyline
 * and the bottom sheet shows; offline, a connection error appears and nothing is drawn. tap sends
 * a press and a release at the view's centre and runs the looper; mapOf gets the GoogleMap through
 * getMapAsync.
 */
package com.fennera.trips;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A trip's route on the map, opened by tapping the row's map. */
public class TripDetailsTest extends TripsScreenTest {

    @Test
    public void tappingTheRowMapShowsTheRouteOnTheDetailsMap() {
        signUp();
        // Four route points, so the drawn polyline must have four points with the last at latitude
        // 40.06.
        postTrip("Unclassified", false, 10.0, noonDaysAgo(2), polyline(40.0, -75.0, 40.02, -75.01, 40.04, -75.02, 40.06, -75.0));
        MainActivity activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        MainTripsFragment<?> tab = tab(activity, 0);

        MapView rowMap = find(row(tab, 0).itemView, MapView.class);
        // The view needs a size from layout, or tap would land at 0,0.
        layOut(rowMap);
        tap(rowMap);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TripActivity> details = Robolectric.buildActivity(TripActivity.class, intent).setup();
        GoogleMap map = mapOf(find(details.get().getWindow().getDecorView(), MapView.class));
        waitUntil("route drawn", () -> map.getPolylines().size() == 1);
        Polyline route = map.getPolylines().get(0);
        assertEquals(4, route.getPoints().size());
        assertEquals(40.06, route.getPoints().get(3).latitude, 0.00001);
        // every point gets the fixed speed 9.72 m/s, above the slow-traffic threshold: no slow segment
        assertEquals(details.get().getResources().getColor(R.color.route_line_color), route.getColor());
        assertEquals(View.VISIBLE, details.get().findViewById(R.id.bottom_sheet_container).getVisibility());
    }

    @Test
    public void offlineTheDetailsSayToCheckTheConnectionAndDrawNothing() {
        signUp();
        postTrip("Unclassified", false, 10.0, noonDaysAgo(2), polyline(40.0, -75.0, 40.02, -75.01, 40.04, -75.02));
        MainActivity activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        MapView rowMap = find(row(tab(activity, 0), 0).itemView, MapView.class);
        layOut(rowMap);
        tap(rowMap);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // Going offline after the intent is taken but before the details screen is built means
        // only the details screen's own loading fails.
        setOnline(false);
        ActivityController<TripActivity> details = Robolectric.buildActivity(TripActivity.class, intent).setup();

        waitUntil("error shown", () -> screenShows(details.get(), details.get().getString(R.string.check_network_connection)));
        GoogleMap map = mapOf(find(details.get().getWindow().getDecorView(), MapView.class));
        // Runs pending main-thread work so any drawing would already have happened before the
        // polylines are counted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, map.getPolylines().size());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The touch point is the centre of the view.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Moves the main looper's clock 400 ms ahead so tasks the tap posted with a delay also
        // run, such as starting the details screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The stand-in map the view hands to its callbacks. */
    private static GoogleMap mapOf(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        // The callback may run later, so the wait below blocks until the map has been handed over.
        view.getMapAsync(m -> map[0] = m);
        waitUntil("map", () -> map[0] != null);
        return map[0];
    }
}
