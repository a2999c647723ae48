/*
 * Vehicles are addressed by a long id, rules by an int id and countries by a string code, while
 * the user and the work hours are single values with no key. Save, add and update methods return a
 * Flowable of the type they take, and deletes report a Boolean.
 */
package com.fennera.data.services.realm;

import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.WorkHours;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Storage of the user, vehicles, purposes, rules, work hours and countries. Every operation
 * returns a Flowable.
 */
public interface RealmDataService {

    Flowable<User> saveUser(User user);

    Flowable<User> getUser();

    Flowable<Boolean> deleteUser();

    Flowable<Vehicle> saveVehicle(Vehicle vehicle);

    Flowable<Boolean> deleteVehicle(long vehicleId);

    Flowable<List<Vehicle>> getVehicles();

    Flowable<Vehicle> getVehicleById(long vehicleId);

    /**
     * Takes and returns a whole list, unlike saveVehicle, which handles one vehicle.
     */
    Flowable<List<Vehicle>> updateVehicles(List<Vehicle> vehicles);

    /**
     * Yields only the primary vehicle's Long id, not the Vehicle itself.
     */
    Flowable<Long> getUserPrimaryVehicleId();

    Flowable<List<Purpose>> getPurposes();

    Flowable<Purpose> getPurposesById(long purposeId);

    Flowable<Purpose> addUserPurpose(Purpose purpose);

    Flowable<List<Purpose>> updatePurposes(List<Purpose> purposes);

    Flowable<Boolean> updateUserPurposeVisibility(long purposeId, boolean isHidden);

    Flowable<List<Purpose>> updateUserPurposeIndexes(List<Purpose> purposes);

    Flowable<Boolean> deleteUserPurpose(long purposeId);

    /**
     * The last-update values come back as strings, one for the user's rules and one per country
     * code.
     */
    Flowable<String> getUserRuleLastUpdate();

    Flowable<List<Rule>> getRules();

    Flowable<Rule> saveRule(Rule rule);

    Flowable<List<Rule>> updateRules(List<Rule> rules);

    Flowable<Rule> updateRule(Rule rule);

    Flowable<Boolean> deleteRule(int ruleId);

    Flowable<WorkHours> getWorkHours();

    Flowable<WorkHours> updateWorkHours(WorkHours workHours);

    Flowable<String> getUserCountryLastUpdate(String countryCode);

    Flowable<Country> getCountryByCode(String code);

    Flowable<List<Country>> updateCountries(List<Country> countries);
}

