/*
 * Static helpers for the UI: opening store, help and web pages, building a readable device name,
 * checking connectivity, validating input, choosing the trip-summary title and converting units.
 * The title helper reads and may write the stored trip-summary filter; the other helpers hold no
 * state.
 */
package com.fennera.presentation.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import com.fennera.data.constants.Constants;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.logger.Logger;

public class FenneraAppUtils {

    public static void openAppInMarket(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            // The market: scheme needs a store app installed to handle it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Without a handler for market:, the same listing opens as a web page. This fallback
            // call is not protected and can throw in turn.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openUrlInBrowser(Activity activity, String url) {
        // With no app able to handle the URL, this throws ActivityNotFoundException to the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openHelpPage(Activity activity) {
        String url = "https://support.fennera.com";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. Manufacturer "Google" with model "Pixel 7" gives "Google
        // Pixel 7". Manufacturer "samsung" with model "SM-G950F" gives "Samsung SM-G950F".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves other characters
     * as they are. The flag waits for a letter, so "4k tv" becomes "4K Tv". Null or empty input is
     * returned unchanged.
     */
    private static String capitalize(String symbols) {
        if (TextUtils.isEmpty(symbols)) {
            return symbols;
        }
        char[] arr = symbols.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    public static boolean isConnectionAvailable(Context context) {
        if (context == null) {
            // A null context counts as offline rather than throwing.
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no network is currently selected, so the result is false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnected();
    }

    private final static String TAG = FenneraAppUtils.class.getSimpleName();

    /**
     * Password requirements:
     * restrictions: Password must not contain any Spaces.
     */
    public static boolean isLegalPassword(String password) {
        //Password must not contain any Spaces
        if (password.contains(" ")) {
            Logger.d(TAG, "isLegalPassword -> contains whitespace");
            return false;
        }
        return true;
    }

    /**
     * VIN code requirements:
     * valid vin code length is 17 characters long.
     */
    public static boolean isVinCodeValid(String vinCode) {
        //check if vin code is empty
        if (TextUtils.isEmpty(vinCode)) {
            Logger.d(TAG, "isVinCodeValid -> vin code is empty");
            return false;
        }

        //check if vin code length is not equal to 17
        if (vinCode.length() != 17) {
            Logger.d(TAG, "isVinCodeValid -> vin code must be 17 characters long");
            return false;
        }

        //check if vin code contains letters Q,O,I
        if (!vinCode.matches("^(?!.*((?i)[qoi])).*")) {
            Logger.d(TAG, "isVinCodeValid -> vin code can't contain letters Q,O,I");
            return false;
        }

        return true;
    }

    /**
     * email must be valid
     */
    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to be an email address, so surrounding spaces fail.
        // A null email throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getTripFragmentTitle(Context ctx) {
        String tripSummaryFilterType = PreferencesUtils.getTripSummaryFilterType(ctx);
        // The default is saved, but the local value stays empty, so this call falls to the default
        // branch. That branch shows the same "this year" title.
        if (tripSummaryFilterType.isEmpty()) {
            PreferencesUtils.setTripSummaryFilterType(ctx, "this_year");
        }

        // Unknown stored values also show the "this year" title.
        switch (tripSummaryFilterType) {
            case "this_week":
                return ctx.getString(R.string.filter_this_week);
            case "this_month":
                return ctx.getString(R.string.filter_this_month);
            case "last_week":
                return ctx.getString(R.string.filter_last_week);
            case "last_3_month":
                return ctx.getString(R.string.filter_last_3_month);
            case "this_year":
                return ctx.getString(R.string.filter_this_year);
            case "last_month":
                return ctx.getString(R.string.filter_last_month);
            case "last_year":
                return ctx.getString(R.string.filter_last_year);
            default:
                return ctx.getString(R.string.filter_this_year);
        }
    }

    public static double kmToMiles(double kilometers) {
        // The conversion factors come from Constants and are not checked here.
        return kilometers * Constants.CONVERT_TO_MILES_VALUE;
    }

    public static double msToKph(double metersPerSecond) {
        return metersPerSecond * Constants.CONVERT_MS_TO_KMH;
    }

    public static double msToMph(double metersPerSecond) {
        return metersPerSecond * Constants.CONVERT_MS_TO_MPH;
    }
}
