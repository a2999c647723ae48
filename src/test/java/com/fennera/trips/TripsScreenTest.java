/*
 * Base class for the trip screen tests; it posts and reads trips through the server API and finds
 * tabs, rows, menus, dialogs and dialog views inside the main screen. Tests call signUp first,
 * because postTrip, serverTrips, businessRate and purposeId all read the user it stores. startMain
 * opens the screen and then runs by hand the cache call that the sync service's queued work would
 * begin with. Most lookups go through waitUntil polls, and views are searched depth first, with
 * layOut giving off-screen row pages a layout pass.
 */
package com.fennera.trips;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.fennera.AppTest;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.services.SyncUserDataService;
import com.fennera.utilities.old.TimestampUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the trip tests: a signed-up user stored as the app stores it, trips on the server, the main screen. */
public abstract class TripsScreenTest extends AppTest {

    protected static final String EMAIL = "driver@example.com";

    /**
     * Null until signUp runs; every helper that needs the auth token or purposes reads it.
     */
    protected User user;

    protected User signUp() {
        // The summary test expects miles and dollars for this "US" account.
        user = signUp(EMAIL, "US");
        return user;
    }

    /** A trip starting daysAgo days before now, on the server for the user. */
    protected JsonObject postTrip(String type, boolean autoclassify, double distanceKm, long startMillis, String polyline) {
        JsonObject trip = new JsonObject();
        trip.addProperty("start_time", TimestampUtils.convertFromTimestamp(startMillis));
        // The end is always 20 minutes (1,200,000 ms) after the start, which sets the gaps the
        // merge tests depend on.
        trip.addProperty("end_time", TimestampUtils.convertFromTimestamp(startMillis + 20 * 60 * 1000));
        trip.addProperty("distance", distanceKm);
        trip.addProperty("trip_type", type);
        trip.addProperty("autoclassify", autoclassify);
        trip.addProperty("departure_address", "1 Start St");
        trip.addProperty("destination_address", "2 End Ave");
        trip.addProperty("polyline", polyline);
        trip.addProperty("max_speed", 20f);
        JsonObject body = new JsonObject();
        // The server takes the trip wrapped under "trip", and its reply's "trip" object, including
        // the new id, is returned.
        body.add("trip", trip);
        return serverCall("POST", "trips", user.getAuthToken(), body.toString()).getAsJsonObject("trip");
    }

    protected JsonObject postTrip(String type, double distanceKm, long startMillis) {
        // Uses a fixed encoded polyline and autoclassify false.
        return postTrip(type, false, distanceKm, startMillis, "_p~iF~ps|U_ulLnnqC");
    }

    /** All the user's trips on the server, newest first. */
    protected JsonArray serverTrips() {
        // page_size=100 fetches every trip in one call as long as the user has no more than 100.
        return serverCall("GET", "trips?page_size=100", user.getAuthToken(), null).getAsJsonArray("trips");
    }

    /** The server's copy of a trip (searched in the list of all the user's trips). */
    protected JsonObject serverTrip(long id) {
        // Linear scan; returns null when no trip has the id, which the delete and merge tests wait
        // for.
        for (com.google.gson.JsonElement t : serverTrips()) {
            if (t.getAsJsonObject().get("id").getAsLong() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    protected ActivityController<MainActivity> startMain() {
        Application application = RuntimeEnvironment.getApplication();
        // Background location is granted by its string name, alongside the fine and coarse
        // constants.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_BACKGROUND_LOCATION");
        // setup drives the activity through create, start and resume before the wait below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns only after the trips fragment is attached, so the tab helpers can find it.
        waitUntil("trips screen", () -> tripsFragment(controller.get()) != null);
        // the work MainActivity enqueues for SyncUserDataService (JobScheduler does not run jobs
        // here): its onHandleWork starts with this call
        Robolectric.buildService(SyncUserDataService.class).create().get().getFirstPageTripsFromCache();
        return controller;
    }

    protected static TripsFragment tripsFragment(MainActivity activity) {
        // Returns the first TripsFragment, or null while none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TripsFragment) {
                return (TripsFragment) f;
            }
        }
        return null;
    }

    /** Tab 0 unclassified, 1 personal, 2 business, 3 auto-classified, as the tab pager holds them. */
    protected static MainTripsFragment<?> tab(MainActivity activity, int position) {
        // Only pages with a view count; null until the pager has built that position, which is why
        // tests check tab for null in their waits.
        for (Fragment f : tripsFragment(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof MainTripsFragment && f.getView() != null && position == tabPosition(f)) {
                return (MainTripsFragment<?>) f;
            }
        }
        return null;
    }

    private static int tabPosition(Fragment f) {
        // Matches on simple class names; any other MainTripsFragment class counts as position 0.
        switch (f.getClass().getSimpleName()) {
            case "PersonalTripsFragment": return 1;
            case "BusinessTripsFragment": return 2;
            case "AutoClassifyTripsFragment": return 3;
            default: return 0;
        }
    }

    protected static androidx.recyclerview.widget.RecyclerView list(MainTripsFragment<?> tab) {
        return tab.getView().findViewById(com.fennera.presentation.R.id.recycle_view);
    }

    protected static int shown(MainTripsFragment<?> tab) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = list(tab).getAdapter();
        // Returns -1 when there is no adapter yet, so a wait for 0 rows cannot pass before the
        // list is set up.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    protected static Trip shownTrip(MainTripsFragment<?> tab, int position) {
        // Assumes the tab's adapter is a BaseTripListAdapter; any other adapter fails the cast.
        return ((com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter<?>) list(tab).getAdapter()).getTrip(position);
    }

