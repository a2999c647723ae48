/*
 * Decides whether the location tracker should run now and schedules the alarm that will next
 * change that. Each start goes through startService, as a foreground service on Android O and
 * later. It cancels both tracker alarms and then acts on the user's trip-detection state: resume
 * tracking, pause it until an optional resume time, or apply the cached weekly work hours. For
 * work hours it finds today's entry by its English week-day name, counting time in 30-minute
 * sections. It then either starts tracking with a stop alarm at the end of the current range, or
 * stops it with a start alarm at the next range. Interactors are fetched lazily through getters
 * and cleared in onDestroy.
 */
package com.fennera.presentation.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.managers.hardware.TrackerAlarmManager;
import com.fennera.presentation.utils.NotificationUtils;
import com.fennera.utilities.ServiceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TrackerSchedulerService extends IntentService {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Holds an absolute epoch-millisecond time, read only in the paused state (1) of
     * onHandleIntent.
     */
    private static final String EXTRAS_TRIP_DETECTION_RESUME_TIME = "TRIP_DETECTION_RESUME_TIME";

    private AppDataInteractor mAppDataInteractor;
    private UserInteractor mUserInteractor;

    public static void startService(Context context, String from, String method) {
        startService(context, null, from, method);
    }

    public static void startService(Context context, Long tripDetectionResumeTime, String from, String method) {
        Logger.addRecordToLog(from, method, "START TrackerSchedulerService -> tripDetectionResumeTime: " + tripDetectionResumeTime);
        Intent startIntent = new Intent(context, TrackerSchedulerService.class);
        // A null time leaves the extra out, so a paused run sets no resume alarm.
        if (tripDetectionResumeTime != null) {
            startIntent.putExtra(EXTRAS_TRIP_DETECTION_RESUME_TIME, tripDetectionResumeTime.longValue());
        }
        // From Android O a background start must use startForegroundService, which requires the
        // service to call startForeground soon after; onCreate and onStartCommand both do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }

    public TrackerSchedulerService() {
        super(TrackerSchedulerService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the same notification ID as onStartCommand, so both calls refer to one
        // notification.
        startForeground(NotificationUtils.NEW_TRACKER_NOTIFICATION_ID, NotificationUtils.getTrackerNotification(getBaseContext(), "FenneRa is automatically detecting new trips."));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand...");
        startForeground(NotificationUtils.NEW_TRACKER_NOTIFICATION_ID, NotificationUtils.
                getTrackerNotification(getBaseContext(), "FenneRa is automatically detecting new trips."));
        // START_STICKY replaces the IntentService default, so the system may restart the service
        // after killing it, possibly with a null intent, which onHandleIntent allows for.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared here; getAppDataInteractor and getUserInteractor rebuild them from the app
        // component on their next call.
        mAppDataInteractor = null;
        mUserInteractor = null;
    }

    public AppDataInteractor getAppDataInteractor() {
        if (mAppDataInteractor == null) {
            mAppDataInteractor = ((App) getApplication()).getAppComponent().appDataInteractor();
        }
        return mAppDataInteractor;
    }

    public UserInteractor getUserInteractor() {
        if (mUserInteractor == null) {
            mUserInteractor = ((App) getApplication()).getAppComponent().userInteractor();
        }
        return mUserInteractor;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Cancel: Alarm to Stop Location Service
        TrackerAlarmManager.cancelAlarmToStopLocationService(getApplicationContext());

        // Cancel: Alarm To Start Location Service
        TrackerAlarmManager.cancelAlarmToStartLocationService(getApplicationContext());

        // Both alarms are cancelled first so that each run starts from a clean schedule, and
        // whichever branch runs below sets at most one new alarm. A state other than 0, 1 or 2
        // leaves tracking as it is, and a failed state read falls back to starting tracking.
        getUserInteractor().getTripDetectionState(
                (result) -> {

                    if (result.intValue() == 0) {
                        // - Resume Location Service

                        attemptToStartLocationService(getApplicationContext());

                    } else if (result.intValue() == 2) {
                        // - Apply Scheduler (can start or stop Location/ActivityRecognition)

                        applyTrackerScheduler(
                                getApplicationContext(),
                                (throwable) -> {
                                    attemptToStartLocationService(getApplicationContext());
                                }
                        );

                    } else if (result.intValue() == 1) {
                        // - Stop Location Service
                        // - Set Alarm for Automatically Resume Location Service

                        attemptToStopLocationService(getApplicationContext());
                        // The scheduled time for automatic resume of the trip detection
                        if (intent != null && intent.hasExtra(EXTRAS_TRIP_DETECTION_RESUME_TIME)) {
                            // The extra is stored as epoch milliseconds, so it goes to the
                            // absolute-time overload rather than the minutes one.
                            long tripDetectionResumeTime = intent.getLongExtra(EXTRAS_TRIP_DETECTION_RESUME_TIME, 0); // default time is 0
                            setAlarmToStartLocationService(getApplicationContext(), tripDetectionResumeTime);
                        }
                    }
                },
                (throwable) -> {
                    attemptToStartLocationService(getApplicationContext());
                }
        );
    }

    /**
     * onError is passed straight to the cache read; onHandleIntent gives one that starts tracking,
     * so a failed read behaves like having no work hours.
     */
    private void applyTrackerScheduler(Context context, com.fennera.data.actions.Error onError) {
        Log.d(TAG, "applyTrackerScheduler...");
        getAppDataInteractor().getWorkHoursFromCache(
                (result) -> {
                    // Empty or disabled work hours mean no schedule applies, so tracking simply
                    // runs.
                    if (result.isEmpty() || !result.getEnabled()) {
                        attemptToStartLocationService(getApplicationContext());
                        return;
                    }

                    for (Day day : result.getDays()) {
                        Log.d(TAG, "applyTrackerScheduler -> day: " + day);
                    }

                    long currentTimeMilis = System.currentTimeMillis();
                    // Locale.US yields English names such as "Monday", compared case-insensitively
                    // with each Day's getDay(); if no entry matches, nothing is started, stopped
                    // or scheduled.
                    String currentSystemWeekDay = new SimpleDateFormat("EEEE", Locale.US).format(currentTimeMilis);

                    Calendar currentTime = Calendar.getInstance();
                    currentTime.setTimeInMillis(currentTimeMilis);

                    int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
                    int currentMinutes = currentTime.get(Calendar.MINUTE);

                    // Minute of the day, 0 to 1439; for example 14:35 gives 60 × 14 + 35 = 875.
                    int currentDayTimeMinutes = (60 * currentHour) + currentMinutes;

                    for (Day day : result.getDays()) {
                        if (currentSystemWeekDay.equalsIgnoreCase(day.getDay())) {
                            if (day.isEnabled()) {

                                if (TripsUtils.isInsideWorkHours(day, currentDayTimeMinutes)) {

                                    Logger.addRecordToLog(TAG, "applyTrackerScheduler", "Inside WorkHours...");

                                    attemptToStartLocationService(context);

                                    // Minutes until the containing range ends; for example at 875
                                    // inside a range ending at section 36 (18:00) this is 1080 −
                                    // 875 = 205. A result of -1 makes the stop alarm a no-op.
                                    int minutesToEndRule = getMinutesToRangeEnd(day, currentDayTimeMinutes);

                                    setAlarmToStopLocationService(context, currentTimeMilis, minutesToEndRule);

                                } else {

                                    Logger.addRecordToLog(TAG, "applyTrackerScheduler", "Outside WorkHours...");

                                    attemptToStopLocationService(context);

                                    // Minutes left until midnight, used by the next-day
                                    // calculation; at 875 this is 1440 − 875 = 565.
                                    int minutesToDayEnd = (24 * 60) - currentDayTimeMinutes;
                                    int minutesToAlarm = getMinutesToNextWorkHours(result, day, currentDayTimeMinutes, minutesToDayEnd, currentTimeMilis);

                                    setAlarmToStartLocationService(context, currentTimeMilis, minutesToAlarm);
                                }
                            } else {

                                Logger.addRecordToLog(TAG, "applyTrackerScheduler", "Disabled Day WorkHours...");

                                attemptToStopLocationService(context);

                                int minutesToDayEnd = (24 * 60) - currentDayTimeMinutes;
                                // Passing null skips today's remaining ranges because the whole
                                // day is disabled, so the search goes straight to later days.
                                int minutesToAlarm = getMinutesToNextWorkHours(result, day, null, minutesToDayEnd, currentTimeMilis);

                                setAlarmToStartLocationService(context, currentTimeMilis, minutesToAlarm);
                            }
                            // Only the first entry matching today is applied.
                            return;
                        }
                    }
                },
                onError
        );
    }

    /**
     * Cancelling the stop alarm first keeps a pending alarm from firing after tracking has been
     * stopped here; the stop call runs only if TrackerService is currently running.
     */
    private void attemptToStopLocationService(Context context) {
        Log.d(TAG, "attemptToStopLocationService...");
        // Cancel: Alarm to Stop Location Service
        TrackerAlarmManager.cancelAlarmToStopLocationService(context);
        // Stop: Location/ActivityRecognition Service
        if (ServiceUtils.isServiceRunning(context, TrackerService.class)) {
            TrackerService.stopService(context, true, TAG, "attemptToStopLocationService");
        }
    }

    private void attemptToStartLocationService(Context context) {
        Log.d(TAG, "attemptToStartLocationService...");
        // Tracking starts only when the user allows trip logging and TrackerService is not already
        // running; the pending start alarm is then cancelled because it is no longer needed.
        getUserInteractor().getUser(
                (user) -> {
                    if (user.isTripLoggingAllowed() && !ServiceUtils.isServiceRunning(context, TrackerService.class)) {
                        TrackerAlarmManager.cancelAlarmToStartLocationService(context);
                        TrackerService.startService(context, TAG, "attemptToStartLocationService");
                    }
                },
                null
        );
    }

    private void setAlarmToStartLocationService(Context context, long tripDetectionResumeTime) {
        Logger.addRecordToLog(TAG, "setAlarmToStartLocationService", "tripDetectionResumeTime: " + tripDetectionResumeTime
                                                                        + ", minutesToStart: " + ((tripDetectionResumeTime - System.currentTimeMillis()) / (1000 * 60)));
        // Non-positive times, including the 0 default for a missing extra, set no alarm; the
        // logged minute count is measured from the current clock.
        if (tripDetectionResumeTime <= 0) {
            return;
        }
        TrackerAlarmManager.setAlarmToStartLocationService(context, tripDetectionResumeTime);
    }

    private void setAlarmToStartLocationService(Context context, long currentTimeMilis, int minutesToStart) {
        Logger.addRecordToLog(TAG, "setAlarmToStartLocationService", "minutesToStart: " + minutesToStart);
        if (minutesToStart <= 0) {
            return;
        }
        // Minutes become milliseconds after the current time; for example 90 minutes gives
        // currentTimeMilis + 5,400,000. Zero or -1 (no range found) has already returned without
        // an alarm.
        long triggerAtTimeMilis = currentTimeMilis + (minutesToStart * 60 * 1000);
        Log.d(TAG, "setAlarmToStartLocationService -> triggerAtTime: " + triggerAtTimeMilis);
        TrackerAlarmManager.setAlarmToStartLocationService(context, triggerAtTimeMilis);
    }

    private void setAlarmToStopLocationService(Context context, long currentTimeMilis, int minutesToStop) {
        Logger.addRecordToLog(TAG, "setAlarmToStopLocationService", "minutesToStop: " + minutesToStop);
        if (minutesToStop <= 0) {
            return;
        }
        long triggerAtTimeMilis = currentTimeMilis + (minutesToStop * 60 * 1000);
        Log.d(TAG, "setAlarmToStopLocationService -> triggerAtTime: " + triggerAtTimeMilis);
        TrackerAlarmManager.setAlarmToStopLocationService(context, triggerAtTimeMilis);
    }

    /**
     * Returns minutes from now until the next work-hour range starts, or -1 if none is found.
     * Today's later ranges are tried first when startMinuteOfTheDay is given. Otherwise it takes
     * the first enabled day, in getDays() order, with a larger week-day index, and failing that
     * wraps to the first enabled day of the list for next week.
     */
    private int getMinutesToNextWorkHours(WorkHours allDays, Day currentDay, Integer startMinuteOfTheDay, int minutesToDayEnd, long currentTimeMilis) {
        int minutesToResult = -1;

        Day nextDay;

        Log.d(TAG, "getNextWorkHour -> currentDay: " + currentDay + ", endMinutes: " + startMinuteOfTheDay + ", minutesToDayEnd: " + minutesToDayEnd);
        if (startMinuteOfTheDay != null) {
            minutesToResult = getMinutesToRange(currentDay, startMinuteOfTheDay.intValue());
        }
        Log.d(TAG, "getNextWorkHour -> (1) minutesToNextWorkHours: " + minutesToResult);
        if (minutesToResult == -1) {

            // Get Next Day
            nextDay = null;
            boolean nextWeekDay = false; // to know if nextDay is this week day or the next week day
            for (Day day : allDays.getDays()) {
                if (currentDay.getWeekDayIndex() < day.getWeekDayIndex() && day.isEnabled()) {
                    nextDay = day;
                    Log.d(TAG, "getNextWorkHour -> (1) nextDay: " + nextDay + ", nextWeekDay: " + nextWeekDay);
                    break;
                }
            }
            // Next enabled day is later in the current week
            if (nextDay != null) {
                minutesToResult = getMinutesToRange(nextDay, 0);
                int weekDayHours = (nextDay.getWeekDayIndex() - currentDay.getWeekDayIndex() - 1) * 24;
                int weekDayMinutes = weekDayHours * 60;
                // Adds the rest of today and every full day in between; for example at 20:00 (240
                // minutes to midnight), with the next day one index later and a range from section
                // 18, this gives 540 + 0 + 240 = 780.
                minutesToResult = minutesToResult + weekDayMinutes + minutesToDayEnd;
                Log.d(TAG, "getNextWorkHour -> (2) minutesToNextWorkHours: " + minutesToResult);
            } else {

                // Get Next Day
                nextWeekDay = true; // to know if nextDay is this week day or the next week day
                for (Day day : allDays.getDays()) {
                    if (day.isEnabled()) {
                        nextDay = day;
                        Log.d(TAG, "getNextWorkHour -> (2) nextDay: " + nextDay + ", nextWeekDay: " + nextWeekDay);
                        break;
                    }
                }

                // Next day is the next WeekDay (i.e. next Monday, next Tuesday, etc.)
                if (nextDay != null) {
                    minutesToResult = getMinutesToRange(nextDay, 0);
                    // Wraps across the end of the week; for example from index 5 to index 1 spans
                    // 7 − 5 + 1 − 1 = 2 whole days, that is 2880 minutes, plus the rest of today
                    // and the range start.
                    int weekDayHours = (7 - currentDay.getWeekDayIndex() + nextDay.getWeekDayIndex() - 1) * 24;
                    int weekDayMinutes = weekDayHours * 60;
                    minutesToResult = minutesToResult + weekDayMinutes + minutesToDayEnd;
                    Log.d(TAG, "getNextWorkHour -> (3) minutesToNextWorkHours: " + minutesToResult);
                }
            }
        }

        Log.d(TAG, "getNextWorkHour -> result minutesToNextWorkHours: " + minutesToResult);
        return minutesToResult;
    }

    /**
     * Returns the smallest gap in minutes to a range start, with range bounds counted in 30-minute
     * sections, or -1 when no range qualifies. Passing 0 gives the earliest start of the day.
     */
    private int getMinutesToRange(Day day, int currentDayTimeMinutes) {
        int currentSection = currentDayTimeMinutes / 30;
        int resultMinutes = -1;
        for (TimeRange range : day.getRules()) {
            // Only ranges starting at or after the current minute count. Example: a range from
            // section 21 gives 630 − 615 = 15.
            if (currentDayTimeMinutes <= range.getFrom() * 30) {
                int minutesToRangeStart = (range.getFrom() * 30) - currentDayTimeMinutes;
                if (resultMinutes == -1 || minutesToRangeStart < resultMinutes) {
                    resultMinutes = minutesToRangeStart;
                }
            }
        }
        return resultMinutes;
    }

    /**
     * Returns minutes from now until the end of the range containing the current section, where
     * from is inclusive and to is exclusive. A 0 to 48 range covers the whole day and so gives the
     * minutes to midnight. Returns -1 when there are no rules or none contains now.
     */
    private int getMinutesToRangeEnd(Day day, int currentDayTimeMinutes) {
        int currentSection = currentDayTimeMinutes / 30;
        if (day.getRules() != null && day.getRules().size() > 0) {
            for (TimeRange range : day.getRules()) {
                if ((range.getFrom() == 0 && range.getTo() == 48) || (currentSection >= range.getFrom() && currentSection < range.getTo())) {
                    return (range.getTo() * 30) - currentDayTimeMinutes;
                }
            }
        }
        return -1;
    }
}
