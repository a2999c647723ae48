/*
 * Declares getter and setter pairs for a warning point's trip id, integer type, and latitude and
 * longitude, using Realm's realmGet$/realmSet$ accessor naming.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmWarningPointRealmProxyInterface {
    public long realmGet$tripId();
    public void realmSet$tripId(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
