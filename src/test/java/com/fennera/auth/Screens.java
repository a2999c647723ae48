package com.fennera.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

import com.fennera.StartTest;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmUser;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import io.realm.Realm;

/** What the account tests do on a screen: type, tap, read what shows; and seed the back end over HTTP. */
final class Screens {

    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static CharSequence errorOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    static List<String> texts(Activity activity) {
        return StartTest.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last, or none. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.<String>emptyList()
                : StartTest.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Like AppTest.waitUntil, but lets the app's delayed posts come due too. */
    static void advanceUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).peekNextStartedActivity();
    }

    static boolean opened(Activity activity, Class<?> screen) {
        Intent next = started(activity);
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** Calls the back end as another device would; answers the body. */
    static String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An account made on the back end (named as the app's sign-up names it), stored on the device as after an earlier log-in. */
    static User storeUser(String email, String password) {
        String body = call("POST", "users", "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"name\":\"" + email.substring(0, email.indexOf('@')) + "\"}}", null);
        User user = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new JsonParser().parse(body).getAsJsonObject().get("user"), User.class);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new RealmUser(user)));
        realm.close();
        return user;
    }

    /** The user stored on the device, or null. */
    static User storedUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmUser user = realm.where(RealmUser.class).findFirst();
            return user == null ? null : user.convert();
        } finally {
            realm.close();
        }
    }
}
