/*
 * Records the sync status of one object for one owner as a row of the Room table "sync". Each row
 * holds the object kind (USER or TRIPS), the object id, a state from NONE through COMPLETED, and
 * two times. App code builds rows through the short constructor or createDefaultSync, which derive
 * the id via IdGenerator. Room reads rows back through the full constructor. The name helpers turn
 * the stored ints into labels for toString.
 */
package com.fennera.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fennera.data.utils.IdGenerator;

@Entity(tableName = "sync")
public class Sync {

    public static final int USER = 0;
    public static final int TRIPS = 1;

    public static final int STATE_NONE = 0;
    public static final int STATE_NEW = 1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_IN_PROGRESS = 3;
    public static final int STATE_COMPLETED = 4;

    /**
     * Primary key of the row. The short constructor derives it from the object kind, object id and
     * owner through IdGenerator.getSyncId.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    private String mId;

    @ColumnInfo(name = "object")
    @SyncObject
    private int mObject;

    @ColumnInfo(name = "object_id")
    private String mObjectId;

    @ColumnInfo(name = "owner_id")
    private String mOwnerId;

    @ColumnInfo(name = "state")
    @SyncState
    private int mState;

    @ColumnInfo(name = "last_sync_time")
    private long mLastSyncTime;

    @ColumnInfo(name = "last_local_changes_time")
    private long mLastLocalChangesTime;

    @Ignore
    public Sync(@SyncObject int object, String objectId, @NonNull String ownerId) {
        mId = IdGenerator.getSyncId(object, objectId, ownerId);
        mObject = object;
        mObjectId = objectId;
        mOwnerId = ownerId;
        mState = STATE_NONE;
        mLastSyncTime = 0L;
        mLastLocalChangesTime = 0L;
    }

    /**
     * Room materializes rows through this constructor. It copies every column as given and does
     * not recompute the id.
     */
    public Sync(@NonNull String id, @SyncObject int object, String objectId, @NonNull String ownerId,
                @SyncState int state, long lastSyncTime, long lastLocalChangesTime) {
        mId = id;
        mOwnerId = ownerId;
        mObjectId = objectId;
        mObject = object;
        mState = state;
        mLastSyncTime = lastSyncTime;
        mLastLocalChangesTime = lastLocalChangesTime;
    }

    /**
     * Unlike the constructor alone, this marks the record STATE_NEW. Both times are already 0 from
     * the constructor, so the two time setters only restate that.
     */
    public static Sync createDefaultSync(@SyncObject int object, String objectId, String ownerId) {
        Sync defaultUserSync = new Sync(object, objectId, ownerId);
        defaultUserSync.setState(Sync.STATE_NEW);
        defaultUserSync.setLastLocalChangesTime(0L);
        defaultUserSync.setLastSyncTime(0L);
        return defaultUserSync;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    public void setId(@NonNull String id) {
        mId = id;
    }

    @SyncObject
    public int getObject() {
        return mObject;
    }

    public void setObject(@SyncObject int object) {
        mObject = object;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    @NonNull
    public String getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(@NonNull String ownerId) {
        mOwnerId = ownerId;
    }

    @SyncState
    public int getState() {
        return mState;
    }

    public void setState(@SyncState int state) {
        mState = state;
    }

    public long getLastSyncTime() {
        return mLastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        mLastSyncTime = lastSyncTime;
    }

    public long getLastLocalChangesTime() {
        return mLastLocalChangesTime;
    }

    public void setLastLocalChangesTime(long lastLocalChangesTime) {
        mLastLocalChangesTime = lastLocalChangesTime;
    }

    public String getObjectName() {
        switch (mObject) {
            case USER:
                return "USER";
            case TRIPS:
                return "TRIP";
            default:
                return "UNKNOWN";
        }
    }

    public String getStateName() {
        switch (mState) {
            case STATE_NONE:
                return "STATE_NONE";
            case STATE_NEW:
                return "STATE_NEW";
            case STATE_PENDING:
                return "STATE_PENDING";
            case STATE_IN_PROGRESS:
                return "STATE_IN_PROGRESS";
            case STATE_COMPLETED:
                return "STATE_COMPLETED";
            default:
                return "STATE_UNKNOWN";
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Shows object and state as label plus raw number. For example, a TRIPS row in state 2
        // prints mObject=TRIP(1) and mState=STATE_PENDING(2).
        return "Sync{" +
                "mId='" + mId + '\'' +
                ", mObject=" + getObjectName() + "(" + mObject +
                "), mObjectId='" + mObjectId + '\'' +
                ", mOwnerId='" + mOwnerId + '\'' +
                ", mState=" + getStateName() + "(" + mState +
                "), mLastSyncTime=" + mLastSyncTime +
                ", mLastLocalChangesTime=" + mLastLocalChangesTime +
                '}';
    }
}
