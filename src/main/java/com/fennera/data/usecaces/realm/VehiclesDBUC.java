/*
 * Forwards vehicle saves, deletes, lookups and bulk updates to RealmDataService, one call per
 * method, returning the service's Flowable unchanged.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class VehiclesDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public VehiclesDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    public Flowable<Vehicle> saveVehicle(Vehicle vehicle) {
        return mRealmDataService.saveVehicle(vehicle);
    }

    public Flowable<Boolean> deleteVehicle(long vehicleId) {
        return mRealmDataService.deleteVehicle(vehicleId);
    }

    public Flowable<List<Vehicle>> getVehicles() {
        return mRealmDataService.getVehicles();
    }

    public Flowable<Vehicle> getVehicleById(long vehicleId) {
        return mRealmDataService.getVehicleById(vehicleId);
    }

    /**
     * The list goes over in a single call; no per-vehicle check or filtering happens here.
     */
    public Flowable<List<Vehicle>> updateVehicles(List<Vehicle> updatedVehicles) {
        return mRealmDataService.updateVehicles(updatedVehicles);
    }

    /**
     * Takes no argument and emits a Long, so the service, not this class, decides which user's
     * primary vehicle is meant.
     */
    public Flowable<Long> getUserPrimaryVehicleId() {
        return mRealmDataService.getUserPrimaryVehicleId();
    }
}
