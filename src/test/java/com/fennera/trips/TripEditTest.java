/*
 * Robolectric tests that edit a trip from its row in the unclassified tab, then poll the server's
 * copy of the trip until the change arrives. Each test signs up, posts trips straight to the
 * server, starts the main screen and waits for the rows before it taps buttons, fills fields or
 * answers dialogs. The more-options tests build the trip screen themselves from the intent the
 * main screen asked to start, because Robolectric records such a start without running it. The
 * activity field is kept so that this recorded intent can be read later.
 */
package com.fennera.trips;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.fennera.presentation.widgets.trips_views.FenneRaTripNotesView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trip's purpose, notes, parking, toll, vehicle and saved end point. */
public class TripEditTest extends TripsScreenTest {

    /**
     * Set each time a test starts the main screen; shadowOf(activity) reads the activity starts it
     * recorded.
     */
    private MainActivity activity;

    /**
     * Waits for exactly one row, so it suits only tests that posted a single unclassified trip;
     * tab is looked up again after the wait because it returns null until the pager has built that
     * page.
     */
    private MainTripsFragment<?> showUnclassified() {
        activity = startMain().get();
        waitUntil("trip listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 1);
        return tab(activity, 0);
    }

    @Test
    public void notesParkingAndTollAreSavedFromTheRow() {
        signUp();
        // The server's reply carries the id it assigned, which is later used to find this trip
        // among all of the user's trips.
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainTripsFragment<?> tab = showUnclassified();
        View item = row(tab, 0).itemView;

        item.findViewById(R.id.item_trip_list_notes_btn).performClick();
        // Idling the main looper runs the work the click posted, so the notes page exists before
        // it is searched.
        ShadowLooper.idleMainLooper();
        FenneRaTripNotesView notes = find(item, FenneRaTripNotesView.class);
        ((EditText) notes.findViewById(R.id.layout_notes_view_notes_etxt)).setText("Client visit");
        // The parking and toll fields sit inside containers that also hold an image, so find takes
        // the first EditText inside each container.
        find(notes.findViewById(R.id.layout_notes_view_parking_etxt_with_image), EditText.class).setText("4.5");
        find(notes.findViewById(R.id.layout_notes_view_toll_etxt_with_image), EditText.class).setText("2.25");
        View save = notes.findViewById(R.id.layout_notes_view_save_btn);
        // performClick would run the listener even on a hidden view, so this wait is what checks
        // that the screen actually offers the save.
        waitUntil("save offered", () -> save.getVisibility() == View.VISIBLE);
        save.performClick();

        // Before the save, notes may be missing or JSON null; both cases are checked so
        // getAsString below cannot fail on a null.
        waitUntil("saved", () -> serverTrip(id).has("notes") && !serverTrip(id).get("notes").isJsonNull());
        JsonObject trip = serverTrip(id);
        assertEquals("Client visit", trip.get("notes").getAsString());
        // The text "4.5" must reach the server as the number 4.5, within 0.001.
        assertEquals(4.5, trip.get("parking_expense").getAsDouble(), 0.001);
        assertEquals(2.25, trip.get("toll_expense").getAsDouble(), 0.001);
    }

    @Test
    public void anotherVehicleIsChosenFromTheRow() {
        signUp();
        // A second vehicle means picking Civic is a real choice and not the only entry.
        vehicleOnServer(user, "Ford", "Focus");
        long civic = vehicleOnServer(user, "Honda", "Civic").get("id").getAsLong();
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainTripsFragment<?> tab = showUnclassified();
        View item = row(tab, 0).itemView;

        item.findViewById(R.id.item_trip_list_vehicle_btn).performClick();
        com.fennera.presentation.widgets.trips_views.FenneRaTripVehiclesView vehicles =
                find(item, com.fennera.presentation.widgets.trips_views.FenneRaTripVehiclesView.class);
        waitUntil("vehicles listed", () -> {
            // The vehicle page is laid out on every poll because its rows only become child views
            // after a layout pass, and the list may also arrive after the first poll.
            layOut(vehicles);
            return rowWithText(vehicles, "Civic") != null;
        });
        // rowWithText returns the row's vehicle image view if it has one, otherwise the row
        // itself.
        rowWithText(vehicles, "Civic").performClick();

        waitUntil("vehicle saved", () -> serverTrip(id).has("vehicle_id") && serverTrip(id).get("vehicle_id").getAsLong() == civic);
    }

    @Test
    public void moreOptionsClassifiesWithTheChosenPurpose() {
        signUp();
        long id = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        MainTripsFragment<?> tab = showUnclassified();

        row(tab, 0).itemView.findViewById(R.id.more_button).performClick();
        // The intent's component shows which screen the more button asked to open for a result.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TripActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the built activity through create, start and resume, as a real launch
        // would.
        ActivityController<TripActivity> more = Robolectric.buildActivity(TripActivity.class, intent).setup();
        GridView grid = more.get().findViewById(R.id.more_options_fragment_grid_view);
        // The grid is ready when it holds one entry per purpose of the signed-up user.
        waitUntil("purposes shown", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == user.getPurposes().size());
        // Stays -1 if no purpose is named Medical.
        int medical = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("Medical".equals(((com.fennera.data.entities.network.Purpose) grid.getAdapter().getItem(i)).getName())) {
                medical = i;
            }
        }
        // performItemClick with a null view passes the index as both position and id to the grid's
        // item click listener.
        grid.performItemClick(null, medical, medical);

        // purposeId reads the id from the user's own purpose list, so the server must hold the
        // Medical purpose id.
        waitUntil("purpose saved", () -> serverTrip(id).has("purpose_id") && serverTrip(id).get("purpose_id").getAsLong() == purposeId("Medical"));
        waitUntil("screen closed", () -> more.get().isFinishing());
    }

