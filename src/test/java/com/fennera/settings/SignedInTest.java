package com.fennera.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/** Base of the menu jobs' tests: a user signed up through the app, then MainActivity as it opens. */
public abstract class SignedInTest extends AppTest {

    protected static final String EMAIL = "driver@example.com";

    protected User signUp() {
        return signUp("US");
    }

    protected User signUp(String countryCode) {
        return signUp(EMAIL, countryCode);
    }

    /** MainActivity with location granted, so no consent screen comes first. */
    protected MainActivity startMain() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the main screen", () -> main.getCurrentFragment() != null);
        return main;
    }

    /** Settings (drawer item 300) on one of its four tabs, with that tab's page. */
    @SuppressWarnings("unchecked")
    protected <P extends Fragment> P openSettingsTab(MainActivity main, int position, Class<P> page) {
        SettingsFragment settings = open(main, NavigationFragment.SETTINGS, SettingsFragment.class);
        TabLayout tabs = settings.getView().findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        waitUntil(page.getSimpleName(), () -> pageOf(settings, page) != null);
        return (P) pageOf(settings, page);
    }

    private static Fragment pageOf(SettingsFragment settings, Class<?> page) {
        for (Fragment f : settings.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Picks a drawer item and returns the screen it shows once that screen is up. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(MainActivity main, int menuId, Class<F> screen) {
        main.onMenuItemClick(menuId);
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(main.getCurrentFragment())
                && main.getCurrentFragment().getView() != null);
        return (F) main.getCurrentFragment();
    }

    /** Waits for a dialog on screen that holds the view, and returns that dialog. */
    protected static Dialog dialogWith(int viewId) {
        waitUntil("a dialog with " + viewId, () -> findDialogWith(viewId) != null);
        return findDialogWith(viewId);
    }

    private static Dialog findDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The message of the snackbar on screen, or null. */
    protected static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** What the server holds now, read with the stored user's token (GET <path>). */
    protected JsonObject serverGet(String path) {
        return serverCall("GET", path, storedUser().getAuthToken(), null);
    }
}
