/*
 * Reads and writes app settings in one private SharedPreferences file. Each setting pairs a key
 * constant with a getter and a setter. The getter supplies a default when the key is absent. The
 * setter saves through apply(), which updates the in-memory values at once and writes to disk in
 * the background. The staging flag is the only getter that reports a missing key, by returning
 * null. The email history is stored as a Gson-serialized set of strings under a single key.
 */
package com.fennera.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennera.data.constants.Constants;

import java.lang.reflect.Type;
import java.util.HashSet;

public class PreferencesUtils {
    private static final String TAG = "PreferencesUtils";

    /**
     * Name of the preferences file that every getter and setter goes through.
     */
    public static final String PREFERENCE = "PREFERENCE";
    /**
     * These strings are the stored key names, so changing one orphans any value already saved
     * under the old name.
     */
    public static final String KEY_IS_APP_FIRST_RUN = "KEY_IS_APP_FIRST_RUN";
    public static final String KEY_SHOW_EULA = "KEY_SHOW_EULA";

    public static final String KEY_USE_STAGING_SERVER = "KEY_USE_STAGING_SERVER";
    public static final String KEY_USE_API_VERSIONS = "KEY_USE_API_VERSIONS";
    public static final String KEY_IMPORT_USER_EMAIL = "KEY_IMPORT_USER_EMAIL";
    public static final String KEY_IMPORT_USER_NEW_PASSWORD = "KEY_IMPORT_USER_NEW_PASSWORD";

    public static final String KEY_IMPORT_STATUS = "KEY_IMPORT_STATUS";
    public static final String KEY_IMPORT_JOB_ID = "KEY_IMPORT_JOB_ID";

    public static final String KEY_TRIP_DETECTION = "KEY_TRIP_DETECTION";
    public static final String KEY_TRIP_DETECTION_RESUME_TIME = "KEY_TRIP_DETECTION_RESUME_TIME";

    public static final String KEY_USER_METRIC = "KEY_USER_METRIC";
    public static final String KEY_USER_BATTERY_SAVER = "KEY_USER_BATTERY_SAVER";
    public static final String KEY_TRIPS_SUMMARY_FILTER = "KEY_TRIPS_SUMMARY_FILTER";
    public static final String KEY_IS_ACTIVE_TRAFFIC_WARNING_SWITCH = "KEY_IS_ACTIVE_TRAFFIC_WARNING_SWITCH";
    public static final String KEY_IS_ACTIVE_PUSH_NOTIFICATIONS_SWITCH = "KEY_IS_ACTIVE_PUSH_NOTIFICATIONS_SWITCH";

    public static final String KEY_IS_SHOW_FIVE_SCREEN= "KEY_IS_SHOW_FIVE_SCREEN";
    public static final String KEY_WITHIN_WORKHOURS_PURPOSE_ID = "KEY_WITHIN_WORKHOURS_PURPOSE_ID";
    public static final String KEY_OUTSIDE_WORKHOURS_PURPOSE_ID = "KEY_OUTSIDE_WORKHOURS_PURPOSE_ID";
    public static final String KEY_SHOW_HIDDEN_PURPOSES = "KEY_SHOW_HIDDEN_PURPOSES";
    /**
     * Holds a JSON array string rather than a native string set; see getEmailHistorySet.
     */
    public static final String KEY_EMAIL_SET = "KEY_EMAIL_SET";

    public static final String KEY_DB_CHECK_IN_PROGRESS = "KEY_DB_CHECK_IN_PROGRESS";
    public static final String KEY_DB_CHECK_START_TIME = "KEY_DB_CHECK_START_TIME";

    /**
     * Uses MODE_PRIVATE. Repeated calls are cheap because the platform caches SharedPreferences
     * instances by name.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Defaults to true, so a fresh install counts as first run until false is stored.
     */
    public static boolean isAppFirstRun(Context context) {
        return getPreferences(context).getBoolean(KEY_IS_APP_FIRST_RUN, true);
    }
    /**
     * apply() returns before the disk write, but a read right afterwards already sees the new
     * value.
     */
    public static void setAppFirstRun(Context context, boolean isAppFirstRun) {
        getPreferences(context).edit().putBoolean(KEY_IS_APP_FIRST_RUN, isAppFirstRun).apply();
    }

    /**
     * Also true until cleared.
     */
    public static boolean isShowEULA(Context context) {
        return getPreferences(context).getBoolean(KEY_SHOW_EULA, true);
    }
    public static void setShowEULA(Context context, boolean showEULA) {
        getPreferences(context).edit().putBoolean(KEY_SHOW_EULA, showEULA).apply();
    }

