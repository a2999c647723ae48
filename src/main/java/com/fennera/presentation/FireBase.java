/*
 * Static helpers that record Firebase Analytics user properties through the App's analytics
 * instance.
 */
package com.fennera.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBase {

    public static final String TAG = "FenneRaMixPanel";

    public static void createSubscription(App app, String productId) {

        FirebaseAnalytics mFirebaseAnalytics = app.getFirebaseAnalytics();

        // Only this exact product id counts as monthly; any other id is recorded as Yearly, and
        // productId must not be null.
        boolean isMonthly = productId.equals("com.fennera.milecatcherpro.monthly.paid");

        mFirebaseAnalytics.setUserProperty("Plan type", isMonthly ? "Monthly" : "Yearly");
    }

    public static void setEmail(App app) {
        // Passes null as the Error callback; the user callback returns early when the user or the
        // analytics instance is null.
        app.getAppComponent().userInteractor().getUser(user -> {

            if (user == null || app.getFirebaseAnalytics() == null) {
                return;
            }

            app.getFirebaseAnalytics().setUserId(Long.toString(user.getId()));
            app.getFirebaseAnalytics().setUserProperty("email", user.getEmail());
        }, null);
    }
}
