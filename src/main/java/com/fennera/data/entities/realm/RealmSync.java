/*
 * Persists one sync-state record for a tracked object in Realm, keyed by the Sync id. The copying
 * constructor takes all nine Sync values. convert rebuilds a Sync through its seven-argument
 * constructor, which does not carry objectName or stateName back.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.Sync;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for sync state
 */
public class RealmSync extends RealmObject {

    /**
     * Filled from Sync.getId(), so one stored row exists per sync id.
     */
    @PrimaryKey
    private String syncId;
    private int object;
    private String objectName;
    private String objectId;
    private String ownerId;
    private int state;
    /**
     * objectName and stateName are saved here and printed by toString, but convert never reads
     * them.
     */
    private String stateName;
    private long lastSyncTime;
    private long lastLocalChangesTime;

    public RealmSync () {
    }

    /**
     * sync must be non-null; each of its nine values is copied through a setter into an unmanaged
     * object.
     */
    public RealmSync (Sync sync) {
        this.setSyncId(sync.getId());
        this.setObject(sync.getObject());
        this.setObjectName(sync.getObjectName());
        this.setObjectId(sync.getObjectId());
        this.setOwnerId(sync.getOwnerId());
        this.setState(sync.getState());
        this.setStateName(sync.getStateName());
        this.setLastSyncTime(sync.getLastSyncTime());
        this.setLastLocalChangesTime(sync.getLastLocalChangesTime());
    }

    /**
     * Arguments are positional and must match the Sync constructor's order: objectId and ownerId
     * are both Strings, so swapping them still compiles. Values are read through getters so this
     * also works on a managed object.
     */
    public Sync convert() {
        return new Sync(this.getSyncId(),
                this.getObject(),
                this.getObjectId(),
                this.getOwnerId(),
                this.getState(),
                this.getLastSyncTime(),
                this.getLastLocalChangesTime()
        );
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public int getObject() {
        return object;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public long getLastLocalChangesTime() {
        return lastLocalChangesTime;
    }

    public void setLastLocalChangesTime(long lastLocalChangesTime) {
        this.lastLocalChangesTime = lastLocalChangesTime;
    }

    @Override
    public String toString() {
        // Lists all nine fields; objectName and stateName are printed without the quotes used
        // around the other String fields.
        return "RealmSync{" +
                "syncId='" + syncId + '\'' +
                ", object=" + object +
                ", objectName=" + objectName +
                ", objectId='" + objectId + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", state=" + state +
                ", stateName=" + stateName +
                ", lastSyncTime=" + lastSyncTime +
                ", lastLocalChangesTime=" + lastLocalChangesTime +
                '}';
    }

}
