/*
 * Accessor pairs Realm uses to read and write a stored address record: its text, a name, a numeric
 * id, and latitude and longitude held as doubles.
 */
package io.realm;

public interface com_fennera_data_entities_realm_RealmAddressRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
}
