/*
 * Read-only holder of a name string, which the class itself never assigns.
 */
package com.fennera.data.entities.network.vin_models;

public class Model {

    private String name;

    public String getName() {
        return name;
    }
}
