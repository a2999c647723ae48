package com.fennera.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmUser;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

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
        return AppTest.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last, or none. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.<String>emptyList()
                : AppTest.visibleTexts(dialog.getWindow().getDecorView());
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

    /** An account made on the back end (named as the app's sign-up names it), stored on the device as after an earlier log-in. */
    static User storeUser(String email, String password) {
        JsonObject body = AppTest.serverCall("POST", "users", null, "{\"user\":{\"email\":\"" + email + "\",\"password\":\""
                + password + "\",\"name\":\"" + email.substring(0, email.indexOf('@')) + "\"}}");
        User user = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(body.get("user"), User.class);
        store(user);
        return user;
    }

    /** Writes the user as the app's user store does. */
    static void store(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new RealmUser(user)));
        realm.close();
    }
}
