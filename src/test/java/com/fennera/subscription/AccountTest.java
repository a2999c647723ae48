/*
 * Checks that the account screen follows the subscription the server reports. A new user first
 * gets the free view with the premium panel gone. Once the test backend grants a subscription, the
 * account screen is reopened and must show the premium panel, hide the trial panel, give the
 * renewal date in US English and leave the stored user's subscription status active.
 */
package com.fennera.subscription;

import android.view.View;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.settings.SignedInTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.TestBackend;

import static org.junit.Assert.assertEquals;

/** The account screen (drawer item 100) shows the subscription the server reports. */
public class AccountTest extends SignedInTest {

    @Test
    public void freeViewUntilTheServerReportsAPaidSubscriptionThenThePremiumView() {
        signUp();
        MainActivity main = startMain();
        AccountFragment account = open(main, NavigationFragment.ACCOUNT, AccountFragment.class);
        TextView title = account.getView().findViewById(R.id.account_subscription_layout_title);
        waitUntil("the free view", () -> title.getText().length() > 0);
        assertEquals(main.getString(R.string.account_fragment_subscription_status_logging_disabled), title.getText().toString());
        assertEquals(View.GONE, account.getView().findViewById(R.id.account_fragment_premium_account_view).getVisibility());

        // The same millisecond value is granted and then formatted as MMM d, yyyy, so the expected
        // date matches what the screen shows.
        long renews = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(40);
        TestBackend.grantSubscription(EMAIL, renews);
        // Going to trips and back builds a new AccountFragment, so its views are looked up afresh
        // instead of through the first fragment.
        open(main, NavigationFragment.TRIPS, TripsFragment.class);
        AccountFragment again = open(main, NavigationFragment.ACCOUNT, AccountFragment.class);
        View premium = again.getView().findViewById(R.id.account_fragment_premium_account_view);
        waitUntil("the premium view", () -> premium.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.getView().findViewById(R.id.account_fragment_trial_account_view).getVisibility());
        assertEquals(main.getString(R.string.subs_end_subscription_account_text, new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date(renews))),
                ((TextView) again.getView().findViewById(R.id.subs_end_time_tv)).getText().toString());
        assertEquals("active", storedUser().getSubscription().getStatus());
    }
}
