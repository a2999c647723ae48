/*
 * Returns the country code of the current mobile network, or an empty string when the network
 * reports none.
 */
package com.fennera.presentation.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class CountryCodes {

    private CountryCodes() {
    }

    public static String getCountryCode(Context context) {
        return getCountryNameShort(context);
    }

    private static String getCountryNameShort(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // This is the network operator's country, not the SIM's or the locale's; it can be empty
        // without a cellular network.
        String countryCode = manager.getNetworkCountryIso();

        if (countryCode != null && !countryCode.isEmpty()) {
            // The Locale constructor upper-cases the country, so "us" comes back as "US".
            return new Locale("", countryCode).getCountry();
        }
        return "";
    }
}
