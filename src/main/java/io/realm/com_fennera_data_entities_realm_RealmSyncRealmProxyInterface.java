/*
 * Declares get and set accessors for a sync-tracking record with nine fields: the ids objectId,
 * ownerId and syncId, the int codes object and state with their String names, and two long time
 * values.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmSyncRealmProxyInterface {
    public String realmGet$objectId();
    public long realmGet$lastSyncTime();
    public String realmGet$ownerId();
    /**
     * The int codes object and state are stored apart from objectName and stateName. This
     * interface does not keep a code and its name in step.
     */
    public int realmGet$object();
    public String realmGet$stateName();
    public String realmGet$objectName();
    public String realmGet$syncId();
    public int realmGet$state();
    public long realmGet$lastLocalChangesTime();
    public void realmSet$objectId(String value);
    public void realmSet$lastSyncTime(long value);
    public void realmSet$ownerId(String value);
    public void realmSet$object(int value);
    public void realmSet$stateName(String value);
    public void realmSet$objectName(String value);
    public void realmSet$syncId(String value);
    public void realmSet$state(int value);
    public void realmSet$lastLocalChangesTime(long value);
}
