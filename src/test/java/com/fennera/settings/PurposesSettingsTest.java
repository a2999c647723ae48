/*
 * Checks the purposes tab of Settings against the test server. The list shows five purposes
 * followed by an add row. New purposes are created from the add row and deleted through the swipe
 * menu. Hiding or reordering a purpose is stored locally at once but uploaded only when the screen
 * is left. Helpers read names and indexes both from the local Realm store and from the server's
 * purposes list so the two can be compared. dragDownOneRow builds the long press and the move by
 * hand, idling the main looper between events so they are handled in order.
 */
package com.fennera.settings;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.realm.RealmPurpose;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.settings.PurposesSettingsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purposes tab of Settings. */
public class PurposesSettingsTest extends SignedInTest {

    @Test
    public void purposeCreatedThenDeletedOnTheServer() {
        signUp();
        RecyclerView list = purposesList(startMain());
        // Five purposes plus the add row make six, so the add row sits at position 5 until a
        // purpose is added.
        waitUntil("five purposes and the add row", () -> list.getAdapter().getItemCount() == 6);

        // The row is scrolled into view so that it has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(5);
        waitUntil("the add row", () -> list.findViewHolderForAdapterPosition(5) != null);
        View add = list.findViewHolderForAdapterPosition(5).itemView;
        ((EditText) add.findViewById(R.id.et_purpose_title)).setText("Tolls");
        EditText rate = add.findViewById(R.id.et_purpose_value);
        rate.setText("0.5");
        // The done action on the rate field submits the row, title and rate together.
        rate.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the new purpose listed", () -> list.getAdapter().getItemCount() == 7);
        assertTrue(storedPurposeNames().contains("Tolls"));
        assertTrue(serverPurposeNames().contains("Tolls"));

        list.scrollToPosition(6);
        waitUntil("the add row", () -> list.findViewHolderForAdapterPosition(6) != null);
        // After Tolls is added, the add row moves to position 6.
        View addAgain = list.findViewHolderForAdapterPosition(6).itemView;
        EditText titleAgain = addAgain.findViewById(R.id.et_purpose_title);
        EditText rateAgain = addAgain.findViewById(R.id.et_purpose_value);
        titleAgain.setText("Tolls");
        rateAgain.onEditorAction(EditorInfo.IME_ACTION_DONE);
        titleAgain.setText("Parking");
        rateAgain.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the next name on the server", () -> serverPurposeNames().contains("Parking"));
        // Five defaults plus Tolls and Parking make seven on the server; a second Tolls would have
        // made eight.
        assertEquals("a name already used is not sent", 7, serverPurposeNames().size());

        list.scrollToPosition(5);
        waitUntil("the new row", () -> list.findViewHolderForAdapterPosition(5) != null);
        View row = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Tolls", ((TextView) row.findViewById(R.id.tv_purpose_title)).getText().toString());
        ((SwipeLayout) row.findViewById(R.id.swipe)).open();
        row.findViewById(R.id.tv_action_delete).performClick();
        // The count falls from eight (five defaults, Tolls, Parking and the add row) to seven.
        waitUntil("the purpose gone", () -> list.getAdapter().getItemCount() == 7);
        assertTrue(!storedPurposeNames().contains("Tolls") && !serverPurposeNames().contains("Tolls"));
    }

    @Test
    public void hiddenAndDraggedPurposesUploadedWhenTheScreenIsLeft() {
        signUp();
        MainActivity main = startMain();
        RecyclerView list = purposesList(main);
        // More than three laid-out children are needed so that rows 0 and 2 have view holders
        // below.
        waitUntil("the purposes", () -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 3);

        // The row at position 2 is the one the server later reports as Medical.
        View medical = list.findViewHolderForAdapterPosition(2).itemView;
        ((SwipeLayout) medical.findViewById(R.id.swipe)).open();
        medical.findViewById(R.id.tv_action_hide_restore).performClick();
        // Hiding removes the row from the visible list, six rows becoming five, and makes the
        // show-hidden item appear.
        waitUntil("Medical hidden", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.show_hidden_purposes_si).getVisibility());

        // The first row is moved below the second, after which Personal is stored at index 0 and
        // Business at 1.
        dragDownOneRow(list, list.findViewHolderForAdapterPosition(0).itemView);
        waitUntil("Personal first", () -> storedIndex("Personal") == 0);
        assertEquals(1, storedIndex("Business"));

        // Leaving for the trips screen is what triggers the upload, so the server is polled until
        // its indexes match.
        open(main, NavigationFragment.TRIPS, TripsFragment.class);
        waitUntil("the upload", () -> serverPurpose("Personal").get("index").getAsInt() == 0);
        assertEquals(1, serverPurpose("Business").get("index").getAsInt());
        assertTrue(serverPurpose("Medical").get("hidden").getAsBoolean());
    }

    private RecyclerView purposesList(MainActivity main) {
        return openSettingsTab(main, 2, PurposesSettingsFragment.class).getView().findViewById(R.id.purpose_recycle_view);
    }

    /** A long press on the row, then the finger moves it one and a half rows down and lets go. */
    private static void dragDownOneRow(RecyclerView list, View row) {
        // The gesture starts at the row's centre. getX and getY are relative to the list, so the
        // point is already in list coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // The finger is held for a second, longer than the system long-press timeout, so the drag
        // starts before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Six steps of a quarter row each. With a 100-pixel row, the finger goes to y+25, y+50 and
        // so on up to y+150, passing the next row's midpoint.
        for (int step = 1; step <= 6; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.5f * step / 6);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f);
        // Lets the drop finish and the resulting reorder run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // All events share the down time so they form one gesture. Each event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> storedPurposeNames() {
        List<String> names = new ArrayList<>();
        // A Realm instance is opened and closed on each call, so no instance stays open on the
        // test thread between polls.
        Realm realm = Realm.getDefaultInstance();
        for (RealmPurpose p : realm.where(RealmPurpose.class).findAll()) {
            names.add(p.getName());
        }
        realm.close();
        return names;
    }

    private static int storedIndex(String name) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null for an unknown name, so a missing purpose fails here with a
        // NullPointerException.
        int index = realm.where(RealmPurpose.class).equalTo("name", name).findFirst().getIndex();
        realm.close();
        return index;
    }

    private List<String> serverPurposeNames() {
        List<String> names = new ArrayList<>();
        // Each call fetches the whole list from the server again, so polling with it sees fresh
        // data.
        for (JsonElement p : serverGet("purposes").getAsJsonArray("purposes")) {
            names.add(p.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private JsonObject serverPurpose(String name) {
        for (JsonElement p : serverGet("purposes").getAsJsonArray("purposes")) {
            if (name.equals(p.getAsJsonObject().get("name").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        // A missing name fails with the name in the message instead of returning null.
        throw new AssertionError("no purpose " + name);
    }
}
