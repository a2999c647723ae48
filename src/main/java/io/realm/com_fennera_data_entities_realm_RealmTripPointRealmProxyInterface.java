package io.realm;

/**
 * Accessors for each stored field of a trip point. tripId is a plain long, not a link to a trip
 * object.
 */
public interface com_fennera_data_entities_realm_RealmTripPointRealmProxyInterface {
    public long realmGet$tripId();
    public void realmSet$tripId(long value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public float realmGet$speed();
    public void realmSet$speed(float value);
}
