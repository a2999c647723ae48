/*
 * Declares a realmGet$ and realmSet$ accessor pair, with matching types, for each of five values:
 * id, name, address, lat and lon.
 */
package io.realm;

public interface RealmAddressRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$address();
    public double realmGet$lat();
    public double realmGet$lon();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$address(String value);
    public void realmSet$lat(double value);
    public void realmSet$lon(double value);
}
