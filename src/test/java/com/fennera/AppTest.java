package com.fennera;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.presentation.App;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import io.realm.Realm;
import io.realm.RealmModel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh back end and an empty local store for each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String PASSWORD = "secret12";

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs up through the app's own interactor, which stores the user as the sign-up screen does. */
    protected static User signUp(String email, String countryCode) {
        CredentialsSignUp credentials = new CredentialsSignUp();
        credentials.setEmail(email);
        credentials.setName("Driver");
        credentials.setCountryCode(countryCode);
        credentials.setPassword(PASSWORD);
        credentials.setPasswordConfirmation(PASSWORD);
        credentials.setAppVersion("2.5.32");
        credentials.setMobileOS("Android");
        AtomicReference<Object> result = new AtomicReference<>();
        app().getAppComponent().userInteractor().signUp(credentials, result::set, result::set);
        return userFrom("sign-up", result);
    }

    /** The user fetched again and stored, as the app's start does (checkUserToken). */
    protected static User refreshUser() {
        AtomicReference<Object> result = new AtomicReference<>();
        app().getAppComponent().userInteractor().checkUserToken(result::set, result::set);
        return userFrom("user refresh", result);
    }

    /** A 30-day subscription for the stored user, granted on the server by test code, then the user refreshed. */
    protected static User grantSubscription() {
        TestBackend.grantSubscription(storedUser().getEmail(), System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        return refreshUser();
    }

    /** The user stored on the device, or null. */
    public static User storedUser() {
        RealmUser user = storedFirst(RealmUser.class);
        return user == null ? null : user.convert();
    }

    /**
     * The first object of the class in the local store, or null. Read inside a transaction, so that
     * a write the app has under way on another thread (such as the user's delete-and-store) is
     * seen whole.
     */
    protected static <T extends RealmModel> T storedFirst(Class<T> type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            try {
                return realm.where(type).findFirst();
            } finally {
                realm.cancelTransaction();
            }
        }
    }

    /** How many objects of the class the local store holds. */
    protected static long stored(Class<? extends RealmModel> type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(type).count();
        }
    }

    /** A call to the back end as another client would make it (test data); the answer's body. */
    public static JsonObject serverCall(String method, String path, String token, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().getBaseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("Authorization", token);
            }
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? JsonParser.parseString(s.next()).getAsJsonObject() : new JsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A vehicle added on the server by another client, then fetched and stored by the app as its sync does. */
    protected static JsonObject vehicleOnServer(User user, String make, String model) {
        JsonObject vehicle = serverCall("POST", "vehicles", user.getAuthToken(),
                "{\"vehicle\":{\"make\":\"" + make + "\",\"model\":\"" + model + "\",\"year\":2019}}").getAsJsonObject("vehicle");
        AtomicReference<Object> done = new AtomicReference<>();
        app().getAppComponent().appDataInteractor().getVehiclesFromAPI(done::set, done::set);
        waitUntil("vehicles stored", () -> done.get() != null);
        return vehicle;
    }

    /** The texts shown in the view tree (views not visible and empty texts left out). */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Whether a text shows anywhere on the activity's window (snack bars included). */
    protected static boolean screenShows(Activity activity, String text) {
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    private static User userFrom(String what, AtomicReference<Object> result) {
        waitUntil(what, () -> result.get() != null);
        if (!(result.get() instanceof User)) {
            throw new AssertionError(what + " failed: " + result.get());
        }
        return (User) result.get();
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

    @Before
    public void resetStores() {
        TestBackend.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** Runs the main looper until the condition holds (background work and network included). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
