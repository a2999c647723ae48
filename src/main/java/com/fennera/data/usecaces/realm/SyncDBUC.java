/*
 * Reads and writes Sync records through AppDBService, where a record is addressed by the triple of
 * object type, object id and owner id. Each method forwards to the service and returns its
 * Flowable.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.Sync;
import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class SyncDBUC extends UseCase {

    private AppDBService mAppDBService;

    public SyncDBUC(AppDBService appDBService) {
        mAppDBService = appDBService;
    }

    public Flowable<Sync> getSync(int objectType, String objectId, String ownerId) {
        return mAppDBService.getSync(objectType, objectId, ownerId);
    }

    public Flowable<List<Sync>> getPendingSyncs() {
        return mAppDBService.getPendingSyncs();
    }

    public Flowable<Sync> saveSync(Sync sync) {
        return mAppDBService.saveSync(sync);
    }

    public Flowable<Sync> updateSync(int objectType, String objectId, String ownerId,
                                     int status, Long lastSyncTime, Long lastUpdateTime) {
        return mAppDBService.updateSync(objectType, objectId, ownerId, status, lastSyncTime, lastUpdateTime);
    }

    /**
     * Unpacks the key triple from the given Sync via getObject, getObjectId and getOwnerId and
     * delegates to the same service method as the overload below; a null sync throws
     * NullPointerException here, before any Flowable exists.
     */
    public Flowable<Sync> updateSyncLastSyncTime(Sync sync, long lastSyncTime) {
        return mAppDBService.updateSyncLastSyncTime(sync.getObject(), sync.getObjectId(), sync.getOwnerId(), lastSyncTime);
    }

    public Flowable<Sync> updateSyncLastSyncTime(int objectType, String objectId, String ownerId,
                                                 long lastSyncTime) {
        return mAppDBService.updateSyncLastSyncTime(objectType, objectId, ownerId, lastSyncTime);
    }
}
