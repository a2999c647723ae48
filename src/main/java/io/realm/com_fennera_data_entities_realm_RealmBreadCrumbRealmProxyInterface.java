/*
 * Realm getter and setter pairs for a breadcrumb point: a timestamp kept as a String, plus
 * latitude, longitude, speed and compass values, each stored as a double.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmBreadCrumbRealmProxyInterface {
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$speed();
    public void realmSet$speed(double value);
    public double realmGet$compass();
    public void realmSet$compass(double value);
}
