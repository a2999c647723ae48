/*
 * Builds the base URL for API requests: the host is the fennera.api.host system property when set,
 * otherwise the production host, with the fixed /api/v1/ path appended.
 */
package com.fennera.data.utils;

import android.content.Context;
import android.util.Log;

public class ApiUtils {
    private static final String TAG = "ApiUtils";

    private static final String BASE_ENDPOINT = "/api/";
    private static final String API_VERSION = "v1/";

    private static final String PRODUCTION_URL_HOST = "https://api.tripsync.example";
    private static final String STAGING_URL_HOST = "https://staging.tripsync.example";

    /**
     * Reads both server flags from PreferencesUtils; the staging flag is null when it was never
     * stored, and both flags only reach the debug log.
     */
    public static String getServerHost(Context context) {
        return getServerHost(PreferencesUtils.isUseStagingServer(context), PreferencesUtils.isUseAPIVersions(context));
    }

    public static String getServerHost(Boolean isUseStagingServer, boolean isUseAPIVersions) {
        Log.d(TAG, "getServerHost -> isUseStagingServer: " + isUseStagingServer + ", isUseAPIVersions: " + isUseAPIVersions + ", isDebug: false");

        // Release builds always talk to the versioned production API (system property
        // fennera.api.host, e.g. http://127.0.0.1:8089, replaces the host)
        return System.getProperty("fennera.api.host", PRODUCTION_URL_HOST) + BASE_ENDPOINT + API_VERSION;
    }

}
