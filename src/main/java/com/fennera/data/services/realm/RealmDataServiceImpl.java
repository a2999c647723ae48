/*
 * Keeps the app's local copy of the user, vehicles, trip purposes, rules, work hours and country
 * rate data in a Realm database, and exposes each read or write as a Flowable. Every public method
 * hands a lambda and the shared RealmConfiguration to RealmObservable.object or
 * RealmObservable.list, so the Realm work runs only when the Flowable is subscribed and any
 * exception reaches the subscriber as an error. Entities enter Realm through record constructors
 * that take network objects, and leave it through convert() calls. The private getRules and
 * getCountryByCode helpers take an already open Realm, so other lambdas can reuse them inside
 * their own Realm call.
 */
package com.fennera.data.services.realm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.realm.RealmCountry;
import com.fennera.data.entities.realm.RealmCountryRate;
import com.fennera.data.entities.realm.RealmPurpose;
import com.fennera.data.entities.realm.RealmRule;
import com.fennera.data.entities.realm.RealmTaxPeriod;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.data.entities.realm.RealmVehicle;
import com.fennera.data.entities.realm.RealmWorkHours;
import com.fennera.data.utils.AppUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmDataServiceImpl implements RealmDataService {

    private final String TAG = getClass().getSimpleName();

    /**
     * Read only by the two last-update methods, which pass it to AppUtils to get the filter start
     * time.
     */
    private Context mAppContext;
    /**
     * Passed to every RealmObservable call, so all methods work against the same database.
     */
    private RealmConfiguration mRealmConfiguration;
    private Gson mGson;

    /**
     * Only stores its arguments; Flowable.create defers all Realm work until a returned Flowable
     * is subscribed.
     */
    public RealmDataServiceImpl(Context context, Gson gson, RealmConfiguration realmConfiguration) {
        mAppContext = context;
        mRealmConfiguration = realmConfiguration;
        mGson = gson;
    }

    @Override
    public Flowable<User> saveUser(User user) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Every stored user is cleared before the write, so at most one user record
                    // exists and getUser can simply read the first result.
                    realm.delete(RealmUser.class);
                    return realm.copyToRealmOrUpdate(new RealmUser(user)).convert();
                });
    }

    @Override
    public Flowable<User> getUser() {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Because saveUser keeps a single user, the first result is that user; with
                    // none stored the lambda yields null.
                    RealmResults results = realm.where(RealmUser.class).findAll();
                    if (results != null && results.size() > 0) {
                        return ((RealmUser) results.get(0)).convert();
                    }
                    return null;
                });
    }

    @Override
    public Flowable<Boolean> deleteUser() {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    realm.delete(RealmUser.class);
                    return true;
                });
    }

    @Override
    public Flowable<Vehicle> saveVehicle(Vehicle vehicle) {
        // copyToRealmOrUpdate replaces any record with the same primary key, and the emitted value
        // is converted from the stored record rather than taken from the input.
        return RealmObservable.object(mRealmConfiguration,
                realm -> realm.copyToRealmOrUpdate(new RealmVehicle(vehicle)).convert());
    }

    @Override
    public Flowable<Boolean> deleteVehicle(long vehicleId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Deleting an id that is not stored is not an error; the lambda returns true
                    // either way.
                    RealmVehicle vehicle = realm.where(RealmVehicle.class)
                            .equalTo("id", vehicleId).findFirst();
                    if (vehicle != null) {
                        vehicle.deleteFromRealm();
                    }
                    return true;
                });
    }

    @Override
    public Flowable<List<Vehicle>> getVehicles() {
        return RealmObservable.list(mRealmConfiguration,
                realm -> {
                    // Sorting by id gives callers a stable order, and an empty table yields an
                    // empty list rather than null.
                    RealmResults results =
                            realm
                                    .where(RealmVehicle.class)
                                    .sort("id", Sort.ASCENDING).findAll();

                    List<Vehicle> vehicles = new ArrayList<>();

                    if (results != null && results.size() > 0) {
                        for (RealmVehicle realmVehicle : (RealmResults<RealmVehicle>) results) {
                            vehicles.add(realmVehicle.convert());
                        }
                    }
                    return vehicles;
                });
    }

    @Override
    public Flowable<Vehicle> getVehicleById(long vehicleId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmVehicle vehicle =
                            realm
                                    .where(RealmVehicle.class)
                                    .equalTo("id", vehicleId)
                                    .findFirst();

                    // isValid rules out a record that has been deleted or whose Realm is closed; a
                    // missing vehicle yields null.
                    if (vehicle != null && vehicle.isValid()) {
                        return vehicle.convert();
                    }
                    return null;
                });
    }

    @Override
    public Flowable<List<Vehicle>> updateVehicles(List<Vehicle> vehicles) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Every stored vehicle is removed first, so any vehicle missing from the given
                    // list is dropped and the table ends up matching the list exactly. The input
                    // list itself is returned, not the stored copies.
                    RealmResults results = realm.where(RealmVehicle.class).findAll();
                    results.deleteAllFromRealm();
                    for (Vehicle vehicle : vehicles) {
                        realm.copyToRealmOrUpdate(new RealmVehicle(vehicle));
                    }
                    return vehicles;
                });
    }

    @Override
    public Flowable<Long> getUserPrimaryVehicleId() {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Ascending id order settles ties. With ids 3, 5 and 7 and both 5 and 7 marked
                    // primary, the result is 5. With none marked primary it is 3, the lowest id.
                    // With no vehicles stored at all it is 1.
                    RealmResults<RealmVehicle> results =
                            realm
                                    .where(RealmVehicle.class)
                                    .sort("id", Sort.ASCENDING).findAll();

                    // first return primary vehicle
                    for (RealmVehicle realmVehicle : results) {
                        if (realmVehicle.getIsPrimary()) {
                            return realmVehicle.getId();
                        }
                    }

                    return (results != null && results.size() > 0) ?
                            results.get(0).getId() : 1L;
                });
    }

    @Override
    public Flowable<List<Purpose>> getPurposes() {
        return RealmObservable.list(mRealmConfiguration,
                realm -> {
                    RealmResults results =
                            realm
                                    .where(RealmPurpose.class)
                                    .sort("id", Sort.ASCENDING).findAll();

                    List<Purpose> purposes = new ArrayList<>();

                    if (results != null && results.size() > 0) {
                        for (RealmPurpose realmPurpose : (RealmResults<RealmPurpose>) results) {
                            purposes.add(realmPurpose.convert());
                        }
                    }
                    return purposes;
                });
    }

    @Override
    public Flowable<Purpose> getPurposesById(long purposeId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmPurpose purpose = realm.where(RealmPurpose.class)
                            .equalTo("id", purposeId).findFirst();
                    if (purpose != null) {

                        return purpose.convert();
                    }
                    // Unlike getVehicleById, a missing purpose yields an empty Purpose rather than
                    // null, so subscribers must inspect its fields to tell the two cases apart.
                    return new Purpose();
                });
    }

    @Override
    public Flowable<Purpose> addUserPurpose(Purpose purpose) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                     // Inserts the purpose or replaces it by primary key, then echoes back the
                     // given object rather than the stored record.
                     realm.copyToRealmOrUpdate(new RealmPurpose(purpose));
                     return purpose;
                });
    }

    @Override
    public Flowable<List<Purpose>> updatePurposes(List<Purpose> purposes) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmPurpose oldPurpose;
                    RealmPurpose newRealmPurpose;
                    for (Purpose purpose : purposes) {
                        // Each incoming purpose is looked up by id so its stored state can be
                        // adjusted before the overwrite.
                        oldPurpose = realm.where(RealmPurpose.class)
                                .equalTo("id", purpose.getId())
                                .findFirst();

                        // clear all previous mileage ranges
                        if (oldPurpose != null) {
                            // The stored rate's mileage range list is emptied, so it no longer
                            // links the previous ranges when the new record is written.
                            oldPurpose.getRate().getMileageRanges().clear();
                        }

                        newRealmPurpose = new RealmPurpose(purpose);

                        // keep same index
                        if (oldPurpose != null) {
                            // The stored index overrides whatever index the incoming purpose
                            // carries, so a refresh through this method keeps the order set by
                            // updateUserPurposeIndexes.
                            newRealmPurpose.setIndex(oldPurpose.getIndex());
                        }

                        realm.copyToRealmOrUpdate(newRealmPurpose);
                    }

                    return purposes;
                });
    }

    @Override
    public Flowable<Boolean> updateUserPurposeVisibility(long purposeId, boolean isHidden) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmPurpose realmPurpose = realm.where(RealmPurpose.class)
                            .equalTo("id", purposeId)
                            .findFirst();

                    // The result is false only when no purpose has that id; in that case nothing
                    // is changed.
                    if (realmPurpose != null) {
                        realmPurpose.setHidden(isHidden);

                        return true;
                    }
                    return false;
                });
    }

    @Override
    public Flowable<List<Purpose>> updateUserPurposeIndexes(List<Purpose> purposes) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Only the index field of each matching stored purpose changes. Ids that are
                    // not found are skipped silently, and the input list is returned as given.
                    for (Purpose purpose : purposes) {
                        RealmPurpose realmPurpose = realm.where(RealmPurpose.class)
                                .equalTo("id", purpose.getId())
                                .findFirst();

                        if (realmPurpose != null) {
                            realmPurpose.setIndex(purpose.getIndex());
                        }
                    }

                    return purposes;
                });
    }

    @Override
    public Flowable<Boolean> deleteUserPurpose(long purposeId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmPurpose purpose = realm.where(RealmPurpose.class)
                            .equalTo("id", purposeId).findFirst();

                    // The lambda reports true whether or not a purpose was actually deleted.
                    if (purpose != null && purpose.isValid()) {
                        purpose.deleteFromRealm();
                    }
                    return true;
                });
    }

    @Override
    public Flowable<String> getUserRuleLastUpdate() {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Starts from a fixed baseline timestamp; the result is the newest updatedAt
                    // among the stored rules, formatted back to a string.
                    long lastUpdateTime =
                            TimestampUtils.convertToTimestamp("1970-01-01T03:00:00Z");

                    long ruleUpdateTime;
                    List<Rule> rules = getRules(realm);

                    if (rules != null) {
                        for (Rule rule : rules) {
                            ruleUpdateTime = TimestampUtils.convertToTimestamp(rule.getUpdatedAt());

                            // The running value is replaced when it still equals the filter start
                            // time from AppUtils, or when this rule is newer. For example, with
                            // rules updated at 100 and 80 and a baseline below both, the loop ends
                            // at 100. With no rules stored, the baseline itself is returned.
                            if (lastUpdateTime == AppUtils.getStartTimeFromFilter(mAppContext)
                                    || ruleUpdateTime > lastUpdateTime) {
                                lastUpdateTime = ruleUpdateTime;
                            }
                        }
                    }

                    return TimestampUtils.convertFromTimestamp(lastUpdateTime);
                });
    }

    @Override
    public Flowable<List<Rule>> getRules() {
        // Delegates to the private helper, which getUserRuleLastUpdate and updateRules also call
        // inside their own Realm call.
        return RealmObservable.list(mRealmConfiguration, this::getRules);
    }

    /**
     * Returns the converted rules in ascending id order, or an empty list when none are stored; it
     * never returns null.
     */
    private List<Rule> getRules(Realm realm) {
        RealmResults results = realm.where(RealmRule.class)
                .sort("id", Sort.ASCENDING).findAll();

        List<Rule> rules = new ArrayList<>();

        if (results != null && results.size() > 0) {
            for (RealmRule realmRule : (RealmResults<RealmRule>) results) {
                rules.add(realmRule.convert());
            }
        }

        return rules;
    }

    @Override
    public Flowable<Rule> saveRule(Rule rule) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Inserts or replaces by primary key; the given rule is returned unchanged.
                    realm.copyToRealmOrUpdate(new RealmRule(rule));

                    return rule;
                });
    }

    @Override
    public Flowable<List<Rule>> updateRules(List<Rule> rules) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // The given rules replace the stored ones with the same id; the others stay,
                    // since the server sends only rules changed since getUserRuleLastUpdate. All
                    // stored rules are returned.
                    for (Rule rule : rules) {
                        realm.copyToRealmOrUpdate(new RealmRule(rule));
                    }
                    return getRules(realm);
                });
    }


    @Override
    public Flowable<Rule> updateRule(Rule rule) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmRule oldRule = realm.where(RealmRule.class)
                            .equalTo("id", rule.getId())
                            .findFirst();
                    // Unlike saveRule, any stored rule with this id is deleted before the insert,
                    // so the rule is written as a fresh record rather than as an update of the
                    // existing one.
                    if (oldRule != null) {
                        oldRule.deleteFromRealm();
                    }

                    realm.copyToRealmOrUpdate(new RealmRule(rule));

                    return rule;
                });
    }

    @Override
    public Flowable<Boolean> deleteRule(int ruleId) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmRule rule =
                            realm.where(RealmRule.class)
                                    .equalTo("id", ruleId)
                                    .findFirst();
                    // A missing id is ignored, and the lambda still returns true.
                    if (rule != null) {
                        rule.deleteFromRealm();
                    }
                    return true;
                });
    }

    @Override
    public Flowable<WorkHours> getWorkHours() {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Only the first work-hours record is read, since updateWorkHours keeps at
                    // most one.
                    RealmResults results = realm.where(RealmWorkHours.class).findAll();
                    if (results != null && results.size() > 0) {
                        WorkHours workHours = ((RealmWorkHours) results.get(0)).convert();

                        // applyWeekDayIndex is run on each day before the object reaches the
                        // subscriber.
                        for (Day day : workHours.getDays()) {
                            day.applyWeekDayIndex();
                        }

                        return workHours;
                    }
                    return null;
                });
    }

    @Override
    public Flowable<WorkHours> updateWorkHours(WorkHours workHours) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // All records are deleted first, so exactly one work-hours record remains
                    // after the write, built with 0L as its second argument.
                    RealmResults results = realm.where(RealmWorkHours.class).findAll();
                    results.deleteAllFromRealm();

                    realm.copyToRealmOrUpdate(new RealmWorkHours(workHours, 0L));

                    return workHours;
                });
    }

    @Override
    public Flowable<String> getUserCountryLastUpdate(String countryCode) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    // Uses the same baseline scheme as getUserRuleLastUpdate, applied to a single
                    // country.
                    long lastUpdateTime =
                            TimestampUtils.convertToTimestamp("1970-01-01T03:00:00Z");

                    Country countryData = getCountryByCode(realm, countryCode);

                    Log.d(TAG, "getUserCountryLastUpdate -> " + countryData);

                    // A country whose updatedAt is null or empty leaves the baseline as the
                    // result.
                    if (countryData != null
                            && !TextUtils.isEmpty(countryData.getUpdatedAt())) {
                        long countryTime =
                                TimestampUtils.convertToTimestamp(countryData.getUpdatedAt());

                        if (lastUpdateTime == AppUtils.getStartTimeFromFilter(mAppContext)
                                || countryTime > lastUpdateTime) {
                            lastUpdateTime = countryTime;
                        }
                    }

                    return TimestampUtils.convertFromTimestamp(lastUpdateTime);
                });
    }

    @Override
    public Flowable<Country> getCountryByCode(String code) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> getCountryByCode(realm, code));
    }

    /**
     * Looks a country up by its code, not its id. When none is found or the record is invalid, it
     * returns a new empty Country and never null.
     */
    private Country getCountryByCode(Realm realm, String code) {
        RealmCountry country = realm.where(RealmCountry.class)
                .equalTo("countryCode", code).findFirst();
        if (country  != null && country.isValid()) {

            return country.convert();
        }
        return new Country();
    }

    @Override
    public Flowable<List<Country>> updateCountries(List<Country> countries) {
        return RealmObservable.object(mRealmConfiguration,
                realm -> {
                    RealmCountry oldCountry;

                    for (Country country : countries) {
                        // Existing countries are matched here by id, whereas getCountryByCode
                        // matches by code.
                        oldCountry = realm.where(RealmCountry.class)
                                .equalTo("id", country.getId())
                                .findFirst();

                        // clear all previous mileage ranges
                        if (oldCountry != null) {
                            RealmTaxPeriod taxPeriod;
                            // Nested lists are emptied from the inside out, each loop running
                            // backwards by index. Each rate's mileage ranges are cleared first,
                            // then the period's rates, then the tax periods themselves, all before
                            // the new record overwrites the old one.
                            RealmList<RealmTaxPeriod> taxPeriods = oldCountry.getTaxPeriods();

                            RealmList<RealmCountryRate> rates;
                            for (int i = taxPeriods.size() - 1; i >= 0; i--) {
                                taxPeriod = taxPeriods.get(i);
                                rates = taxPeriod.getRates();

                                for (int j = rates.size() - 1; j >= 0; j--) {
                                    rates.get(j).getMileageRanges().clear();
                                }

                                rates.clear();
                            }
                            taxPeriods.clear();

                            // Both branches write the same record; they differ only in whether the
                            // old nested lists were cleared first.
                            realm.copyToRealmOrUpdate(new RealmCountry(country));
                        } else {
                            realm.copyToRealmOrUpdate(new RealmCountry(country));
                        }
                    }
                    return countries;
                });
    }

}