    @Test
    public void aRowEditAfterMoreOptionsOnTheOtherRowReachesItsOwnTrip() {
        signUp();
        // At two days old this 10 km trip is newer than the 22 km trip, so the newest-first list
        // shows it at row 0 and the other at row 1.
        long first = postTrip("Unclassified", 10.0, noonDaysAgo(2)).get("id").getAsLong();
        long second = postTrip("Unclassified", 22.0, noonDaysAgo(3)).get("id").getAsLong();
        activity = startMain().get();
        waitUntil("trips listed", () -> tab(activity, 0) != null && shown(tab(activity, 0)) == 2);
        MainTripsFragment<?> tab = tab(activity, 0);

        row(tab, 0).itemView.findViewById(R.id.more_button).performClick();
        ActivityController<TripActivity> more = Robolectric.buildActivity(TripActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        GridView grid = more.get().findViewById(R.id.more_options_fragment_grid_view);
        waitUntil("purposes shown", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Classifies the row-0 trip with whichever purpose comes first in the grid.
        grid.performItemClick(null, 0, 0);
        waitUntil("screen closed", () -> more.get().isFinishing());
        // Row 1 holds the second, 22 km trip; its notes must not land on the trip edited through
        // more options.
        View item = row(tab, 1).itemView;
        item.findViewById(R.id.item_trip_list_notes_btn).performClick();
        ShadowLooper.idleMainLooper();
        FenneRaTripNotesView notes = find(item, FenneRaTripNotesView.class);
        ((EditText) notes.findViewById(R.id.layout_notes_view_notes_etxt)).setText("Client visit");
        View save = notes.findViewById(R.id.layout_notes_view_save_btn);
        waitUntil("save offered", () -> save.getVisibility() == View.VISIBLE);
        save.performClick();

        // Either trip gaining notes ends the wait, so a note saved to the wrong trip fails the
        // next assertion quickly instead of timing out.
        waitUntil("saved", () -> serverTrip(first).has("notes") || serverTrip(second).has("notes"));
        assertTrue("notes went to the 10 km trip", !serverTrip(first).has("notes"));
        assertEquals("Client visit", serverTrip(second).get("notes").getAsString());
    }

    @Test
    public void aNewDestinationNameIsSavedAsMyLocation() {
        signUp();
        // The polyline ends at 40.05, -75.1, the point the saved location is expected to carry.
        long id = postTrip("Unclassified", false, 10.0, noonDaysAgo(2), polyline(40.0, -75.0, 40.05, -75.1)).get("id").getAsLong();
        MainTripsFragment<?> tab = showUnclassified();
        TextView destination = row(tab, 0).itemView.findViewById(R.id.layout_trip_info_destination_txt);

        destination.setText("Office");
        // Sends the keyboard's done action to the field's editor action listener, as if the user
        // had confirmed the typed name.
        destination.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The latest dialog can be an older one that is already dismissed, so isShowing is checked
        // too.
        waitUntil("save location asked", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Saved locations are read from the user record that the server returns for GET
        // users/{id}.
        waitUntil("location saved", () -> serverCall("GET", "users/" + user.getId(), user.getAuthToken(), null).getAsJsonObject("user").getAsJsonArray("locations").size() == 1);
        JsonObject location = serverCall("GET", "users/" + user.getId(), user.getAuthToken(), null).getAsJsonObject("user").getAsJsonArray("locations").get(0).getAsJsonObject();
        assertEquals("Office", location.get("name").getAsString());
        // The location takes the trip's end point, the last pair in the polyline above.
        assertEquals(40.05, location.get("lat").getAsDouble(), 0.00001);
        assertEquals(-75.1, location.get("lon").getAsDouble(), 0.00001);
        // The trip's own destination address is replaced with the new name as well.
        waitUntil("trip renamed", () -> "Office".equals(serverTrip(id).get("destination_address").getAsString()));
    }

    /** The clickable radio of the vehicle row that shows the text. */
    private static View rowWithText(View root, String text) {
        // Depth-first search; the first TextView whose text contains the string matches, so
        // "Civic" also matches a longer label holding it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            android.view.ViewGroup parent = (android.view.ViewGroup) root.getParent();
            // Prefers the row's vehicle image view when the parent holds one, otherwise returns
            // the parent row.
            return parent.findViewById(R.id.item_trip_vehicle_img) != null ? parent.findViewById(R.id.item_trip_vehicle_img) : parent;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null lets waitUntil keep polling until the row appears.
        return null;
    }
}
