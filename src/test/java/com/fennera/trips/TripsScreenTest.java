package com.fennera.trips;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.fennera.AppTest;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.presentation.App;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.services.SyncUserDataService;
import com.fennera.utilities.old.TimestampUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the trip tests: a signed-up user stored as the app stores it, trips on the server, the main screen. */
public abstract class TripsScreenTest extends AppTest {

    protected static final String EMAIL = "driver@example.com";

    protected User user;

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs up through the app's own UserInteractor, which stores the user in Realm. */
    protected User signUp() {
        CredentialsSignUp credentials = new CredentialsSignUp();
        credentials.setEmail(EMAIL);
        credentials.setName("Driver");
        credentials.setCountryCode("US");
        credentials.setPassword("secret12");
        credentials.setPasswordConfirmation("secret12");
        User[] result = new User[1];
        app().getAppComponent().userInteractor().signUp(credentials, u -> result[0] = u, e -> {
            throw new AssertionError("sign up failed: " + e.getMessage());
        });
        waitUntil("sign up", () -> result[0] != null);
        user = result[0];
        return user;
    }

    /** A trip starting daysAgo days before now, on the server for the user. */
    protected JsonObject postTrip(String type, boolean autoclassify, double distanceKm, long startMillis, String polyline) {
        JsonObject trip = new JsonObject();
        trip.addProperty("start_time", TimestampUtils.convertFromTimestamp(startMillis));
        trip.addProperty("end_time", TimestampUtils.convertFromTimestamp(startMillis + 20 * 60 * 1000));
        trip.addProperty("distance", distanceKm);
        trip.addProperty("trip_type", type);
        trip.addProperty("autoclassify", autoclassify);
        trip.addProperty("departure_address", "1 Start St");
        trip.addProperty("destination_address", "2 End Ave");
        trip.addProperty("polyline", polyline);
        trip.addProperty("max_speed", 20f);
        JsonObject body = new JsonObject();
        body.add("trip", trip);
        return call("POST", "trips", body).getAsJsonObject("trip");
    }

    protected JsonObject postTrip(String type, double distanceKm, long startMillis) {
        return postTrip(type, false, distanceKm, startMillis, "_p~iF~ps|U_ulLnnqC");
    }

    protected JsonObject call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", user.getAuthToken());
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's copy of a trip (searched in the list of all the user's trips). */
    protected JsonObject serverTrip(long id) {
        for (com.google.gson.JsonElement t : call("GET", "trips?page_size=100", null).getAsJsonArray("trips")) {
            if (t.getAsJsonObject().get("id").getAsLong() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    protected ActivityController<MainActivity> startMain() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_BACKGROUND_LOCATION");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("trips screen", () -> tripsFragment(controller.get()) != null);
        // the work MainActivity enqueues for SyncUserDataService (JobScheduler does not run jobs
        // here): its onHandleWork starts with this call
        Robolectric.buildService(SyncUserDataService.class).create().get().getFirstPageTripsFromCache();
        return controller;
    }

    protected static TripsFragment tripsFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TripsFragment) {
                return (TripsFragment) f;
            }
        }
        return null;
    }

    /** Tab 0 unclassified, 1 personal, 2 business, 3 auto-classified, as the tab pager holds them. */
    protected static MainTripsFragment<?> tab(MainActivity activity, int position) {
        for (Fragment f : tripsFragment(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof MainTripsFragment && f.getView() != null && position == tabPosition(f)) {
                return (MainTripsFragment<?>) f;
            }
        }
        return null;
    }

    private static int tabPosition(Fragment f) {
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
        return adapter == null ? -1 : adapter.getItemCount();
    }

    protected static Trip shownTrip(MainTripsFragment<?> tab, int position) {
        return ((com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter<?>) list(tab).getAdapter()).getTrip(position);
    }

    protected static long daysAgo(int days) {
        return System.currentTimeMillis() - days * 24L * 3600 * 1000;
    }
}
