package com.fennera.data.services.realm;

import com.fennera.data.entities.Sync;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Whole-database operations and the sync records. A sync record is addressed by object type,
 * object id and owner id together.
 */
public interface AppDBService {

    Flowable<Boolean> clearDB();

    Flowable<Sync> getSync(int objectType, String objectId, String ownerId);

    Flowable<List<Sync>> getPendingSyncs();

    Flowable<Sync> saveSync(Sync sync);

    Flowable<Sync> updateSync(int objectType, String objectId, String ownerId,
                              int status, Long lastSyncTime, Long lastUpdateTime);

    Flowable<Sync> updateSyncLastSyncTime(int objectType, String objectId, String ownerId, long lastSyncTime);
}
