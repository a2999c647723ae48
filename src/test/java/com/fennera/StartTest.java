package com.fennera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        PreferencesUtils.setAppFirstRun(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the next screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null
                || splash.isFinishing());
        android.content.Intent next = Shadows.shadowOf(splash).peekNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        Activity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        waitUntil("the sign-up screen", () -> !visibleTexts(auth.getWindow().getDecorView()).isEmpty());
        System.out.println("SCREEN " + auth.getClass().getSimpleName() + ": " + visibleTexts(auth.getWindow().getDecorView()));
    }

    public static java.util.List<String> visibleTexts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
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
}
