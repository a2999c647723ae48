/*
 * Declares accessors for a tax period: a start date and an end date held as Strings, plus a list
 * of RealmCountryRate entries.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmCountryRate;

public interface com_fennera_data_entities_realm_RealmTaxPeriodRealmProxyInterface {
    public String realmGet$startDate();
    public String realmGet$endDate();
    /**
     * rates is a RealmList, Realm's persisted list type, not a plain java.util List.
     */
    public RealmList<RealmCountryRate> realmGet$rates();
    public void realmSet$startDate(String value);
    public void realmSet$endDate(String value);
    public void realmSet$rates(RealmList<RealmCountryRate> value);
}
