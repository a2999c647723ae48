package com.fennera.data.utils;

import android.text.TextUtils;

public class IdGenerator {
    /**
     * Empty or null parts are skipped: (5, null, "7") gives "SYNC_ID_5_7".
     */
    public static String getSyncId(int tripId, String serverId, String itemId) {
        String syncId = "SYNC_ID_" + tripId;
        if (!TextUtils.isEmpty(serverId)) {
            syncId += "_" + serverId;
        }
        if (!TextUtils.isEmpty(itemId)) {
            syncId += "_" + itemId;
        }
        return syncId;
    }

}
