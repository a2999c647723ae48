/*
 * Holds the vehicles list under "vehicles", or an error list; no constructor sets either field.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class VehiclesResponseBody {

    private List<Vehicle> vehicles;

    private List<String> errors;

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public List<String> getErrors() {
        return errors;
    }
}