    /**
     * Three-state result: null when the key was never written, otherwise the stored value. The
     * contains check is needed because getBoolean cannot report absence.
     */
    public static Boolean isUseStagingServer(Context context) {
        if (getPreferences(context).contains(KEY_USE_STAGING_SERVER)) {
            return getPreferences(context).getBoolean(KEY_USE_STAGING_SERVER, false);
        }
        return null;
    }
    /**
     * Once this is written, the staging flag can no longer read as null, because nothing in this
     * class removes the key.
     */
    public static void setUseStagingServer(Context context, boolean isUseStagingServer) {
        getPreferences(context).edit().putBoolean(KEY_USE_STAGING_SERVER, isUseStagingServer).apply();
    }

    /**
     * Defaults to true when never set.
     */
    public static boolean isUseAPIVersions(Context context) {
        return getPreferences(context).getBoolean(KEY_USE_API_VERSIONS, true);
    }
    public static void setUseAPIVersions(Context context, boolean isUseAPIVersions) {
        getPreferences(context).edit().putBoolean(KEY_USE_API_VERSIONS, isUseAPIVersions).apply();
    }

    public static String getImportUserEmail(Context context) {
        return getPreferences(context).getString(KEY_IMPORT_USER_EMAIL, "");
    }
    public static void setImportUserEmail(Context context, String importUserEmail) {
        getPreferences(context).edit().putString(KEY_IMPORT_USER_EMAIL, importUserEmail).apply();
    }

    public static String getImportUserNewPassword(Context context) {
        return getPreferences(context).getString(KEY_IMPORT_USER_NEW_PASSWORD, "");
    }
    public static void setImportUserNewPassword(Context context, String importUserNewPassword) {
        getPreferences(context).edit().putString(KEY_IMPORT_USER_NEW_PASSWORD, importUserNewPassword).apply();
    }

    /**
     * Defaults to "done" rather than an empty string when no status was stored.
     */
    public static String getImportStatus(Context context) {
        return getPreferences(context).getString(KEY_IMPORT_STATUS, "done");
    }
    public static void setImportStatus(Context context, String importStatus) {
        getPreferences(context).edit().putString(KEY_IMPORT_STATUS, importStatus).apply();
    }

    /**
     * Empty string when no job id was stored.
     */
    public static String getImportJobId(Context context) {
        return getPreferences(context).getString(KEY_IMPORT_JOB_ID, "");
    }
    public static void setImportJobId(Context context, String importJobId) {
        getPreferences(context).edit().putString(KEY_IMPORT_JOB_ID, importJobId).apply();
    }

    /**
     * Trip detection defaults to on.
     */
    public static boolean isTripDetection(Context context) {
        return getPreferences(context).getBoolean(KEY_TRIP_DETECTION, true);
    }
    public static void setTripDetection(Context context, boolean isTripDetection) {
        getPreferences(context).edit().putBoolean(KEY_TRIP_DETECTION, isTripDetection).apply();
    }

    /**
     * Returns 0 when no resume time was ever stored.
     */
    public static long getTripDetectionResumeTime(Context context) {
        return getPreferences(context).getLong(KEY_TRIP_DETECTION_RESUME_TIME, 0L);
    }
    public static void setTripDetectionResumeTime(Context context, long tripDetectionResumeTime) {
        getPreferences(context).edit().putLong(KEY_TRIP_DETECTION_RESUME_TIME, tripDetectionResumeTime).apply();
    }

    /**
     * The metric and battery-saver flags both default to false.
     */
    public static boolean isUseMetric(Context context) {
        return getPreferences(context).getBoolean(KEY_USER_METRIC, false);
    }
    public static void setUseMetric(Context context, boolean isUseMetric) {
        getPreferences(context).edit().putBoolean(KEY_USER_METRIC, isUseMetric).apply();
    }

    public static boolean isUseBatterySaver(Context context) {
        return getPreferences(context).getBoolean(KEY_USER_BATTERY_SAVER, false);
    }
    public static void setUseBatterySaver(Context context, boolean isUserBatterySaver) {
        getPreferences(context).edit().putBoolean(KEY_USER_BATTERY_SAVER, isUserBatterySaver).apply();
    }

