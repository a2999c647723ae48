/*
 * Declares the paired realmGet$/realmSet$ accessors for a warning point's longitude, latitude,
 * owning trip id and integer type code, which a Realm proxy implements.
 */
package io.realm;

public interface com_fennera_data_entities_realm_tracker_RealmLogWarningPointRealmProxyInterface {
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public long realmGet$tripId();
    public void realmSet$tripId(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
