/*
 * Declares getter and setter pairs for a work-hours record: a long id, an enabled flag and a
 * RealmList of RealmDay entries.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmDay;

public interface com_fennera_data_entities_realm_RealmWorkHoursRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public RealmList<RealmDay> realmGet$days();
    public void realmSet$days(RealmList<RealmDay> value);
}
