/*
 * Tests the manual add-trip screen. openAddTrip signs up, puts a vehicle and three saved places on
 * the server, waits until the app's user record holds all three, then opens TripActivity with the
 * intent that MainActivity.navigateToAddTrip starts. choose, pickDate and pickTime work the
 * address fields and dialogs the way a user would, idling the main looper after each step so the
 * screen's handlers run. One test saves a valid trip and checks the uploaded fields. The other
 * checks that saving is refused for a missing departure, a start after the end and a route that is
 * too long, and that no trip reaches the server.
 */
package com.fennera.trips;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.TripActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a trip by hand: saved-location addresses, the routed distance, the checks before saving. */
public class AddTripTest extends TripsScreenTest {

    /**
     * Set by openAddTrip, so each test calls that first.
     */
    private TripActivity screen;

    /** A user with a vehicle and saved places; the add-trip screen opened as the trips popup opens it. */
    private void openAddTrip(double farLat) {
        // The server calls below use this user's id and auth token.
        signUp();
        vehicleOnServer(user, "Ford", "Focus");
        JsonArray locations = new JsonArray();
        locations.add(place("Home", 40.0, -75.0));
        locations.add(place("Office", 40.1, -75.0));
        // Both tests pass 46.0, six degrees north of Home, which makes the route long enough to
        // trip the distance check.
        locations.add(place("Faraway", farLat, -75.0));
        JsonObject u = new JsonObject();
        u.add("locations", locations);
        JsonObject userBody = new JsonObject();
        userBody.add("user", u);
        // The places reach the server as {"user":{"locations":[...]}}, and the app sees them only
        // once getAndUpdateUser fetches the user.
        serverCall("PUT", "users/" + user.getId(), user.getAuthToken(), userBody.toString());
        boolean[] done = new boolean[1];
        // done is set only when exactly three places arrived; errors are ignored, so a failed
        // fetch leaves done false and the wait below never succeeds.
        app().getAppComponent().userInteractor().getAndUpdateUser(x -> done[0] = x.getLocations().size() == 3, e -> { });
        waitUntil("places stored", () -> done[0]);

        MainActivity activity = startMain().get();
        // the "add trip" entry of the trips screen's popup calls this
        activity.navigateToAddTrip();
        // Robolectric records activities started for result without launching them, so the test
        // builds TripActivity from the recorded intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<TripActivity> controller = Robolectric.buildActivity(TripActivity.class, intent).setup();
        screen = controller.get();
    }

