/*
 * Realm accessors for a named country rate and its mileage ranges.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmMileageRange;

public interface com_fennera_data_entities_realm_RealmCountryRateRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Ranges are a RealmList, so each entry is a linked RealmMileageRange object.
     */
    public RealmList<RealmMileageRange> realmGet$mileageRanges();
    public void realmSet$mileageRanges(RealmList<RealmMileageRange> value);
}
