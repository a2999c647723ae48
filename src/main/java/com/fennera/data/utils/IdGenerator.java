/*
 * Joins SYNC_ID_, the object type and any non-empty ids with underscores; for example, (3, "42",
 * null) gives SYNC_ID_3_42.
 */
package com.fennera.data.utils;

import android.text.TextUtils;

public class IdGenerator {
    public static String getSyncId(int objectType, String objectId, String ownerId) {
        String syncId = "SYNC_ID_" + objectType;
        if (!TextUtils.isEmpty(objectId)) {
            syncId += "_" + objectId;
        }
        if (!TextUtils.isEmpty(ownerId)) {
            syncId += "_" + ownerId;
        }
        return syncId;
    }

}