    protected static long daysAgo(int days) {
        // 24L keeps the arithmetic in long: in int math, 25 days would be 2,160,000,000 ms, above
        // the int limit of 2,147,483,647.
        return System.currentTimeMillis() - days * 24L * 3600 * 1000;
    }

    /** The row of a trip once the list has laid it out. */
    protected static androidx.recyclerview.widget.RecyclerView.ViewHolder row(MainTripsFragment<?> tab, int position) {
        waitUntil("row " + position, () -> {
            // Scrolls only when the holder is missing; the next poll checks again after layout.
            if (list(tab).findViewHolderForAdapterPosition(position) == null) {
                list(tab).scrollToPosition(position);
            }
            return list(tab).findViewHolderForAdapterPosition(position) != null;
        });
        return list(tab).findViewHolderForAdapterPosition(position);
    }

    /** Opens the row's menu page and taps the entry with that title. */
    protected static void clickMenu(MainTripsFragment<?> tab, int position, int titleRes) {
        android.view.View item = row(tab, position).itemView;
        item.findViewById(com.fennera.presentation.R.id.item_trip_list_menu).performClick();
        // Idling lets the menu page the click shows appear before it is searched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        String title = item.getContext().getString(titleRes);
        com.fennera.presentation.widgets.trips_views.FenneRaTripMenuView menu = find(item, com.fennera.presentation.widgets.trips_views.FenneRaTripMenuView.class);
        // Lays the menu out so its RecyclerView attaches entry views; only attached children are
        // scanned below.
        layOut(menu);
        for (int i = 0; i < menu.getMRecyclerView().getChildCount(); i++) {
            android.view.View entry = menu.getMRecyclerView().getChildAt(i);
            android.widget.TextView text = entry.findViewById(com.fennera.presentation.R.id.item_trip_menu_list_txt);
            // The entry's text must equal the whole title.
            if (title.contentEquals(text.getText())) {
                entry.findViewById(com.fennera.presentation.R.id.item_trip_menu_list_main_container).performClick();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        // No attached entry carried that title.
        throw new AssertionError("no menu entry " + title);
    }

    protected static <V extends android.view.View> V find(android.view.View root, Class<V> type) {
        // Pre-order depth-first search: the root itself matches first, then children in order, and
        // the first match wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static android.app.Dialog latestDialog() {
        // Robolectric's latest dialog may already be dismissed, so callers also check isShowing.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    protected static boolean isSubscribeDialog(android.app.Dialog dialog) {
        // A showing dialog that contains the tv_compare view counts as the subscribe dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(com.fennera.presentation.R.id.tv_compare) != null;
    }

    protected static String polyline(double... latLons) {
        java.util.List<com.google.android.gms.maps.model.LatLng> points = new java.util.ArrayList<>();
        // Reads latitude and longitude pairs; an odd count throws on the final latLons[i + 1].
        for (int i = 0; i < latLons.length; i += 2) {
            points.add(new com.google.android.gms.maps.model.LatLng(latLons[i], latLons[i + 1]));
        }
        // Returns the Google encoded polyline form that the server's "polyline" field holds.
        return com.google.maps.android.PolyUtil.encode(points);
    }

    /** Noon, days days ago (trips of one day whatever the hour the test runs). */
    protected static long noonDaysAgo(int days) {
        // Uses the default time zone; the day is stepped back first and the time is then set to
        // 12:00:00.000, so noonDaysAgo(2) minus 3 hours is 09:00 on that day.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_YEAR, -days);
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * A swipe as the list's ItemTouchHelper reports it: Robolectric cannot drag a row, so this calls
     * onSwiped of the helper callback that handles that direction.
     */
    protected static void swipe(MainTripsFragment<?> tab, int position, int direction) {
        androidx.recyclerview.widget.RecyclerView list = list(tab);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = row(tab, position);
        try {
            // The helper's callback is held in the private mCallback field, read by reflection.
            java.lang.reflect.Field field = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
            field.setAccessible(true);
            // ItemTouchHelper attaches itself to the list as an item decoration, so scanning the
            // decorations finds each helper.
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                    androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback callback =
                            (androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback) field.get(list.getItemDecorationAt(i));
                    // getSwipeDirs returns a bit mask; the first helper whose mask includes the
                    // direction gets onSwiped, and the looper is idled so its posted work runs.
                    if ((callback.getSwipeDirs(list, holder) & direction) != 0) {
                        callback.onSwiped(holder, direction);
                        org.robolectric.shadows.ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
        // No attached helper handles swipes in that direction for this row.
        throw new AssertionError("no swipe in direction " + direction);
    }

    protected double businessRate() {
        for (com.fennera.data.entities.network.Purpose p : user.getPurposes()) {
            if ("Business".equals(p.getName())) {
                // Takes the rate of the Business purpose's first mileage range.
                return p.getRate().getMileageRanges().get(0).getRate();
            }
        }
        throw new AssertionError("no Business purpose");
    }

    protected long purposeId(String name) {
        for (com.fennera.data.entities.network.Purpose p : user.getPurposes()) {
            if (name.equals(p.getName())) {
                return p.getId();
            }
        }
        // Fails when the user has no purpose with that exact name.
        throw new AssertionError("no purpose " + name);
    }

    protected static void setOnline(boolean online) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Online sets a connected Wi-Fi network as active; offline clears the active network to
        // null.
        shadowOf(cm).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** Lays a row page out at screen size (pages off screen get no layout pass of their own). */
    protected static void layOut(android.view.View view) {
        // Measures with EXACTLY 1080 × 1920, so the view takes that size whatever its layout
        // parameters ask.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
