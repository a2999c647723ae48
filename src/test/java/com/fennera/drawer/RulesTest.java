package com.fennera.drawer;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmRule;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.TripsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RulesTest extends DrawerTestBase {

    private static Purpose purpose(User user, String name) {
        for (Purpose purpose : user.getPurposes()) {
            if (purpose.getName().equals(name)) return purpose;
        }
        throw new AssertionError("no purpose " + name);
    }

    private void ruleOnServer(User user, String from, String to, String purposeName) throws Exception {
        api("POST", "auto_classify_rules", user.getAuthToken(), String.format(Locale.US,
                "{\"auto_classify_rule\":{\"lat_start\":40.1,\"lon_start\":-74.1,\"lat_stop\":40.2,\"lon_stop\":-74.2,"
                        + "\"purpose_id\":%d,\"departure_address\":\"%s\",\"destination_address\":\"%s\"}}",
                purpose(user, purposeName).getId(), from, to));
    }

    private static RecyclerView rulesList(MainActivity activity) {
        return activity.findViewById(R.id.rules_recycle_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The "subscription required" dialog (MainActivity.createCompareAlertDialog), if one shows. */
    static Dialog subscriptionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialogSubscribe) != null) return dialog;
        }
        return null;
    }

    @Test
    public void paidUserSeesTheRulesFromTheServerNewestFirst() throws Exception {
        User user = signUp(true);
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        ruleOnServer(user, "3 Gym Ave", "4 Shop Ln", "Personal");

        MainActivity activity = openFromDrawer(R.id.menu_item_auto_classify);
        waitUntil("rules stored", () -> stored(RealmRule.class) == 2);
        // back to the list later: the screen shows what the server sent
        activity.findViewById(R.id.menu_item_trips).performClick();
        waitShown("trips shown", () -> activity.getCurrentFragment() instanceof TripsFragment);
        activity.findViewById(R.id.menu_item_auto_classify).performClick();
        waitShown("two rules", () -> rulesList(activity) != null && rulesList(activity).getChildCount() == 2);
        RecyclerView list = rulesList(activity);

        assertNull(subscriptionDialog());
        View first = list.getChildAt(0);
        assertEquals("3 Gym Ave", text(first, R.id.item_autoclassify_rule_departure_address_txt));
        assertEquals("4 Shop Ln", text(first, R.id.item_autoclassify_rule_destination_address_txt));
        assertEquals("Personal", text(first, R.id.item_autoclassify_rule_name_txt));
        assertEquals("Business", text(list.getChildAt(1), R.id.item_autoclassify_rule_name_txt));
        assertEquals(View.GONE, activity.findViewById(R.id.first_screen_ll).getVisibility());
    }

    @Test
    public void unpaidUserGetsTheSubscriptionRequiredDialog() {
        signUp(false);
        MainActivity activity = openFromDrawer(R.id.menu_item_auto_classify);
        waitShown("subscription dialog", () -> subscriptionDialog() != null);

        assertEquals(0, rulesList(activity).getAdapter().getItemCount());
    }
}
