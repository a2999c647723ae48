/*
 * Drives the help screen, the rate-app action, the intro replay and the location consent flow
 * through Robolectric. Each screen is checked by the intent it starts rather than by following it.
 * Each test first signs up through SignedInTest. It then starts MainActivity with startMain, or
 * builds it directly, and reads the started intents from the activity's shadow in the order they
 * were started. browsed is the shared step: it taps a link view, checks that a view action was
 * started and returns that intent's data. Activities reached by an intent are then built from that
 * same intent, so its extras reach them.
 */
package com.fennera.help;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.IntroActivity;
import com.fennera.presentation.activities.LocationConsentActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.menu.HelpAndSupportFragment;
import com.fennera.settings.SignedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and support (900), rate app (1000), replay intro, location consent. */
public class HelpAndSupportTest extends SignedInTest {

    @Test
    public void helpScreenShowsTheVersionAndOpensItsLinksInTheBrowser() {
        signUp();
        MainActivity main = startMain();
        HelpAndSupportFragment help = open(main, NavigationFragment.ABOUT, HelpAndSupportFragment.class);
        // The label must read exactly this literal, so a different version name in the build fails
        // the test.
        assertEquals("2.5.32", ((TextView) help.getView().findViewById(R.id.version_number_tv)).getText().toString());

        // Each browsed call takes the next started intent, so the three taps and their asserts
        // must stay in this order. Policy and terms are both expected to open the same page.
        assertEquals("https://www.tracker.example/support", browsed(main, help.getView().findViewById(R.id.help_and_suport_tv)));
        assertEquals("https://www.tracker.example/legalpro", browsed(main, help.getView().findViewById(R.id.policy_tv)));
        assertEquals("https://www.tracker.example/legalpro", browsed(main, help.getView().findViewById(R.id.terms_tv)));
    }

    @Test
    public void rateAppOpensTheStoreOrItsWebPageWhenNoStoreIsInstalled() {
        signUp();
        MainActivity main = startMain();
        main.onMenuItemClick(NavigationFragment.RATE_APP);
        // Robolectric does not check that a started activity resolves unless checkActivities is
        // turned on, so the first tap records the market-scheme intent even though no store app
        // exists.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Only the web address gets a handler here, and checkActivities is turned on after it.
        // That leaves the market intent with no handler, so the second tap is expected to fall
        // back to this page.
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        main.onMenuItemClick(NavigationFragment.RATE_APP);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void replayIntroFromTheEmptyTripListShowsTheIntroUntilNext() {
        signUp();
        MainActivity main = startMain();
        // The button is looked up again on each poll because it may not exist, or may not be
        // shown, when the main screen first appears.
        waitUntil("the replay button", () -> main.findViewById(R.id.btn_replay_intro) != null
                && main.findViewById(R.id.btn_replay_intro).isShown());
        main.findViewById(R.id.btn_replay_intro).performClick();
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        // Building IntroActivity from the captured intent passes on whatever extras MainActivity
        // put in it.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        waitUntil("the intro", () -> activity.findViewById(R.id.next_btn) != null);
        assertEquals(activity.getString(R.string.classify_is_easy),
                ((TextView) activity.findViewById(R.id.intro_title_tv)).getText().toString());
        activity.findViewById(R.id.next_btn).performClick();
        // One tap on next is expected to finish the replayed intro.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutLocationTheConsentScreenAsksForItThenForBackgroundLocation() {
        signUp();
        // The activity is built directly with no location permission granted, so the first intent
        // it starts is expected to be the consent screen asking for foreground location.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent consent = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationConsentActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("foreground", consent.getStringExtra("permission"));

        LocationConsentActivity activity = Robolectric.buildActivity(LocationConsentActivity.class, consent).setup().get();
        activity.findViewById(R.id.turn_on_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);

        // The result is fed in by hand because Robolectric does not answer permission requests
        // itself. Granting fine location is expected to bring up a dialog before the background
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog background = ShadowAlertDialog.getLatestAlertDialog();
        background.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the background request", () -> shadowOf(activity).getLastRequestedPermission().requestCode != 4);
        asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, asked.requestedPermissions);
        // Denying background location still finishes the consent screen.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());

        // Once fine location is granted, a new MainActivity asks only for background location; the
        // earlier denial did not count as a grant.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("background", shadowOf(again).getNextStartedActivity().getStringExtra("permission"));
    }

    /** Taps the view and returns the address of the page it opened. */
    private static String browsed(MainActivity main, android.view.View link) {
        // The assert fails the test unless the tap started a view action. The returned data is the
        // full address, which callers compare whole.
        link.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
