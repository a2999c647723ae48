package com.fennera.drawer;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.activities.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmModel;

import static org.robolectric.Shadows.shadowOf;

/** A user signed up through the app's own interactor (stored as sign-up stores it), then MainActivity's drawer. */
abstract class DrawerTestBase extends AppTest {

    static final String EMAIL = "driver@example.com";

    /** Signs up; a paid user gets a subscription on the server and the app refreshes the user. */
    User signUp(boolean paid) {
        User user = signUp(EMAIL, "US");
        if (paid) {
            server.grantSubscription(EMAIL, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            return refreshUser();
        }
        return user;
    }

    /** MainActivity as the app starts it (location allowed), then a tap on a drawer item. */
    static MainActivity openFromDrawer(int menuItemViewId) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_BACKGROUND_LOCATION");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(menuItemViewId).performClick();
        waitShown("drawer item shown", () -> true);
        return activity;
    }

    /**
     * Lets a snackbar still showing time out: the looper's pending messages are dropped between
     * tests, and material's process-wide SnackbarManager would otherwise hold it and never show
     * the next test's snackbar.
     */
    @After
    public void letSnackbarsTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** waitUntil with the main looper's clock running, so views get their layout passes. */
    static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Whether a shown text view (a snackbar's included) of the activity reads the text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A vehicle added on the server, then fetched and stored by the app as its vehicle sync does. */
    void vehicleOnServer(User user, String make, String model) throws IOException {
        api("POST", "vehicles", user.getAuthToken(),
                "{\"vehicle\":{\"make\":\"" + make + "\",\"model\":\"" + model + "\",\"year\":2019}}");
        AtomicReference<Object> done = new AtomicReference<>();
        app().getAppComponent().appDataInteractor().getVehiclesFromAPI(done::set, done::set);
        waitUntil("vehicles stored", () -> done.get() != null);
    }

    /** How many objects of the class the local store holds. */
    static long stored(Class<? extends RealmModel> type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(type).count();
        }
    }

    /** A call to the back end as another client of the account would make it (test data). */
    JsonElement api(String method, String path, String token, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", token);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (http.getResponseCode() >= 300) {
            throw new IOException(method + " " + path + ": " + http.getResponseCode());
        }
        if (http.getResponseCode() == 204) {
            return null;
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
