/*
 * Keeps one sync record per object and owner in Realm and turns each read or write into a Flowable
 * through RealmObservable with the shared configuration. Records are found by a key that
 * IdGenerator.getSyncId builds from object type, object id and owner id. The private getSync is
 * the one lookup that the public read and both update methods go through. Each update reads,
 * changes and writes back inside one RealmObservable block on the same Realm.
 */
package com.fennera.data.services.realm;

import com.google.gson.Gson;
import com.fennera.data.entities.Sync;
import com.fennera.data.entities.realm.RealmSync;
import com.fennera.data.utils.IdGenerator;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-backed AppDBService. Each method runs its block through RealmObservable with the given
 * configuration. A sync record that is not stored reads as a new one in STATE_NONE.
 */
public class AppDBServiceImpl implements AppDBService {

    private Gson mGson;
    /**
     * Handed to every RealmObservable call, so all methods work on the same Realm.
     */
    private RealmConfiguration mRealmConfiguration;

    public AppDBServiceImpl(Gson gson, RealmConfiguration realmConfiguration) {
        mGson = gson;
        mRealmConfiguration = realmConfiguration;
    }

    @Override
    public Flowable<Boolean> clearDB() {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            // deleteAll empties every model class in this Realm, not just sync records, and the
            // stream then emits true.
            realm.deleteAll();
            return true;
        });
    }

    @Override
    public Flowable<Sync> getSync(int objectType, String objectId, String ownerId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> getSync(realm, objectType, objectId, ownerId));
    }

    @Override
    public Flowable<List<Sync>> getPendingSyncs() {
        return RealmObservable.list(mRealmConfiguration, realm -> {
            // Filters on the stored state field; with no pending records the result is an empty
            // list rather than an error.
            RealmResults<RealmSync> results = realm.where(RealmSync.class)
                    .equalTo("state", Sync.STATE_PENDING)
                    .findAll();
            List<Sync> syncs = new ArrayList<>();
            for (RealmSync realmSync : results) {
                // Each managed RealmSync is converted to a Sync while the Realm is still open
                // inside the block.
                syncs.add(realmSync.convert());
            }
            return syncs;
        });
    }

    @Override
    public Flowable<Sync> saveSync(Sync sync) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            // copyToRealmOrUpdate inserts or replaces by primary key, so a second save of the same
            // record overwrites it; the caller's own Sync is emitted, not the stored copy.
            realm.copyToRealmOrUpdate(new RealmSync(sync));
            return sync;
        });
    }

    /**
     * A null time keeps the stored value.
     */
    @Override
    public Flowable<Sync> updateSync(int objectType, String objectId, String ownerId,
                                     int status, Long lastSyncTime, Long lastUpdateTime) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            // A missing record comes back as a new Sync, so this call also creates records.
            Sync sync = getSync(realm, objectType, objectId, ownerId);
            // The state is always written; passing null for both times changes only the state.
            sync.setState(status);
            if (lastSyncTime != null) {
                sync.setLastSyncTime(lastSyncTime);
            }
            if (lastUpdateTime != null) {
                sync.setLastLocalChangesTime(lastUpdateTime);
            }
            // Writes the whole record back; without this step the changed Sync would never reach
            // the Realm.
            realm.copyToRealmOrUpdate(new RealmSync(sync));
            return sync;
        });
    }

    @Override
    public Flowable<Sync> updateSyncLastSyncTime(int objectType, String objectId, String ownerId, long lastSyncTime) {
        return RealmObservable.object(mRealmConfiguration, realm -> {
            // Same read, change and write-back as updateSync, but only the last sync time changes
            // and the stored state is kept.
            Sync sync = getSync(realm, objectType, objectId, ownerId);
            sync.setLastSyncTime(lastSyncTime);
            realm.copyToRealmOrUpdate(new RealmSync(sync));
            return sync;
        });
    }

    private Sync getSync(Realm realm, int objectType, String objectId, String ownerId) {
        // findFirst returns null when no record has this key.
        RealmSync realmSync = realm.where(RealmSync.class)
                .equalTo("syncId", IdGenerator.getSyncId(objectType, objectId, ownerId))
                .findFirst();
        // isValid rules out a deleted or unusable managed object before convert reads it.
        if (realmSync != null && realmSync.isValid()) {
            return realmSync.convert();
        }
        return new Sync(objectType, objectId, ownerId);
    }
}
