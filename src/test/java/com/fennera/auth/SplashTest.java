/*
 * Drives SplashActivity and MainActivity under Robolectric against the test back end and checks
 * where each start leads: the upgrade dialog, the sign-up screen, the main screen or the intro.
 * Each test first sets the state the splash reads: the first-run flag through notFirstRun, the
 * version the back end reports through TestBackend.setAndroidVersion, and a user in Realm through
 * Screens.storeUser or store. It then launches, polls with waitUntil until Robolectric records the
 * expected started intent, and asserts on dialogs or stored data. The intro test and the
 * main-screen test leave the first-run flag as it is.
 */
package com.fennera.auth;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.SplashActivity;
import com.fennera.presentation.fragments.intro.SplashIntroFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.services.ClearDataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

import static com.fennera.auth.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What SplashActivity leads to, on the first run and after, and a revoked token on the main screen. */
public class SplashTest extends AppTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so its start-up work
     * has begun before the test starts waiting.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Clearing the first-run flag lets the splash go on past the intro to the version and user
     * checks.
     */
    private static void notFirstRun() {
        PreferencesUtils.setAppFirstRun(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void aRequiredNewerVersionAsksForTheUpgrade() {
        notFirstRun();
        // The second argument marks the version as required, and that is what makes the splash
        // stop on a dialog instead of moving on.
        TestBackend.setAndroidVersion("2.6.1", true);
        SplashActivity splash = launch();
        waitUntil("the upgrade dialog", () -> dialogTexts().contains("A new version of FenneRa is available. Please update."));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogOk).performClick();
        Intent market = started(splash);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), market.getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalNewerVersionLetsTheAppGoOn() {
        notFirstRun();
        // A version marked not required must not block: no dialog shows, and with no stored user
        // the splash goes to AuthActivity.
        TestBackend.setAndroidVersion("2.5.40", false);
        SplashActivity splash = launch();
        waitUntil("the sign-up screen", () -> opened(splash, AuthActivity.class));
        assertTrue(dialogTexts().isEmpty());
    }

    @Test
    public void openedFromANotificationItSkipsTheVersionCheck() {
        notFirstRun();
        // Here the version is marked required, yet the notification extra makes the splash skip
        // the check, so no dialog appears.
        TestBackend.setAndroidVersion("2.5.40", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(SplashActivity.EXTRAS_FROM_NOTIFICATION, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitUntil("the sign-up screen", () -> opened(splash, AuthActivity.class));
        assertTrue(dialogTexts().isEmpty());
    }

    @Test
    public void offlineAStoredUserStillOpensTheTrips() {
        notFirstRun();
        TestBackend.setAndroidVersion("2.5.40", true);
        storeUser("ann@example.com", "secret123");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself offline, and the stored user still
        // carries it to MainActivity with the stored email unchanged.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = launch();
        waitUntil("the main screen", () -> opened(splash, MainActivity.class));
        assertTrue(dialogTexts().isEmpty());
        assertEquals("ann@example.com", storedUser().getEmail());
    }

    @Test
    public void aStoredUserIsRefreshedAndOpensTheTrips() {
        notFirstRun();
        User user = storeUser("ann@example.com", "secret123");
        // The name is changed on the back end only, so finding "Ann Lee" in the store afterwards
        // proves the splash fetched the user again rather than trusting the stored copy.
        serverCall("PUT", "users/" + user.getId(), user.getAuthToken(), "{\"user\":{\"name\":\"Ann Lee\"}}");

        SplashActivity splash = launch();
        waitUntil("the main screen", () -> opened(splash, MainActivity.class));
        assertEquals("Ann Lee", storedUser().getName());

        // Building MainActivity from the intent the splash fired continues the flow as the app
        // would, up to the trips fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash)).setup().get();
        waitUntil("the trips screen", () -> main.getCurrentFragment() instanceof TripsFragment);
        assertTrue(texts(main).size() > 0);
    }

    @Test
    public void aRevokedTokenAtTheStartLeadsToSignUp() {
        notFirstRun();
        User user = storeUser("ann@example.com", "secret123");
        // Only the stored copy gets this token, which the back end never issued, so the start-up
        // user check fails and the splash falls back to sign-up.
        user.setAuthToken("revoked");
        store(user);

        SplashActivity splash = launch();
        waitUntil("the sign-up screen", () -> opened(splash, AuthActivity.class));
    }

    @Test
    public void aRevokedTokenOnTheMainScreenClearsTheDataAndOpensSignUp() {
        User user = storeUser("ann@example.com", "secret123");
        user.setAuthToken("revoked");
        store(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the sign-up screen", () -> opened(main, AuthActivity.class));

        Intent clear;
        // getNextStartedService removes one recorded service per call, so the loop skips other
        // services until it reaches ClearDataService or runs out and returns null.
        do {
            clear = Shadows.shadowOf(main).getNextStartedService();
        } while (clear != null && !clear.getComponent().getClassName().equals(ClearDataService.class.getName()));
        assertNotNull(clear);
        // Robolectric does not run the service on its own, so it is built and given one start
        // command, and then the store is polled until no user is left.
        Robolectric.buildIntentService(ClearDataService.class, clear).create().startCommand(0, 1);
        waitUntil("the cleared store", () -> storedUser() == null);
    }

    @Test
    public void theFirstRunShowsTheIntroThenChecksTheUser() {
        SplashActivity splash = launch();
        waitUntil("the intro", () -> splash.getCurrentFragment() instanceof SplashIntroFragment);
        System.out.println("SCREEN intro: " + texts(splash));
        // The EULA and video buttons are tapped before next; the test then expects sign-up to open
        // and trip detection to be switched on.
        tap(splash, R.id.eula_btn);
        tap(splash, R.id.play_video_btn);
        tap(splash, R.id.next_btn);
        waitUntil("the sign-up screen", () -> opened(splash, AuthActivity.class));
        assertTrue(PreferencesUtils.isTripDetection(splash));
    }
}
