/*
 * Declares accessors for a time range with a String id, a day name with its int dayId, an int
 * index, and int from and to bounds.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmTimeRangeRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$day();
    public int realmGet$dayId();
    public int realmGet$index();
    /**
     * from and to are plain ints. Nothing here checks that from comes before to or fixes their
     * unit.
     */
    public int realmGet$from();
    public int realmGet$to();
    public void realmSet$id(String value);
    public void realmSet$day(String value);
    public void realmSet$dayId(int value);
    public void realmSet$index(int value);
    public void realmSet$from(int value);
    public void realmSet$to(int value);
}
