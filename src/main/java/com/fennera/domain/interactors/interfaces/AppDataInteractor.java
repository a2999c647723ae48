/*
 * Declares the app-data operations an implementation must provide for purposes, vehicles, work
 * hours, reports, rules and per-purpose rates. Each method returns void and hands its outcome to a
 * Next callback typed to the payload, with an Error callback for failure, so callers get results
 * only through those callbacks. Extending BaseInteractor also obliges implementations to provide
 * release().
 */
package com.fennera.domain.interactors.interfaces;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.CreatePurpose;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Report;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.WorkHours;

import java.util.List;

public interface AppDataInteractor extends BaseInteractor {

    void addPurpose(CreatePurpose createPurpose, Next<Purpose> next, Error error);

    void getPurposesFromCache(Next<List<Purpose>> next, Error error);

    void getPurposes(Next<List<Purpose>> next, Error error);

    void getPurposesById(long id, Next<Purpose> next, Error error);

    void uploadPurposes(Next<List<Purpose>> next, Error error);

    /**
     * Sends a whole list of purposes in one call and receives a list back, rather than changing
     * one id at a time as updateUserPurposeVisibility does.
     */
    void updateUserPurposeIndexes(List<Purpose> purposeIndexesList, Next<List<Purpose>> next, Error error);

    void updateUserPurposeVisibility(long id, boolean isHidden, Next<Boolean> next, Error error);

    void updateVehicle(Vehicle vehicle, Next<Vehicle> next, Error error);

    void getVehicleById(long id, Next<Vehicle> next, Error error);

    void getVehiclesFromCache(Next<List<Vehicle>> next, Error error);

    void getVehicles(Next<List<Vehicle>> next, Error error);

    void getVehiclesFromAPI(Next<List<Vehicle>> next, Error error);

    void deleteVehicle(long id, Next<Boolean> next, Error error);

    void addVehicle(Vehicle vehicle, Next<Vehicle> next, Error error);

    void getWorkHoursFromCache(Next<WorkHours> next, Error error);

    void getWorkHours(Next<WorkHours> next, Error error);

    /**
     * The result pairs a User with WorkHours in one BiWrapper, so next receives both from a single
     * call.
     */
    void updateWorkHours(WorkHours workHours, Next<BiWrapper<User, WorkHours>> next, Error error);

    void createReport(Report report, Next<Report> next, Error error);

    void getRulesFromCache(Next<List<Rule>> next, Error error);

    void getRules(Next<List<Rule>> next, Error error);

    void getRulesFromAPI(Next<List<Rule>> next, Error error);

    /**
     * Rules are identified by an int here, while purposes and vehicles use long ids.
     */
    void deleteRule(int ruleId, Next<Boolean> next, Error error);

    void updateRule(Rule rule, Next<Rule> next, Error error);

    /**
     * Takes a Rule object plus the vehicle id and purpose id that are set on the trip; next
     * receives the resulting trip.
     */
    void saveNewRuleForTrip(Trip trip, Rule rule, long vehicleId, long purposeId, Next<Trip> next, Error error);

    /**
     * The rate arrives boxed as a Double, looked up by a long purpose id.
     */
    void getRateByPurposeId(long id, Next<Double> next, Error error);

    void deletePurpose(long id, Next<Boolean> next, Error error);
}
