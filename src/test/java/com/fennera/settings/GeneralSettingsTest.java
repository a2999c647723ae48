/*
 * Checks the general tab of Settings as opened from the drawer. The weekly report and battery
 * saver switches are saved to the stored user, while the trip notifications switch only flips a
 * local preference. The test clicks only once the item's listener field, read by reflection, is
 * set, because an earlier click would go unhandled.
 */
package com.fennera.settings;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.fennera.presentation.widgets.SettingItem;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The general tab of Settings, as the drawer opens it. */
public class GeneralSettingsTest extends SignedInTest {

    @Test
    public void switchesSaveReportsAndBatterySaverOnTheServerAndPushNotificationsLocally() {
        signUp();
        MainActivity main = startMain();
        SettingsFragment settings = open(main, NavigationFragment.SETTINGS, SettingsFragment.class);
        SettingItem weekly = settings.getView().findViewById(R.id.weekly_report_si);
        waitUntil("the user's settings shown", () -> weekly.isShown() && ReflectionHelpers.getField(weekly, "mListener") != null);

        weekly.performClick();
        waitUntil("weekly report saved", () -> storedUser().getSettings().isWeeklyReport());
        settings.getView().findViewById(R.id.battery_saver).performClick();
        waitUntil("battery saver saved", () -> storedUser().getSettings().isBatterySaver());
        // Turning the weekly report on must leave the monthly report off.
        assertFalse(storedUser().getSettings().isMonthlyReport());

        // The test compares against the starting value, so it passes whatever the default is. The
        // assert follows the click directly because the preference changes without waiting on the
        // server.
        boolean push = PreferencesUtils.isActivePushNotifications(main);
        settings.getView().findViewById(R.id.trip_notifications_si).performClick();
        assertTrue(PreferencesUtils.isActivePushNotifications(main) != push);
    }
}
