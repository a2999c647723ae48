package com.fennera.utilities;

import android.content.Context;

import com.fennera.data.utils.AppUtils;

public class ConnectivityUtils {

    /**
     * True when the device has an active, connected network. A null context counts as offline.
     */
    public static boolean checkInternetConnection(Context context) {
        return AppUtils.isConnectionAvailable(context);
    }
}
