/*
 * Realm accessors for one day entry: the day as a String, an integer id, an enabled flag, and a
 * list of time ranges.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmTimeRange;

public interface com_fennera_data_entities_realm_RealmDayRealmProxyInterface {
    public String realmGet$day();
    public void realmSet$day(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    /**
     * Time ranges are a RealmList of linked RealmTimeRange objects.
     */
    public RealmList<RealmTimeRange> realmGet$ranges();
    public void realmSet$ranges(RealmList<RealmTimeRange> value);
}
