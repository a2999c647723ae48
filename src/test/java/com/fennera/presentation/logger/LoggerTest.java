/*
 * Exercises the development logger end to end. Setup forces the Logger's cached storage state to
 * mounted by reflection, initializes it in development mode on a bare Activity and empties its
 * file. Teardown turns logging off again. The tests check the notification it posts, the lines it
 * appends to its file, and LoggerActivity's list, tag filter and jump-to-time menu. Helpers idle
 * the main looper after each UI step so that posted work, dialogs and popups exist before they are
 * looked up.
 */
package com.fennera.presentation.logger;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.AppTest;
import com.fennera.presentation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The development logger, its notification and its screen. */
public class LoggerTest extends AppTest {

    /**
     * The expected channel id is compared literally with the id of the notification that Logger
     * posts.
     */
    private static final String CHANNEL = "com.fennera.app.LOGGER_NOTIFICATION_CHANNEL";

    private Activity host;

    @Before
    public void startLogging() throws Exception {
        // a device with its storage mounted when the Logger class loaded (it reads the state once)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Setting the shadow environment cannot reach a value that was already read, so the
        // private static field is overwritten as well. The null target works because the field is
        // static.
        Field state = Logger.class.getDeclaredField("sState");
        state.setAccessible(true);
        state.set(null, Environment.MEDIA_MOUNTED);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Logger.initialize(host, true);   // as SplashActivity does in development builds
        // The file is deleted after initialize, so each test starts from an empty log and the
        // record counts below start at zero.
        Logger.deleteLogFile();
    }

    @After
    public void stopLogging() {
        Logger.setLogsStatus(false);   // the other tests run as a release build, without the file
    }

    private static void idle() {
        // Runs every task already queued on the main looper, including work posted by clicks and
        // by activity setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itsNotificationIsShownOnItsChannelAndOpensTheLogger() {
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, the one posted by initialize during setup.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(CHANNEL, notification.getChannelId());
        assertNotNull("a notification on a missing channel is never shown", manager.getNotificationChannel(CHANNEL));
        // Only the suffix of the title is fixed; whatever comes before it is not checked.
        assertTrue(shadowOf(notification).getContentTitle().toString().endsWith(" Logger"));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoggerActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void recordsAreWrittenListedAndFilteredByTagAndTime() throws Exception {
        Logger.addRecordToLog("Tracker", "start", "trip started");
        Logger.addRecordToLog("Sync", "upload", "3 trips");
        Logger.addRecordToLog("Tracker", "stop", "trip ended");
        String file = new String(Files.readAllBytes(Logger.getLogFile().toPath()), StandardCharsets.UTF_8);
        // The match starts and ends in the middle of a line, so only the bracket-comma separators
        // around the fields before the tag and after the message are pinned, not their values.
        assertTrue(file, file.contains("],[UNKNOWN],[Tracker],[start],[trip started],["));
        // Only the tail of the path is checked, so the storage root in front of it may vary.
        assertTrue(Logger.getLogFile().getPath().endsWith("Files" + File.separator + "FenneRaPro" + File.separator + "FenneRaProLogger.txt"));

        // opened as its notification opens it
        LoggerActivity logger = Robolectric.buildActivity(LoggerActivity.class,
                new Intent(host, LoggerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        idle();
        RecyclerView list = logger.findViewById(R.id.recyclerView);
        // All three records are listed before any filter is applied.
        assertEquals(3, list.getAdapter().getItemCount());

        logger.findViewById(R.id.tag_tv).performClick();
        idle();
        LogFilterDialog dialog = (LogFilterDialog) logger.getSupportFragmentManager().findFragmentByTag("LogFilterDialog");
        RecyclerView choices = dialog.getDialog().findViewById(R.id.list_rv);
        // The dialog's list is never given a real window size, so it is measured and laid out by
        // hand in a large frame. Without this, findViewHolderForAdapterPosition returns null for
        // every row.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder tracker = null;
        // Rows are matched by title rather than by position, because the test does not fix the
        // order of tags in the dialog.
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = choices.findViewHolderForAdapterPosition(i);
            if ("Tracker".equals(((TextView) holder.itemView.findViewById(R.id.title_tv)).getText().toString())) {
                tracker = holder;
            }
        }
        tracker.itemView.performClick();
        idle();
        assertEquals("Tracker", ((TextView) logger.findViewById(R.id.tag_tv)).getText().toString());
        // Filtering by Tracker leaves two of the three records, the start and the stop.
        assertEquals(2, list.getAdapter().getItemCount());

        // jump to a time from the menu: found for this minute, not for an hour later
        Calendar now = Calendar.getInstance();
        // The hour and minute come from a logged record rather than from the clock, so the search
        // still matches if the clock has moved on since.
        now.setTimeInMillis(Logger.getLogsData().get(0).getTimeInMillis());
        pickTime(logger, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The hour wraps with modulo 24; for example, 23:59 becomes 0:59. No record exists at that
        // time, so the toast is expected.
        pickTime(logger, (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, now.get(Calendar.MINUTE));
        assertEquals("Can't find such item", ShadowToast.getTextOfLatestToast());
    }

    private static void pickTime(LoggerActivity logger, int hour, int minute) {
        // The right button opens the popup menu. Its item at index 1 is the time jump. Its view is
        // built from the adapter because performItemClick needs a view to pass along.
        logger.getRightBtn().performClick();
        idle();
        ListView menu = findListView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        idle();
        // The time picker is expected to be the latest dialog shown. updateTime sets it without
        // touching its wheels.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ListView findListView(View view) {
        // A depth-first search of the popup's content for the first ListView. It returns null if
        // there is none, which makes pickTime fail with a NullPointerException.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
