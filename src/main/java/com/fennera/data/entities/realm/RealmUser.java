/*
 * Persists a user profile as a Realm object and maps it to and from the network User. The User
 * constructor copies scalar fields and wraps the business rate, subscription, settings and work
 * hours in their Realm counterparts. It also rebuilds the address and purpose lists item by item.
 * convert() reverses this and fills fresh ArrayLists. Getters and setters route through
 * realmGet$/realmSet$ so a managed Realm proxy can serve values from the database in place of the
 * fields.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fennera_data_entities_realm_RealmUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RealmUser extends RealmObject implements com_fennera_data_entities_realm_RealmUserRealmProxyInterface {
    /**
     * Primary key, copied from User.getId(); the same id is also passed to the nested
     * subscription, settings and work-hours objects.
     */
    @PrimaryKey
    private long id;

    private String email;

    private String country_id;

    private String name;

    private String companyName;

    private String role;

    private String createdAt;

    private String updatedAt;

    /**
     * Null when the source User had no custom business rate, because the constructor sets it only
     * when present.
     */
    private RealmPurposeRate customBusinessRate;

    /**
     * The auth token is stored with the profile and copied back to User by convert().
     */
    private String authToken;

    /**
     * Null when the source User had no subscription; convert() checks for this.
     */
    private RealmSubscription subscription;

    /**
     * Always assigned by the User constructor, which is why convert() reads it without a null
     * check.
     */
    private RealmSetting settings;

    private String countryCode;

    private RealmWorkHours workHours;

    /**
     * Both lists are initialized by each constructor, so a new instance never has null lists.
     */
    private RealmList<RealmPurpose> purposes;

    private RealmList<RealmAddress> addresses;

    /**
     * Gives the two lists empty RealmLists so that getPurposes() and getAddresses() return empty
     * collections rather than null on a fresh unmanaged object.
     */
    public RealmUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection so that the assignment goes through the same accessors a
        // proxy would use.
        realmSet$purposes(new RealmList<>());
        realmSet$addresses(new RealmList<>());
    }

    public RealmUser(User user) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These empty lists keep the fields non-null until filled lists replace them further down.
        realmSet$purposes(new RealmList<>());
        realmSet$addresses(new RealmList<>());
        this.setId(user.getId());
        this.setEmail(user.getEmail());
        this.setName(user.getName());
        this.setCompanyName(user.getCompanyName());
        this.setRole(user.getRole());
        this.setCreatedAt(user.getCreatedAt());
        this.setUpdatedAt(user.getUpdatedAt());
        // Optional members are wrapped only when the User has them, so absent ones stay null here
        // and convert() skips them.
        if (user.getCustomBusinessRate() != null)
            this.setCustomBusinessRate(new RealmPurposeRate(user.getCustomBusinessRate()));
        this.setAuthToken(user.getAuthToken());
        if (user.getSubscription() != null)
            this.setSubscription(new RealmSubscription(user.getSubscription(), user.getId()));
        // Unlike the optional members, settings are wrapped unconditionally, so getSettings() is
        // non-null after this constructor.
        this.setSettings(new RealmSetting(user.getSettings(), user.getId()));
        // A null location list gives an empty address list; for example, a user with two locations
        // gets two RealmAddress entries in the same order.
        RealmList<RealmAddress> addressRealmList = new RealmList<>();
        if (user.getLocations() != null) {
            for (LocationAddress address : user.getLocations()) {
                addressRealmList.add(new RealmAddress(address));
            }
        }
        this.setAddresses(addressRealmList);
        this.setCountryCode(user.getCountryCode());
        if (user.getWorkHours() != null)
            this.setWorkHours(new RealmWorkHours(user.getWorkHours(), user.getId()));
        // Purposes follow the same rule: null becomes an empty list, and otherwise each Purpose is
        // wrapped in order.
        RealmList<RealmPurpose> purposeList = new RealmList<>();
        if (user.getPurposes() != null) {
            for (Purpose purpose: user.getPurposes()) {
                purposeList.add(new RealmPurpose(purpose));
            }
        }
        this.setPurposes(purposeList);
    }

    /**
     * Builds a fresh User. Its location and purpose lists are always non-null ArrayLists, empty
     * when nothing is stored. Rate, subscription and work hours are left unset when the stored
     * value is null.
     */
    public User convert() {
        User user = new User();
        user.setId(getId());
        user.setEmail(getEmail());
        user.setName(getName());
        user.setCompanyName(getCompanyName());
        user.setRole(getRole());
        user.setCreatedAt(getCreatedAt());
        user.setUpdatedAt(getUpdatedAt());
        user.setAuthToken(getAuthToken());
        // Depends on settings being non-null; the User constructor guarantees that, but a
        // no-argument instance needs setSettings first.
        user.setSettings(getSettings().convert());
        user.setCountryCode(getCountryCode());
        if (getSubscription() != null)
            user.setSubscription(getSubscription().convert());

        List<LocationAddress> userLocations = new ArrayList<>();
        // Guards against a null address list, for example after setAddresses(null).
        if (getAddresses() != null) {
            for (RealmAddress realmAddress : getAddresses()) {
                userLocations.add(realmAddress.convert());
            }
        }
        user.setLocations(userLocations);
        if (getWorkHours() != null)
            user.setWorkHours(getWorkHours().convert());
        if (getCustomBusinessRate() != null) {
            user.setCustomBusinessRate(getCustomBusinessRate().convert());
        }
        List<Purpose> purposeList = new ArrayList<>();
        // Same guard for purposes; each entry is converted in list order.
        if (getPurposes() != null) {
            for (RealmPurpose realmPurpose: getPurposes()) {
                purposeList.add(realmPurpose.convert());
            }
        }
        user.setPurposes(purposeList);
        return user;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getCountry_id() {
        return realmGet$country_id();
    }

    public void setCountry_id(String country_id) {
        realmSet$country_id(country_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public void setCompanyName(String companyName) {
        realmSet$companyName(companyName);
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public RealmPurposeRate getCustomBusinessRate() {
        return realmGet$customBusinessRate();
    }

    public void setCustomBusinessRate(RealmPurposeRate customBusinessRate) {
        realmSet$customBusinessRate(customBusinessRate);
    }

    public String getAuthToken() {
        return realmGet$authToken();
    }

    public void setAuthToken(String authToken) {
        realmSet$authToken(authToken);
    }

    public RealmSubscription getSubscription() {
        return realmGet$subscription();
    }

    public void setSubscription(RealmSubscription subscription) {
        realmSet$subscription(subscription);
    }

    public RealmSetting getSettings() {
        return realmGet$settings();
    }

    public void setSettings(RealmSetting settings) {
        realmSet$settings(settings);
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public RealmWorkHours getWorkHours() {
        return realmGet$workHours();
    }

    public void setWorkHours(RealmWorkHours workHours) {
        realmSet$workHours(workHours);
    }

    /**
     * Typed view of the raw RealmList that realmGet$purposes returns, obtained by unchecked
     * conversion.
     */
    public RealmList<RealmPurpose> getPurposes() {
        return realmGet$purposes();
    }

    public void setPurposes(RealmList<RealmPurpose> purposes) {
        realmSet$purposes(purposes);
    }

    public RealmList<RealmAddress> getAddresses() {
        return realmGet$addresses();
    }

    public void setAddresses(RealmList<RealmAddress> addresses) {
        realmSet$addresses(addresses);
    }

    /**
     * Returns a raw RealmList because the proxy interface declares it that way; getAddresses()
     * narrows it to RealmList<RealmAddress>.
     */
    @Override
    public RealmList realmGet$addresses() {
        return addresses;
    }

    @Override
    public String realmGet$authToken() {
        return authToken;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public String realmGet$country_id() {
        return country_id;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public RealmPurposeRate realmGet$customBusinessRate() {
        return customBusinessRate;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$purposes() {
        return purposes;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public RealmSetting realmGet$settings() {
        return settings;
    }

    @Override
    public RealmSubscription realmGet$subscription() {
        return subscription;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public RealmWorkHours realmGet$workHours() {
        return workHours;
    }

    /**
     * Takes a raw RealmList to match the interface; setAddresses() is the typed entry point.
     */
    @Override
    public void realmSet$addresses(RealmList addresses) {
        this.addresses = addresses;
    }

    @Override
    public void realmSet$authToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$country_id(String country_id) {
        this.country_id = country_id;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$customBusinessRate(RealmPurposeRate customBusinessRate) {
        this.customBusinessRate = customBusinessRate;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$purposes(RealmList purposes) {
        this.purposes = purposes;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public void realmSet$settings(RealmSetting settings) {
        this.settings = settings;
    }

    @Override
    public void realmSet$subscription(RealmSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$workHours(RealmWorkHours workHours) {
        this.workHours = workHours;
    }
}
