package com.fennera.data.entities.network;

import java.util.List;

/**
 * Carries a vehicle under "vehicle", or a list of errors. Also sent as the body of a vehicle
 * update.
 */
public class VehicleResponseBody {

    private Vehicle vehicle;

    private List<String> errors;

    public VehicleResponseBody(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "VehicleResponseBody{" +
                "vehicle=" + vehicle +
                ", errors=" + errors +
                '}';
    }
}
