/*
 * Realm accessors for a cached location: coordinates as doubles, the address text tied to them,
 * and a creation time held as a long.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmCachedLocationRealmProxyInterface {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$addressString();
    public void realmSet$addressString(String value);
    public long realmGet$creationTime();
    public void realmSet$creationTime(long value);
}
