/*
 * Checks the start path: with first run marked done and no stored user, the launcher activity has
 * to start AuthActivity. The resetStores step in AppTest ensures no user is stored.
 */
package com.fennera;

import android.app.Activity;

import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.activities.SplashActivity;
import com.fennera.data.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The start: App, then the launcher activity; with no stored user it leads to the sign-up screen. */
public class StartTest extends AppTest {

    @Test
    public void launcherWithNoUserOpensAuth() {
        // Clearing the first-run flag makes the test cover a launch that is not the first one.
        PreferencesUtils.setAppFirstRun(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait ends when the splash either starts an activity or finishes.
        waitUntil("the next screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null
                || splash.isFinishing());
        android.content.Intent next = Shadows.shadowOf(splash).peekNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own Intent, so AuthActivity gets the same extras.
        Activity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        waitUntil("the sign-up screen", () -> !visibleTexts(auth.getWindow().getDecorView()).isEmpty());
        // Shows what was on screen in the test output; nothing is asserted on it.
        System.out.println("SCREEN " + auth.getClass().getSimpleName() + ": " + visibleTexts(auth.getWindow().getDecorView()));
    }
}
