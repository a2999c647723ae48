/*
 * Realm accessors for a country record: an integer id, its country code, its full name, a list of
 * tax periods, and an update time kept as a String.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmTaxPeriod;

public interface com_fennera_data_entities_realm_RealmCountryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    /**
     * Tax periods are a RealmList of linked RealmTaxPeriod objects.
     */
    public RealmList<RealmTaxPeriod> realmGet$taxPeriods();
    public void realmSet$taxPeriods(RealmList<RealmTaxPeriod> value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
