/*
 * Checks the admin access tab of Settings. A subscriber enters a second user's email, turns access
 * on and limits it to deductible trips, and each change must be saved both locally and on the
 * server. An invalid email turns the switch back off and shows a message. A user without a
 * subscription gets a subscribe dialog, and its cancel returns to the first tab. settingsShown is
 * the shared wait that makes the switch usable before a test touches it.
 */
package com.fennera.settings;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.settings.AdminAccessFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Admin access for a second user, open to subscribers only. */
public class AdminAccessTest extends SignedInTest {

    @Test
    public void subscriberGivesAnAccountantAccessToDeductibleTrips() {
        signUp();
        grantSubscription();
        // Index 3 of the settings tabs holds the admin access fragment.
        AdminAccessFragment admin = openSettingsTab(startMain(), 3, AdminAccessFragment.class);
        EditText email = admin.getView().findViewById(R.id.email_et);
        SwitchCompat allow = settingsShown(admin);

        email.setText("accountant@example.com");
        // The email is typed before the switch is flipped because turning access on is what
        // triggers the email check.
        allow.setChecked(true);
        // The saved value is polled from the stored user because saving completes asynchronously.
        waitUntil("access saved", () -> storedUser().getSettings().getSecondUserAccess());
        admin.getView().findViewById(R.id.deductible_only_radio_button).performClick();
        waitUntil("deductible only saved", () -> storedUser().getSettings().isAdminDeductibleTrips());

        // The user is read back from the server to prove the three settings were uploaded, not
        // only stored locally.
        JsonObject settings = serverGet("users/" + storedUser().getId()).getAsJsonObject("user").getAsJsonObject("settings");
        assertTrue(settings.get("second_user_access").getAsBoolean());
        assertEquals("accountant@example.com", settings.get("admin_email").getAsString());
        assertTrue(settings.get("admin_deductible_trips").getAsBoolean());
    }

    @Test
    public void accessNeedsAValidEmailFirst() {
        signUp();
        grantSubscription();
        MainActivity main = startMain();
        AdminAccessFragment admin = openSettingsTab(main, 3, AdminAccessFragment.class);
        EditText email = admin.getView().findViewById(R.id.email_et);
        SwitchCompat allow = settingsShown(admin);

        email.setText("accountant@");
        allow.setChecked(true);
        waitUntil("the message", () -> snackbarText(main) != null);
        assertEquals(main.getString(R.string.invalid_email), snackbarText(main));
        // After the invalid email the switch is back off, and the server still holds false.
        assertFalse(allow.isChecked());
        assertFalse(serverGet("users/" + storedUser().getId()).getAsJsonObject("user")
                .getAsJsonObject("settings").get("second_user_access").getAsBoolean());
    }

    /** The switch once the stored settings are on screen and the controls listen. */
    private SwitchCompat settingsShown(AdminAccessFragment admin) {
        // The wait ends only when the switch is enabled and its private listener field, read by
        // reflection, is set. A change made before then would go unhandled, and the saving waits
        // in the tests would never succeed.
        SwitchCompat allow = admin.getView().findViewById(R.id.allow_second_user_access_switch);
        waitUntil("the settings shown", () -> allow.isEnabled()
                && ReflectionHelpers.getField(allow, "mOnCheckedChangeListener") != null);
        return allow;
    }

    @Test
    public void freeUserGetsTheSubscriptionDialogAndCancelGoesBackToTheGeneralTab() {
        signUp();
        MainActivity main = startMain();
        AdminAccessFragment admin = openSettingsTab(main, 3, AdminAccessFragment.class);
        // Without a subscription, opening the tab shows the subscribe dialog and leaves the email
        // field disabled.
        Dialog dialog = dialogWith(R.id.dialogSubscribe);
        assertFalse(admin.getView().findViewById(R.id.email_et).isEnabled());

        dialog.findViewById(R.id.dialogCancel).performClick();
        // The current fragment is the settings host, whose tab bar must move back to position 0
        // after cancel.
        SettingsFragment settings = (SettingsFragment) main.getCurrentFragment();
        TabLayout tabs = settings.getView().findViewById(R.id.tabs);
        waitUntil("the general tab", () -> tabs.getSelectedTabPosition() == 0);
        assertFalse(dialog.isShowing());
        assertFalse(storedUser().getSettings().getSecondUserAccess());
    }
}
