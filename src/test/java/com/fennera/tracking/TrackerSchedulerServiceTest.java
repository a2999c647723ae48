/*
 * Tests how TrackerSchedulerService plans tracking with alarms: a pause with a resume time, a work
 * range covering today, and a working day that is tomorrow. Each test starts the scheduler through
 * the app's static startService, runs the recorded start by hand, and looks in the AlarmManager
 * shadow for alarms aimed at the start or stop receivers. Because alarms fire on their own, idling
 * the main looper past one runs its receiver, and the test checks what was started, stopped or
 * reset.
 */
package com.fennera.tracking;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.receivers.StartTrackerAlarmReceiver;
import com.fennera.presentation.tracking.receivers.StopTrackerAlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackerSchedulerServiceTest extends TrackingTestBase {

    private Context context;

    @Before
    public void alarmsFireWhenTheirTimeComes() {
        context = RuntimeEnvironment.getApplication();
        // With auto-scheduling, the shadow AlarmManager fires an alarm once the looper clock
        // passes its trigger time; without it, idling the looper below would fire nothing.
        ShadowAlarmManager.setAutoSchedule(true);
    }

    @Test
    public void aPauseStopsDetectionUntilTheResumeAlarmStartsItAgain() {
        signUp(true);
        deviceReady();
        PreferencesUtils.setTripDetection(context, false);
        // 3 × 3600 × 1000 = 10,800,000 ms, which is three hours.
        long resume = System.currentTimeMillis() + 3 * 3600 * 1000L;
        TrackerSchedulerService.startService(context, resume, "test", "pause");
        runScheduler();

        waitUntil("the resume alarm", () -> alarmFor(StartTrackerAlarmReceiver.class) != null);
        assertEquals(resume, wallTime(alarmFor(StartTrackerAlarmReceiver.class)), 2000);
        assertNull(startedService(TrackerService.class));

        // Idling three hours fires the resume alarm. After that, detection must be on, its stored
        // resume time 0, TrackerService started and the alarm gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertTrue(PreferencesUtils.isTripDetection(context));
        assertEquals(0, PreferencesUtils.getTripDetectionResumeTime(context));
        assertNotNull(startedService(TrackerService.class));
        assertNull(alarmFor(StartTrackerAlarmReceiver.class));
    }

    @Test
    public void insideWorkHoursTheTrackerRunsUntilTheRangeEndsThenStops() {
        signUp(true);
        deviceReady();
        Calendar now = Calendar.getInstance();
        // Only today is a working day, with a range the test expects to end at next midnight.
        setWorkHours(today(now), true, new TimeRange(0, 48));
        TrackerSchedulerService.startService(context, "test", "work hours");
        runScheduler();

        waitUntil("the stop alarm", () -> alarmFor(StopTrackerAlarmReceiver.class) != null);
        awaitStart(TrackerService.class);
        Calendar midnight = (Calendar) now.clone();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long stopAt = wallTime(alarmFor(StopTrackerAlarmReceiver.class));
        // Accepts a stop from 2 s before to 62 s after midnight, so a stop set at 00:00:30 passes.
        assertTrue(stopAt >= midnight.getTimeInMillis() - 2000 && stopAt < midnight.getTimeInMillis() + 62000);

        trackerRunning();
        ScheduledAlarm stop = alarmFor(StopTrackerAlarmReceiver.class);
        // Idles exactly the time left on the elapsed-realtime clock the alarm uses, so the stop
        // alarm fires. The tracker marked as running must then stop, and the scheduler must be
        // started again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stop.triggerAtTime - SystemClock.elapsedRealtime()));
        assertEquals(TrackerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertNotNull("the scheduler plans the next range", startedService(TrackerSchedulerService.class));
    }

    @Test
    public void outsideWorkHoursTheTrackerWaitsForTheNextWorkingDay() {
        signUp(true);
        deviceReady();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Only tomorrow is a working day, so nothing runs now and no stop alarm is set; the start
        // alarm is expected at 08:00 tomorrow.
        setWorkHours(today(tomorrow), true, new TimeRange(16, 34));
        TrackerSchedulerService.startService(context, "test", "work hours");
        runScheduler();

        waitUntil("the start alarm", () -> alarmFor(StartTrackerAlarmReceiver.class) != null);
        assertNull(startedService(TrackerService.class));
        assertNull(alarmFor(StopTrackerAlarmReceiver.class));
        tomorrow.set(Calendar.HOUR_OF_DAY, 8);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        long startAt = wallTime(alarmFor(StartTrackerAlarmReceiver.class));
        assertTrue(startAt >= tomorrow.getTimeInMillis() - 2000 && startAt < tomorrow.getTimeInMillis() + 62000);
    }

    private static String today(Calendar day) {
        // Gives the English weekday name in lower case, e.g. monday, to match the names
        // setWorkHours uses.
        return new SimpleDateFormat("EEEE", Locale.US).format(day.getTime()).toLowerCase(Locale.US);
    }

    /** Only the named day is a working day, with the given range; stored through the app's interactor. */
    private void setWorkHours(String workingDay, boolean enabled, TimeRange range) {
        List<Day> days = new ArrayList<>();
        // Days get ids 1 to 7 starting with Monday; all other days are disabled and hold no range.
        String[] week = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        for (int i = 0; i < week.length; i++) {
            Day day = new Day();
            day.setId(i + 1);
            day.setDay(week[i]);
            day.setEnabled(week[i].equals(workingDay));
            if (week[i].equals(workingDay)) day.addRule(range);
            days.add(day);
        }
        AtomicReference<Object> saved = new AtomicReference<>();
        // The success callback keeps its result for the wait below, and the error callback turns
        // any failure into an AssertionError.
        app().getAppComponent().appDataInteractor().updateWorkHours(new WorkHours(days, enabled), saved::set,
                t -> { throw new AssertionError(t); });
        waitUntil("work hours saved", () -> saved.get() != null);
    }

    /** Runs the scheduler the app asked for, as Android would. */
    private void runScheduler() {
        Intent intent = startedService(TrackerSchedulerService.class);
        assertNotNull(intent);
        Robolectric.buildService(TrackerSchedulerService.class, intent).create().startCommand(0, 1);
    }

    private ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // An alarm is matched by the component class of the intent in its PendingIntent; the
            // first match wins.
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private static long wallTime(ScheduledAlarm alarm) {
        // Only elapsed-realtime wake-up alarms are expected. The trigger is turned into wall time
        // as the time left plus the current wall clock, e.g. 5,000 ms left gives now + 5,000.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        return alarm.triggerAtTime - SystemClock.elapsedRealtime() + System.currentTimeMillis();
    }
}
