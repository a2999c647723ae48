/*
 * Covers auto-classify rules: the list in MainActivity's drawer, creating a rule from a trip in
 * AddRuleActivity, and changing or deleting one in ChangeRuleActivity. Rules and trips are seeded
 * on the server, and each screen is judged by what the server and the local RealmRule store hold
 * afterwards. The rules list is only read after the app has stored the server's rules and the
 * screen has been left for trips and opened again; rulesScreen follows that order. A user without
 * a paid subscription gets a dialog instead of the rules, and subscriptionDialog finds it here and
 * in WorkHoursTest.
 */
package com.fennera.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmRule;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddRuleActivity;
import com.fennera.presentation.activities.ChangeRuleActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.utilities.old.TimestampUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends DrawerTestBase {

    private static Purpose purpose(User user, String name) {
        // Looks up the purpose among those the user object came with, by exact name such as
        // "Business" or "Personal"; an unknown name fails the test.
        for (Purpose purpose : user.getPurposes()) {
            if (purpose.getName().equals(name)) return purpose;
        }
        throw new AssertionError("no purpose " + name);
    }

    private void ruleOnServer(User user, String from, String to, String purposeName) throws Exception {
        // Every seeded rule has the same start and stop coordinates, so rules differ only in
        // addresses and purpose. Locale.US keeps the formatted purpose id in ASCII digits.
        serverCall("POST", "auto_classify_rules", user.getAuthToken(), String.format(Locale.US,
                "{\"auto_classify_rule\":{\"lat_start\":40.1,\"lon_start\":-74.1,\"lat_stop\":40.2,\"lon_stop\":-74.2,"
                        + "\"purpose_id\":%d,\"departure_address\":\"%s\",\"destination_address\":\"%s\"}}",
                purpose(user, purposeName).getId(), from, to));
    }

    private static RecyclerView rulesList(MainActivity activity) {
        return activity.findViewById(R.id.rules_recycle_view);
    }

    private static String text(View row, int id) {
        // Casts straight to TextView, so the id must name a text view inside the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The "subscription required" dialog (MainActivity.createCompareAlertDialog), if one shows. */
    static Dialog subscriptionDialog() {
        // Robolectric keeps every dialog shown so far, including dismissed ones, so isShowing
        // narrows the search to one still on screen. The subscribe view tells it apart from other
        // dialogs, and null means none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialogSubscribe) != null) return dialog;
        }
        return null;
    }

    @Test
    public void paidUserSeesTheRulesFromTheServerNewestFirst() throws Exception {
        User user = signUp(true);
        // Business is created before Personal, so newest-first ordering puts Personal (Gym to
        // Shop) in row 0 and Business in row 1.
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        ruleOnServer(user, "3 Gym Ave", "4 Shop Ln", "Personal");

        MainActivity activity = rulesScreen(2);
        RecyclerView list = rulesList(activity);

        assertNull(subscriptionDialog());
        View first = list.getChildAt(0);
        assertEquals("3 Gym Ave", text(first, R.id.item_autoclassify_rule_departure_address_txt));
        assertEquals("4 Shop Ln", text(first, R.id.item_autoclassify_rule_destination_address_txt));
        assertEquals("Personal", text(first, R.id.item_autoclassify_rule_name_txt));
        assertEquals("Business", text(list.getChildAt(1), R.id.item_autoclassify_rule_name_txt));
        // With rules listed, first_screen_ll must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.first_screen_ll).getVisibility());
    }

    @Test
    public void aRuleAddedElsewhereShowsBesideTheStoredOnesOnTheNextVisit() throws Exception {
        User user = signUp(true);
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        Thread.sleep(1100); // a second later: the next visit asks the server only for rules changed since this one
        ruleOnServer(user, "3 Gym Ave", "4 Shop Ln", "Personal");
        MainActivity activity = openFromDrawer(R.id.menu_item_auto_classify);
        waitUntil("rules stored", () -> stored(RealmRule.class) == 2);
        // This third rule is created after the first visit has stored the other two, so only the
        // next visit's fetch can bring it in.
        ruleOnServer(user, "5 Park Pl", "6 Mall Dr", "Business");

        // Going to trips and back rebuilds the rules screen, which makes the app fetch again.
        activity.findViewById(R.id.menu_item_trips).performClick();
        waitShown("trips shown", () -> activity.getCurrentFragment() instanceof TripsFragment);
        activity.findViewById(R.id.menu_item_auto_classify).performClick();
        waitShown("the new rule", () -> rulesList(activity) != null && rulesList(activity).getChildCount() > 0
                && "5 Park Pl".equals(text(rulesList(activity).getChildAt(0), R.id.item_autoclassify_rule_departure_address_txt)));

        // Three items rather than one shows the fetched rule was merged with the two stored rules
        // instead of replacing them.
        assertEquals(3, rulesList(activity).getAdapter().getItemCount());
    }

    @Test
    public void unpaidUserGetsTheSubscriptionRequiredDialog() {
        signUp(false);
        MainActivity activity = openFromDrawer(R.id.menu_item_auto_classify);
        waitShown("subscription dialog", () -> subscriptionDialog() != null);

        // The dialog appears, and no rules are loaded into the adapter.
        assertEquals(0, rulesList(activity).getAdapter().getItemCount());
    }

    /** A trip of the user on the server, as the trip list holds it (the app's JSON names). */
    private Trip tripOnServer(User user, String from, String to) throws Exception {
        // The trip starts one hour before now and ends 1200 s (20 minutes) later, both times
        // formatted by TimestampUtils; the polyline is a fixed encoded path.
        long start = System.currentTimeMillis() - 3600 * 1000;
        JsonObject trip = serverCall("POST", "trips", user.getAuthToken(), String.format(Locale.US,
                "{\"trip\":{\"start_time\":\"%s\",\"end_time\":\"%s\",\"distance\":12.5,\"trip_type\":\"Unclassified\","
                        + "\"departure_address\":\"%s\",\"destination_address\":\"%s\",\"polyline\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}",
                TimestampUtils.convertFromTimestamp(start), TimestampUtils.convertFromTimestamp(start + 1200 * 1000), from, to))
                .getAsJsonObject("trip");
        // The server's trip object is turned into the app's Trip model with Gson so it can ride in
        // the intent extra.
        return new Gson().fromJson(trip, Trip.class);
    }

    /** AddRuleActivity as MainTripsFragment starts it from a trip row's "auto-classify" entry. */
    private static AddRuleActivity addRuleScreen(Trip trip) {
        // Builds the intent directly with the trip extra instead of going through a trip row.
        Intent intent = new Intent(app(), AddRuleActivity.class).putExtra(AddRuleActivity.EXTRAS_TRIP, trip);
        AddRuleActivity activity = Robolectric.buildActivity(AddRuleActivity.class, intent).setup().get();
        // Both spinners fill after the activity starts. The wait makes sure each has entries
        // before the test saves.
        waitShown("purposes and vehicles", () -> ((Spinner) activity.findViewById(R.id.odometer_spinner)).getCount() > 0
                && ((Spinner) activity.findViewById(R.id.vehicle_spinner)).getCount() > 0);
        return activity;
    }

    @Test
    public void ruleFromATripIsSavedAndTheTripClassified() throws Exception {
        User user = signUp(true);
        Trip trip = tripOnServer(user, "1 Home St", "2 Office Rd");

        AddRuleActivity activity = addRuleScreen(trip);
        // The departure shown comes from the trip passed in.
        assertEquals("1 Home St", ((TextView) activity.findViewById(R.id.departure_tv)).getText().toString());
        EditText notes = activity.findViewById(R.id.notes_et);
        notes.setText("Daily commute");
        notes.onEditorAction(EditorInfo.IME_ACTION_DONE);
        activity.findViewById(R.id.save_btn).performClick();
        waitShown("rule saved", () -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonArray rules = serverCall("GET", "auto_classify_rules", user.getAuthToken(), null).getAsJsonArray("auto_classify_rules");
        assertEquals(1, rules.size());
        JsonObject rule = rules.get(0).getAsJsonObject();
        assertEquals("2 Office Rd", rule.get("destination_address").getAsString());
        assertEquals("Daily commute", rule.get("notes").getAsString());
        // No purpose was picked on the screen, yet Business is expected, so Business is the
        // purpose the screen selects by default.
        assertEquals(purpose(user, "Business").getId(), rule.get("purpose_id").getAsLong());
        assertEquals(38.5, rule.get("lat_start").getAsDouble(), 1e-5);
        // Saving also stores exactly one RealmRule locally.
        assertEquals(1, stored(RealmRule.class));
        // Saving the rule also classifies the trip it came from: the server's only trip takes the
        // rule's purpose and vehicle.
        JsonObject serverTrip = serverCall("GET", "trips?page_size=50", user.getAuthToken(), null)
                .getAsJsonArray("trips").get(0).getAsJsonObject();
        assertEquals(purpose(user, "Business").getId(), serverTrip.get("purpose_id").getAsLong());
        assertEquals(rule.get("vehicle_id").getAsLong(), serverTrip.get("vehicle_id").getAsLong());
    }

    @Test
    public void aSecondRuleForTheSameAddressesIsRefused() throws Exception {
        User user = signUp(true);
        // The account has a second vehicle here, so the vehicle spinner holds two entries.
        vehicleOnServer(user, "Ford", "Focus");
        Trip trip = tripOnServer(user, "1 Home St", "2 Office Rd");
        AddRuleActivity first = addRuleScreen(trip);
        first.findViewById(R.id.save_btn).performClick();
        waitShown("first rule saved", () -> first.isFinishing());

        // This is a fresh trip with the same two addresses. Saving a rule for it must show the
        // already-exists message and leave the first rule as the only one.
        AddRuleActivity second = addRuleScreen(tripOnServer(user, "1 Home St", "2 Office Rd"));
        second.findViewById(R.id.save_btn).performClick();
        String refused = app().getString(R.string.error_rule_already_exist);
        waitShown("refusal shown", () -> screenShows(second, refused));

        assertFalse(second.isFinishing());
        assertEquals(1, serverCall("GET", "auto_classify_rules", user.getAuthToken(), null)
                .getAsJsonArray("auto_classify_rules").size());
    }

    /** The rules screen once the app has stored the server's rules: opened, then opened again later. */
    private static MainActivity rulesScreen(int rules) {
        // The first opening fetches and stores the server's rules. The stored RealmRule count is
        // polled until it matches, then the screen is left for trips and reopened so the list is
        // built from that stored state.
        MainActivity activity = openFromDrawer(R.id.menu_item_auto_classify);
        waitUntil("rules stored", () -> stored(RealmRule.class) == rules);
        activity.findViewById(R.id.menu_item_trips).performClick();
        waitShown("trips shown", () -> activity.getCurrentFragment() instanceof TripsFragment);
        activity.findViewById(R.id.menu_item_auto_classify).performClick();
        // Counts attached rows, so it matches only when every rule's row is laid out.
        waitShown("rules shown", () -> rulesList(activity) != null && rulesList(activity).getChildCount() == rules);
        return activity;
    }

    /** The rules screen, then a tap on the first row. */
    private ChangeRuleActivity changeFirstRule(int rules) {
        MainActivity main = rulesScreen(rules);
        // Tapping row 0, the newest rule, opens ChangeRuleActivity. The form counts as ready once
        // the purpose spinner has entries and the point A address is shown.
        rulesList(main).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChangeRuleActivity activity = Robolectric.buildActivity(ChangeRuleActivity.class, intent).setup().get();
        waitShown("rule on the map", () -> ((Spinner) activity.findViewById(R.id.activity_autoclassify_change_rule_trip_type_spinner)).getCount() > 0
                && ((TextView) activity.findViewById(R.id.activity_autoclassify_change_rule_point_a_txt)).length() > 0);
        return activity;
    }

    /** Opens the toolbar's menu and picks an entry (0 save, 1 delete). */
    private static void menuEntry(ChangeRuleActivity activity, int position) {
        // The right button opens a popup menu. The latest popup window Robolectric recorded holds
        // its list, and the entry is clicked by position, with the position also passed as the id.
        activity.getRightBtn().performClick();
        findList(shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
    }

    private static ListView findList(View view) {
        // Depth-first search for the first ListView in child order. It returns null when the tree
        // holds none, and menuEntry would then throw.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void aRuleGetsAnotherPurpose() throws Exception {
        User user = signUp(true);
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        ChangeRuleActivity activity = changeFirstRule(1);
        assertEquals("1 Home St", ((TextView) activity.findViewById(R.id.activity_autoclassify_change_rule_point_a_txt)).getText().toString());

        Spinner purposes = activity.findViewById(R.id.activity_autoclassify_change_rule_trip_type_spinner);
        // Selecting by the purpose's index relies on spinner positions following purpose indexes.
        // After the save, the rule must have Personal, keep its destination, and still be the only
        // rule both on the server and locally.
        purposes.setSelection(purpose(user, "Personal").getIndex());
        menuEntry(activity, 0);
        waitShown("rule updated", () -> activity.isFinishing());

        JsonArray rules = serverCall("GET", "auto_classify_rules", user.getAuthToken(), null).getAsJsonArray("auto_classify_rules");
        assertEquals(1, rules.size());
        assertEquals(purpose(user, "Personal").getId(), rules.get(0).getAsJsonObject().get("purpose_id").getAsLong());
        assertEquals("2 Office Rd", rules.get(0).getAsJsonObject().get("destination_address").getAsString());
        assertEquals(1, stored(RealmRule.class));
    }

    @Test
    public void aTappedMarkerIsMovedWithThePointerAndSaved() throws Exception {
        User user = signUp(true);
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        ChangeRuleActivity activity = changeFirstRule(1);
        MapView mapView = activity.findViewById(R.id.activity_autoclassify_change_rule_map_view);
        View pointer = activity.findViewById(R.id.activity_autoclassify_change_rule_location_pointer);
        // A one-element array lets the map callback, a lambda, hand the map back to the test.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        // The pointer stays hidden until a marker is tapped.
        assertFalse(pointer.isShown());

        map[0].moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.1, -74.1)));   // marker A in the middle
        long now = SystemClock.uptimeMillis();
        // The touch lands at the center of the map view, where the camera just put marker A, the
        // rule's start at 40.1, -74.1. DOWN and UP 50 ms apart make a tap.
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitShown("the pointer", pointer::isShown);
        // With the pointer shown, moving the camera moves the point, so the saved start latitude
        // must become the new center, 40.15.
        map[0].moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.15, -74.15)));
        // The toolbar button is pressed here and once more inside menuEntry before the save entry
        // is picked.
        activity.getRightBtn().performClick();
        menuEntry(activity, 0);
        waitShown("rule updated", () -> activity.isFinishing());

        JsonArray rules = serverCall("GET", "auto_classify_rules", user.getAuthToken(), null).getAsJsonArray("auto_classify_rules");
        assertEquals(40.15, rules.get(0).getAsJsonObject().get("lat_start").getAsDouble(), 1e-5);
    }

    @Test
    public void aRuleIsDeletedAfterConfirmation() throws Exception {
        User user = signUp(true);
        ruleOnServer(user, "1 Home St", "2 Office Rd", "Business");
        ChangeRuleActivity activity = changeFirstRule(1);

        menuEntry(activity, 1);
        // Entry 1 is delete, which asks for confirmation in an AlertDialog. Once its positive
        // button is clicked, the rule must be gone from both the server and the local store.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShown("rule deleted", () -> activity.isFinishing());

        assertEquals(0, serverCall("GET", "auto_classify_rules", user.getAuthToken(), null)
                .getAsJsonArray("auto_classify_rules").size());
        assertEquals(0, stored(RealmRule.class));
    }
}
