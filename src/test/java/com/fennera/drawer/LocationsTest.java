/*
 * Checks the saved-locations screen of MainActivity and AddMyLocationActivity: deletion by swipe,
 * renaming, and two ways a form is refused. Each test starts from an account whose Home and Gym
 * locations were written to the server directly, so the app only gets them by fetching. Results
 * are read back from the server's user record. A refusal is checked three ways: the shown message,
 * an activity that keeps running, and an unchanged server list. Rows are looked up by their name
 * text among the RecyclerView's attached children.
 */
package com.fennera.drawer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddMyLocationActivity;
import com.fennera.presentation.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LocationsTest extends DrawerTestBase {

    /** Home and Gym saved on the server (as the account's other device would), then synced. */
    private User userWithTwoLocations() {
        User user = signUp(false);
        // The PUT sends both locations with fixed addresses and coordinates, and later assertions
        // compare against these values, e.g. Home at 1 Home St, latitude 40.1.
        serverCall("PUT", "users/" + user.getId(), user.getAuthToken(), "{\"user\":{\"locations\":["
                + "{\"name\":\"Home\",\"address\":\"1 Home St\",\"lat\":40.1,\"lon\":-74.1},"
                + "{\"name\":\"Gym\",\"address\":\"3 Gym Ave\",\"lat\":40.3,\"lon\":-74.3}]}}");
        // The user returned here is the one fetched after the PUT; it replaces the one from
        // sign-up.
        return refreshUser();
    }

    private JsonArray serverLocations(User user) {
        // Locations live inside the user object, so they are read from the user endpoint rather
        // than from an endpoint of their own.
        return serverCall("GET", "users/" + user.getId(), user.getAuthToken(), null)
                .getAsJsonObject("user").getAsJsonArray("locations");
    }

    private static View row(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.location_recycle_view);
        // Returns null rather than failing when the list is missing or no attached row has the
        // name. Callers can therefore poll for a row to appear or to go away.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView nameTv = list.getChildAt(i).findViewById(R.id.location_name_tv);
            if (nameTv != null && name.equals(nameTv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static MainActivity myLocations() {
        MainActivity activity = openFromDrawer(R.id.menu_item_my_location);
        // Both rows must be attached before a test touches either of them.
        waitShown("locations shown", () -> row(activity, "Home") != null && row(activity, "Gym") != null);
        return activity;
    }

    private static AddMyLocationActivity edit(MainActivity activity, String name) {
        // Tapping the row's root opens the location for editing, and the intent Robolectric
        // recorded is replayed into a built activity.
        row(activity, name).findViewById(R.id.location_root_rl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddMyLocationActivity edit = Robolectric.buildActivity(AddMyLocationActivity.class, intent).setup().get();
        // Text in the name field means the chosen location has been loaded into the form, not just
        // that the layout exists.
        waitShown("location form", () -> edit.findViewById(R.id.location_name_et) != null
                && ((EditText) edit.findViewById(R.id.location_name_et)).length() > 0);
        return edit;
    }

    @Test
    public void aSwipedLocationIsRemoved() throws Exception {
        User user = userWithTwoLocations();
        MainActivity activity = myLocations();

        SwipeLayout swipe = row(activity, "Gym").findViewById(R.id.swipe);
        swipe.open();
        swipe.findViewById(R.id.bottom_wrapper).performClick();
        // Both conditions are polled together: the server must have dropped Gym, and the list must
        // no longer show it.
        waitShown("location removed", () -> serverLocations(user).size() == 1 && row(activity, "Gym") == null);

        assertEquals("Home", serverLocations(user).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aLocationIsRenamedWhereItIs() throws Exception {
        User user = userWithTwoLocations();
        AddMyLocationActivity activity = edit(myLocations(), "Home");
        // The form must show the stored address before anything is changed.
        assertEquals("1 Home St", ((TextView) activity.findViewById(R.id.address_tv)).getText().toString());

        ((EditText) activity.findViewById(R.id.location_name_et)).setText("Home sweet home");
        activity.getRightBtn().performClick();
        waitShown("location saved", () -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Index 0 is taken as Home, the first location in the PUT. The rename must leave its
        // address and latitude as they were and must not add a third location.
        JsonObject home = serverLocations(user).get(0).getAsJsonObject();
        assertEquals("Home sweet home", home.get("name").getAsString());
        assertEquals("1 Home St", home.get("address").getAsString());
        assertEquals(40.1, home.get("lat").getAsDouble(), 1e-6);
        assertEquals(2, serverLocations(user).size());
    }

    @Test
    public void aLocationWithoutNameIsNotSaved() throws Exception {
        User user = userWithTwoLocations();
        AddMyLocationActivity activity = edit(myLocations(), "Home");

        ((EditText) activity.findViewById(R.id.location_name_et)).setText("");
        activity.getRightBtn().performClick();
        String message = app().getString(R.string.location_name_cannot_be_empty);
        waitShown("name asked for", () -> screenShows(activity, message));

        assertFalse(activity.isFinishing());
        assertEquals("Home", serverLocations(user).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aNewLocationWithoutAPlaceOnTheMapIsNotSaved() throws Exception {
        User user = userWithTwoLocations();
        MainActivity locations = myLocations();
        // The add button opens an empty form. With a name but no place picked, save must show the
        // missing-address message, and the server must still have two locations.
        locations.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(locations).getNextStartedActivity();
        AddMyLocationActivity activity = Robolectric.buildActivity(AddMyLocationActivity.class, intent).setup().get();
        waitShown("location form", () -> activity.findViewById(R.id.location_name_et) != null);

        ((EditText) activity.findViewById(R.id.location_name_et)).setText("Office");
        activity.getRightBtn().performClick();
        String message = app().getString(R.string.current_address_doesnt_exist);
        waitShown("place asked for", () -> screenShows(activity, message));

        assertFalse(activity.isFinishing());
        assertEquals(2, serverLocations(user).size());
    }
}
