/*
 * Declares the accessor contract for a stored user. It covers string profile fields, an auth
 * token, links to settings, a custom business rate, a subscription and work hours, and lists of
 * addresses and purposes. Each getter from id through workHours has a setter of the same type in
 * the same order. Callers read and write the user only through these realmGet$/realmSet$ pairs.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmAddress;
import com.fennera.data.entities.realm.RealmPurpose;
import com.fennera.data.entities.realm.RealmPurposeRate;
import com.fennera.data.entities.realm.RealmSetting;
import com.fennera.data.entities.realm.RealmSubscription;
import com.fennera.data.entities.realm.RealmWorkHours;

public interface com_fennera_data_entities_realm_RealmUserRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$authToken();
    public String realmGet$email();
    public String realmGet$companyName();
    public String realmGet$role();
    public String realmGet$countryCode();
    /**
     * country_id is a String spelled with an underscore, unlike countryCode, and accessor names
     * follow field names exactly, so both must be used as spelled.
     */
    public String realmGet$country_id();
    public String realmGet$createdAt();
    public String realmGet$updatedAt();
    /**
     * settings, customBusinessRate, subscription and workHours are single to-one links, while
     * addresses and purposes are RealmList to-many links.
     */
    public RealmSetting realmGet$settings();
    public RealmPurposeRate realmGet$customBusinessRate();
    public RealmList<RealmAddress> realmGet$addresses();
    public RealmSubscription realmGet$subscription();
    public RealmList<RealmPurpose> realmGet$purposes();
    public RealmWorkHours realmGet$workHours();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$authToken(String value);
    public void realmSet$email(String value);
    public void realmSet$companyName(String value);
    public void realmSet$role(String value);
    public void realmSet$countryCode(String value);
    public void realmSet$country_id(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$settings(RealmSetting value);
    public void realmSet$customBusinessRate(RealmPurposeRate value);
    /**
     * Passing a list replaces the user's whole address list, and the purposes setter below works
     * the same way.
     */
    public void realmSet$addresses(RealmList<RealmAddress> value);
    public void realmSet$subscription(RealmSubscription value);
    public void realmSet$purposes(RealmList<RealmPurpose> value);
    public void realmSet$workHours(RealmWorkHours value);
}
