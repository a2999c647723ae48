/*
 * Drives the garage screen of MainActivity and AddVehicleActivity against the server, then checks
 * the result both on screen and through the server's vehicles endpoint. Each test signs up an
 * unpaid user. The tests treat that account as already holding one vehicle titled "My car", so
 * adding one vehicle with vehicleOnServer makes two rows. Rows are found by walking the
 * RecyclerView's attached child views, and each wait goes through waitShown so the main looper
 * keeps running while the test polls. Robolectric does not launch the activities the app starts;
 * the tests take the recorded intent and build the activity from it.
 */
package com.fennera.drawer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddVehicleActivity;
import com.fennera.presentation.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GarageTest extends DrawerTestBase {

    /**
     * Null until the garage fragment has inflated its view; vehicleRows allows for that, row does
     * not.
     */
    private static RecyclerView vehiclesList(MainActivity activity) {
        return activity.findViewById(R.id.vehicle_recycle_view);
    }

    /**
     * Opens the garage through the drawer and blocks until exactly this many titled rows are
     * attached, e.g. 2 for "My car" plus one vehicle added on the server.
     */
    private static MainActivity garageWith(int vehicles) {
        MainActivity activity = openFromDrawer(R.id.menu_item_my_garage);
        waitShown("vehicles shown", () -> vehicleRows(activity) == vehicles);
        return activity;
    }

    /** Rows with a vehicle title (the list has a further row under them). */
    private static int vehicleRows(MainActivity activity) {
        RecyclerView list = vehiclesList(activity);
        int rows = 0;
        // Counts attached child views, not adapter items. A null list counts as 0, so polling goes
        // on while the screen is still being built, and rows without a title view are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_vehicle_title) != null) rows++;
        }
        return rows;
    }

    private static View row(MainActivity activity, String title) {
        RecyclerView list = vehiclesList(activity);
        // Matches the title text exactly, e.g. "Kia Rio" for make Kia and model Rio, and returns
        // the first match. It fails the test with an AssertionError when no attached row has that
        // title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleTv = list.getChildAt(i).findViewById(R.id.tv_vehicle_title);
            if (titleTv != null && title.equals(titleTv.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private JsonArray serverVehicles(User user) {
        // Reads the user's vehicles straight from the server with their auth token, so assertions
        // see what the app sent rather than what it keeps locally.
        return serverCall("GET", "vehicles", user.getAuthToken(), null).getAsJsonArray("vehicles");
    }

    private static JsonObject named(JsonArray vehicles, String make) {
        // Returns the first vehicle whose "make" equals the argument, so a duplicate make would
        // hide later ones; a missing make fails the test.
        for (int i = 0; i < vehicles.size(); i++) {
            if (make.equals(vehicles.get(i).getAsJsonObject().get("make").getAsString())) return vehicles.get(i).getAsJsonObject();
        }
        throw new AssertionError("no vehicle " + make);
    }

    @Test
    public void anotherVehicleBecomesThePrimaryOne() throws Exception {
        User user = signUp(false);
        vehicleOnServer(user, "Kia", "Rio");
        MainActivity activity = garageWith(2);

        // The check icon on a row makes that vehicle primary. The wait polls the server until Kia
        // reports primary, and then "My car" must have lost the flag.
        row(activity, "Kia Rio").findViewById(R.id.check_icon_iv).performClick();
        waitShown("primary changed", () -> named(serverVehicles(user), "Kia").get("primary").getAsBoolean());

        assertFalse(named(serverVehicles(user), "My car").get("primary").getAsBoolean());
    }

    @Test
    public void aNewVehicleIsSavedWithItsOdometerReading() throws Exception {
        User user = signUp(false);
        MainActivity garage = openFromDrawer(R.id.menu_item_my_garage);
        // The add button starts AddVehicleActivity. Robolectric only records the intent, so the
        // test builds the activity from it to get the same extras.
        garage.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(garage).getNextStartedActivity();
        AddVehicleActivity activity = Robolectric.buildActivity(AddVehicleActivity.class, intent).setup().get();
        waitShown("form", () -> activity.findViewById(R.id.make_et) != null);

        ((EditText) activity.findViewById(R.id.make_et)).setText("Honda");
        ((EditText) activity.findViewById(R.id.model_et)).setText("Civic");
        ((EditText) activity.findViewById(R.id.year_et)).setText("2018");
        EditText odometer = activity.findViewById(R.id.value_et);
        odometer.setText("12000");
        // The Done editor action is sent on the odometer field, as the keyboard would send it,
        // before save is pressed.
        odometer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        activity.findViewById(R.id.action_save_btn).performClick();
        waitShown("vehicle saved", () -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // No nickname was typed, yet the saved one is "Honda Civic", make and model joined by a
        // space. The first odometer reading must carry the current calendar year and the 12000
        // typed miles.
        JsonObject vehicle = named(serverVehicles(user), "Honda");
        assertEquals("Honda Civic", vehicle.get("nickname").getAsString());
        assertEquals(2018, vehicle.get("year").getAsInt());
        JsonObject reading = vehicle.getAsJsonArray("odometers").get(0).getAsJsonObject();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), reading.get("year").getAsInt());
        assertEquals(12000, reading.get("miles").getAsLong());
    }

    @Test
    public void aVehicleWithoutMakeIsNotSaved() throws Exception {
        User user = signUp(false);
        // Built without an intent, as a blank add form, and only the model is filled in.
        AddVehicleActivity activity = Robolectric.buildActivity(AddVehicleActivity.class).setup().get();
        waitShown("form", () -> activity.findViewById(R.id.make_et) != null);
        ((EditText) activity.findViewById(R.id.model_et)).setText("Civic");
        activity.findViewById(R.id.action_save_btn).performClick();

        String message = app().getString(R.string.fill_car_make);
        waitShown("make asked for", () -> screenShows(activity, message));
        assertFalse(activity.isFinishing());
        // The server still holds only the vehicle the account had after sign-up, so the refused
        // form sent nothing.
        assertEquals(1, serverVehicles(user).size());
    }

    @Test
    public void aSwipedVehicleIsDeletedAndTheCarsAddedElsewhereStay() throws Exception {
        User user = signUp(false);
        garageWith(1); // the app has stored the account's one car before the others are added
        vehicleOnServer(user, "Subaru", "Outback");
        vehicleOnServer(user, "Kia", "Rio");
        // A second MainActivity is opened through the drawer. It must show the stored car plus
        // both cars added on the server, which is 3 rows.
        MainActivity activity = garageWith(3);

        SwipeLayout swipe = row(activity, "Kia Rio").findViewById(R.id.swipe);
        // Opening the swipe layout exposes its bottom wrapper, and clicking it deletes the
        // vehicle. The server count must drop from 3 to 2 before the list is checked.
        swipe.open();
        swipe.findViewById(R.id.bottom_wrapper).performClick();
        waitShown("vehicle deleted", () -> serverVehicles(user).size() == 2);

        waitShown("row gone", () -> vehicleRows(activity) == 2);
        assertTrue(row(activity, "My car").isShown());
        assertTrue(row(activity, "Subaru Outback").isShown());
    }

    @Test
    public void anEditedVehicleKeepsItsOtherFields() throws Exception {
        User user = signUp(false);
        vehicleOnServer(user, "Ford", "Focus");
        MainActivity garage = garageWith(2);
        // Tapping a row's body opens that vehicle in AddVehicleActivity for editing. The form
        // counts as loaded once the make field has text.
        row(garage, "Ford Focus").findViewById(R.id.vehicle_item_rl).performClick();
        Intent intent = shadowOf(garage).getNextStartedActivity();
        AddVehicleActivity activity = Robolectric.buildActivity(AddVehicleActivity.class, intent).setup().get();
        EditText nickname = activity.findViewById(R.id.nickname_et);
        waitShown("vehicle loaded", () -> ((EditText) activity.findViewById(R.id.make_et)).length() > 0);
        assertEquals("Focus", ((EditText) activity.findViewById(R.id.model_et)).getText().toString());

        nickname.setText("Work car");
        activity.findViewById(R.id.action_save_btn).performClick();
        waitShown("vehicle updated", () -> activity.isFinishing());

        // Only the nickname changed, so the year must stay 2019 and the count must stay 2. This
        // shows the save updated the vehicle rather than adding one.
        JsonObject vehicle = named(serverVehicles(user), "Ford");
        assertEquals("Work car", vehicle.get("nickname").getAsString());
        assertEquals(2019, vehicle.get("year").getAsInt());
        assertEquals(2, serverVehicles(user).size());
    }
}
