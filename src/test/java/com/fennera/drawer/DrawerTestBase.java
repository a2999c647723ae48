package com.fennera.drawer;

import android.Manifest;
import android.os.Looper;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.TripsFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** A user signed up through the app's own interactor (stored as sign-up stores it), then MainActivity's drawer. */
abstract class DrawerTestBase extends AppTest {

    static final String EMAIL = "driver@example.com";

    /** Signs up; a paid user gets a subscription on the server and the app refreshes the user. */
    User signUp(boolean paid) {
        User user = signUp(EMAIL, "US");
        return paid ? grantSubscription() : user;
    }

    /** MainActivity as the app starts it (location allowed), then a tap on a drawer item. */
    static MainActivity openFromDrawer(int menuItemViewId) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_BACKGROUND_LOCATION");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(menuItemViewId).performClick();
        waitShown("drawer item shown", () -> activity.getCurrentFragment().getView() != null
                && !(activity.getCurrentFragment() instanceof TripsFragment));
        return activity;
    }

    /** waitUntil with the main looper's clock running, so views get their layout passes. */
    static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