    /**
     * Empty when unset. AppUtils' filter methods then match no case and return the current time
     * for both ends of the range.
     */
    public static String getTripSummaryFilterType(Context context) {
        return getPreferences(context).getString(KEY_TRIPS_SUMMARY_FILTER, "");
    }
    public static void setTripSummaryFilterType(Context context, String filterType) {
        getPreferences(context).edit().putString(KEY_TRIPS_SUMMARY_FILTER, filterType).apply();
    }

    /**
     * Traffic warnings default to off, while push notifications below default to on.
     */
    public static boolean isActiveTrafficWarning(Context context) {
        return getPreferences(context).getBoolean(KEY_IS_ACTIVE_TRAFFIC_WARNING_SWITCH, false);
    }
    public static void setActiveTrafficWarning(Context context, boolean isActiveTrafficWarning) {
        getPreferences(context).edit().putBoolean(KEY_IS_ACTIVE_TRAFFIC_WARNING_SWITCH, isActiveTrafficWarning).apply();
    }

    public static boolean isActivePushNotifications(Context context) {
        return getPreferences(context).getBoolean(KEY_IS_ACTIVE_PUSH_NOTIFICATIONS_SWITCH, true);
    }
    public static void setActivePushNotifications(Context context, boolean isActivePushNotifications) {
        getPreferences(context).edit().putBoolean(KEY_IS_ACTIVE_PUSH_NOTIFICATIONS_SWITCH, isActivePushNotifications).apply();
    }

    public static boolean isShowFiveScreen(Context context) {
        return getPreferences(context).getBoolean(KEY_IS_SHOW_FIVE_SCREEN, false);
    }
    public static void setShowFiveScreen(Context context, boolean isActiveShowFiveScreen) {
        getPreferences(context).edit().putBoolean(KEY_IS_SHOW_FIVE_SCREEN, isActiveShowFiveScreen).apply();
    }

    /**
     * Returns 0 when no purpose was chosen.
     */
    public static long getWithinWorkHoursPurposeId(Context context) {
        return getPreferences(context).getLong(KEY_WITHIN_WORKHOURS_PURPOSE_ID, 0L);
    }
    public static void setWithinWorkHoursPurposeId(Context context, long withinWorkHoursPurpose) {
        getPreferences(context).edit().putLong(KEY_WITHIN_WORKHOURS_PURPOSE_ID, withinWorkHoursPurpose).apply();
    }

    /**
     * Falls back to Constants.WORK_HOURS_DO_NOT_LOG_TRIPS rather than 0 when unset.
     */
    public static long getOutsideWorkHoursPurposeId(Context context) {
        return getPreferences(context).getLong(KEY_OUTSIDE_WORKHOURS_PURPOSE_ID, Constants.WORK_HOURS_DO_NOT_LOG_TRIPS);
    }
    public static void setOutsideWorkHoursPurposeId(Context context, long outsideWorkHoursPurpose) {
        getPreferences(context).edit().putLong(KEY_OUTSIDE_WORKHOURS_PURPOSE_ID, outsideWorkHoursPurpose).apply();
    }

    public static boolean isShowHiddenPurposes(Context context) {
        return getPreferences(context).getBoolean(KEY_SHOW_HIDDEN_PURPOSES, false);
    }
    public static void setShowHiddenPurposes(Context context, boolean isActiveShowHiddenPurposes) {
        getPreferences(context).edit().putBoolean(KEY_SHOW_HIDDEN_PURPOSES, isActiveShowHiddenPurposes).apply();
    }

    /**
     * Returns a new mutable set on each call. The set is empty when nothing is stored; otherwise
     * the TypeToken lets Gson parse the stored JSON array into a HashSet of strings.
     */
    public static HashSet<String> getEmailHistorySet(Context context) {
        String json = getPreferences(context).getString(KEY_EMAIL_SET, "");
        HashSet<String> emailSet;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashSet<String>>() {
            }.getType();
            emailSet = gson.fromJson(json, type);
        } else {
            emailSet = new HashSet<>();
        }
        return emailSet;
    }

    /**
     * Overwrites the whole stored set with its JSON form.
     */
    public static void saveEmailHistorySet(Context context, HashSet<String> emailSet) {
        Gson gson = new Gson();
        String json = gson.toJson(emailSet);

        getPreferences(context).edit().putString(KEY_EMAIL_SET, json).apply();
    }

    /**
     * A read-modify-write of the full set. Adding an email that is already present leaves the
     * contents unchanged but still rewrites the value.
     */
    public static void addEmailToHistorySet(Context context, String newEmail) {
        HashSet<String> emailSet = getEmailHistorySet(context);

        emailSet.add(newEmail);
        saveEmailHistorySet(context, emailSet);
    }
}