    private static JsonObject place(String name, double lat, double lon) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("address", name + " street");
        p.addProperty("lat", lat);
        p.addProperty("lon", lon);
        return p;
    }

    /** Types the name, waits for the suggestions and taps the saved place. */
    private void choose(int fieldId, String name) {
        AutoCompleteTextView field = screen.findViewById(fieldId);
        field.requestFocus();
        // Android filters on a worker thread (the adapter blocks on Tasks.await there); Robolectric's
        // Filter runs in the calling thread, so the filtering is started from one
        android.widget.Filter filter = ((Filterable) field.getAdapter()).getFilter();
        // join is bounded at 10 s; if filtering has not finished by then, the wait below is what
        // fails.
        Thread worker = new Thread(() -> filter.filter(name));
        worker.start();
        try {
            worker.join(10000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // the suggestions are published on the main thread; the list may still hold the last field's
        waitUntil("suggestions for " + name, () -> field.getAdapter().getCount() > 0
                && name.equals(String.valueOf(field.getAdapter().getItem(0))));
        // With the first suggestion already confirmed to be name, clicking position 0 acts as
        // tapping that saved place.
        field.setText(name);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    private void pickDate(Calendar day) {
        screen.findViewById(R.id.trip_date_tv).performClick();
        ShadowLooper.idleMainLooper();
        // latestDialog returns the dialog that the date field's click just opened; the same holds
        // for the time dialog below.
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pickTime(int viewId, int hour, int minute) {
        screen.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog dialog = (TimePickerDialog) latestDialog();
        // updateTime takes the hour on a 24-hour clock.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_YEAR with a negative count also rolls back across the start of a year.
        c.add(Calendar.DAY_OF_YEAR, days);
        return c;
    }

    @Test
    public void aTripBetweenSavedPlacesIsRoutedPricedAndSaved() {
        openAddTrip(46.0);
        choose(R.id.layout_trip_info_departure_txt, "Home");
        choose(R.id.layout_trip_info_destination_txt, "Office");

        TextView route = screen.findViewById(R.id.shortest_route_tv);
        // The route label is in miles: 11.12 km / 1.609344 ≈ 6.91.
        waitUntil("route", () -> route.getText().toString().contains("6.91"));
        // The trip is set for yesterday, from 10:15 to 10:45.
        pickDate(daysFromNow(-1));
        // two-digit fields: the app writes them unpadded ("9:5:00"), which the stand-in rejects
        pickTime(R.id.layout_trip_info_start_time_txt, 10, 15);
        pickTime(R.id.layout_trip_info_end_time_txt, 10, 45);
        screen.findViewById(R.id.save_trip_btn).performClick();

        waitUntil("trip created", () -> serverTrips().size() == 1);
        JsonObject trip = serverTrips().get(0).getAsJsonObject();
        assertEquals("Home", trip.get("departure_address").getAsString());
        assertEquals("Office", trip.get("destination_address").getAsString());
        // The upload holds kilometres, while the screen shows the same route in miles.
        assertEquals(11.12, trip.get("distance").getAsDouble(), 0.01);
        assertTrue(trip.get("manually_created").getAsBoolean());
        // No purpose was chosen on the screen, yet the trip goes up as Business.
        assertEquals(purposeId("Business"), trip.get("purpose_id").getAsLong());
        // first purpose (Business): its rate per mile for a US account
        assertEquals(11.12 / 1.609344 * businessRate(), trip.get("expense").getAsDouble(), 0.02);
        waitUntil("screen closed", () -> screen.isFinishing());
        // RESULT_OK reaches MainActivity, which started this screen for result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void savingChecksAddressesTimesAndDistance() {
        openAddTrip(46.0);
        // With nothing chosen yet, the first save must be refused with the missing-departure
        // message.
        screen.findViewById(R.id.save_trip_btn).performClick();
        waitUntil("no departure", () -> screenShows(screen, screen.getString(R.string.empty_departure_address)));

        choose(R.id.layout_trip_info_departure_txt, "Home");
        choose(R.id.layout_trip_info_destination_txt, "Office");
        waitUntil("route", () -> ((TextView) screen.findViewById(R.id.shortest_route_tv)).getText().toString().contains("6.91"));
        pickDate(daysFromNow(-1));
        pickTime(R.id.layout_trip_info_start_time_txt, 11, 0);
        // The end time of 10:00 comes before the 11:00 start.
        pickTime(R.id.layout_trip_info_end_time_txt, 10, 0);
        screen.findViewById(R.id.save_trip_btn).performClick();
        waitUntil("start after end", () -> screenShows(screen, screen.getString(R.string.start_time_after_end_time_error)));

        // Moving the end time to 12:00 clears the time error, so the next save gets as far as the
        // distance check.
        pickTime(R.id.layout_trip_info_end_time_txt, 12, 0);
        choose(R.id.layout_trip_info_destination_txt, "Faraway");
        // Six degrees of latitude is about 667 km, roughly 414 miles.
        waitUntil("long route", () -> ((TextView) screen.findViewById(R.id.shortest_route_tv)).getText().toString().contains("414"));
        screen.findViewById(R.id.save_trip_btn).performClick();
        waitUntil("too long", () -> screenShows(screen, screen.getString(R.string.distance_lenght_error)));

        // None of the three refused saves created a trip.
        assertEquals(0, serverTrips().size());
    }
}
