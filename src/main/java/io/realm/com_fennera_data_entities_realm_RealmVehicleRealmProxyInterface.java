/*
 * Declares the accessor contract for a stored vehicle tied to a user id. It holds descriptive
 * strings such as nickname, make, model and vin, a primary flag, engine size, model year and a
 * list of odometer records. Each is exposed as a realmGet$ and realmSet$ pair in matching order.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmOdometer;

public interface com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$userId();
    public String realmGet$nickname();
    public String realmGet$model();
    public String realmGet$make();
    public String realmGet$vin();
    public String realmGet$notes();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    /**
     * isPrimary keeps its "is" prefix in both accessor names, so callers use realmGet$isPrimary
     * rather than realmGet$primary.
     */
    public boolean realmGet$isPrimary();
    public float realmGet$engineSize();
    /**
     * odometers is the vehicle's only to-many link, and its setter replaces the whole list.
     */
    public RealmList<RealmOdometer> realmGet$odometers();
    public int realmGet$year();
    public void realmSet$id(long value);
    public void realmSet$userId(long value);
    public void realmSet$nickname(String value);
    public void realmSet$model(String value);
    public void realmSet$make(String value);
    public void realmSet$vin(String value);
    public void realmSet$notes(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$isPrimary(boolean value);
    public void realmSet$engineSize(float value);
    public void realmSet$odometers(RealmList<RealmOdometer> value);
    public void realmSet$year(int value);
}
