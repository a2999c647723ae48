/*
 * Device, network, password and date-range helpers. getDeviceName passes the build manufacturer
 * and model through capitalize. The two filter methods read the trip summary filter type stored by
 * PreferencesUtils and turn it into start and end epoch milliseconds relative to the current local
 * time. Each filter method subtracts offsets built from today's calendar fields, or sets an exact
 * date for the year filters.
 */
package com.fennera.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.constants.Constants;

import java.util.Calendar;

public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * A case-sensitive prefix test. Manufacturer "abc" with model "abc one" gives "Abc One". With
     * model "Z2" it gives "Abc Z2".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Uppercases the first letter and the first letter after each whitespace character and copies
     * everything else, so "abc def-ghi" becomes "Abc Def-ghi". Null or empty input comes back
     * unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * False for a null context or when there is no active network. Otherwise it reports whether
     * that network is connected.
     */
    public static boolean isConnectionAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * Requires at least one ASCII uppercase letter, one ASCII lowercase letter and one digit,
     * tested in that order. The first missing class is logged and ends the check.
     */
    public static boolean isLegalPassword(String password) {
        if (!password.matches(".*[A-Z].*")) {
            Log.d(TAG, "isLegalPassword -> uppercase");
            return false;
        }
        if (!password.matches(".*[a-z].*")) {
            Log.d(TAG, "isLegalPassword -> no lowercase");
            return false;
        }
        if (!password.matches(".*\\d.*")) {
            Log.d(TAG, "isLegalPassword -> no digit");
            return false;
        }

        return true;
    }

    /**
     * End of the selected window: last_week and last_month end one second before this Monday or
     * the 1st at midnight, and last_year ends at 23:59:59.999 on 31 December of the previous year.
     * Any other value, including the empty default, yields now.
     */
    public static long getEndTimeFromFilter(Context context) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        long currMillis = 0;
        long weekMillis = 0;
        long monthMillis = 0;

        // Maps Sunday (1) to 7, so dayOfWeek - 2 counts whole days since Monday, from 0 to 6.
        if (dayOfWeek == 1) dayOfWeek = 7;

        // Time since midnight plus one second, ignoring milliseconds. At 10:30:15 this is
        // 10:30:16, so now minus it lands at 23:59:59 of the previous day.
        currMillis += (calendar.get(Calendar.MINUTE) * 60) * 1000;
        currMillis += (calendar.get(Calendar.SECOND) + 1) * 1000;
        currMillis += (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60) * 1000;
        // On Wednesday (4) this adds 2 days, pointing back to Sunday 23:59:59.
        weekMillis = currMillis + ((dayOfWeek - 2) * 24 * 3600) * 1000;
        monthMillis = currMillis + (((long) calendar.get(Calendar.DATE) - 1) * 24 * 60 * 60) * 1000;
        if (calendar.get(Calendar.DATE) == 1) {
            monthMillis = currMillis;
        }

        long endTimeFromFilter = System.currentTimeMillis();
        String filterType = PreferencesUtils.getTripSummaryFilterType(context);
        switch (filterType) {
            case "last_month": {
                endTimeFromFilter = endTimeFromFilter - monthMillis;
                break;
            }
            case "last_week": {
                endTimeFromFilter = endTimeFromFilter - weekMillis;
                break;
            }
            case "last_year": {
                calendar.set((calendar.get(Calendar.YEAR) - 1), Calendar.DECEMBER, 31, 23, 59, 59);
                calendar.set(Calendar.MILLISECOND, 999);

                endTimeFromFilter = calendar.getTimeInMillis();
                break;
            }
        }

        return endTimeFromFilter;
    }

    /**
     * Start of the selected window. Here currMillis omits seconds, so offset-based results land on
     * midnight plus the current seconds and milliseconds. The year filters set 00:00:00.999 on 1
     * January. Unknown values return now.
     */
    public static long getStartTimeFromFilter(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        long currMillis = 0;
        long weekMillis = 0;
        long monthMillis = 0;

        if (dayOfWeek == 1) dayOfWeek = 7;

        currMillis += ((long) calendar.get(Calendar.MINUTE) * 60) * 1000;
        currMillis += ((long) calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60) * 1000;
        weekMillis = currMillis + ((long) (dayOfWeek - 2) * 24 * 60 * 60) * 1000;
        monthMillis = currMillis + ((long) (calendar.get(Calendar.DAY_OF_MONTH) - 1) * 24 * 60 * 60) * 1000;

        long startTimeFromFilter = System.currentTimeMillis();
        String filterType = PreferencesUtils.getTripSummaryFilterType(context);
        switch (filterType) {
            case "this_week": {
                startTimeFromFilter = startTimeFromFilter - weekMillis;
                break;
            }
            case "last_week": {
                // Goes back a further Constants.ONE_WEEK_IN_MILLIS from this week's start.
                startTimeFromFilter = startTimeFromFilter - (weekMillis + Constants.ONE_WEEK_IN_MILLIS);
                break;
            }
            case "last_month": {
                // On 15 March with a 28-day February, subtracting 14 days plus the time of day
                // reaches 1 March, and 28 more days reach 1 February.
                calendar.roll(Calendar.MONTH, -1);
                startTimeFromFilter = startTimeFromFilter - (monthMillis + 24L * 60 * 60 * 1000 * calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case "this_month": {
                // On the 1st, only the time since midnight is subtracted.
                startTimeFromFilter = startTimeFromFilter - (calendar.get(Calendar.DAY_OF_MONTH) != 1 ? monthMillis : currMillis);
                break;
            }
            // Covers two whole previous months. On 15 March the first step reaches 1 February, and
            // January's 31 days then reach 1 January.
            case "last_3_month": {
                calendar.roll(Calendar.MONTH, -1);
                startTimeFromFilter = startTimeFromFilter - (monthMillis + 24L * 60 * 60 * 1000 * calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.roll(Calendar.MONTH, -1);
                int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.roll(Calendar.MONTH, -1);
                startTimeFromFilter = startTimeFromFilter - actualMaximum * 24L * 60 * 60 * 1000;
                break;
            }
            case "this_year": {
                calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 999);

                startTimeFromFilter = calendar.getTimeInMillis();
                break;
            }
            case "last_year": {
                calendar.set((calendar.get(Calendar.YEAR) - 1), Calendar.JANUARY, 1, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 999);

                startTimeFromFilter = calendar.getTimeInMillis();
                break;
            }
        }
        return startTimeFromFilter;
    }
}
