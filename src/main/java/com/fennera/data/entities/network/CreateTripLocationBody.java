/*
 * Generic request body that sends a list of any location type under a "locations" field; the list
 * is kept as passed, not copied.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class CreateTripLocationBody<T> {

    private List<T> locations;

    public CreateTripLocationBody(List<T> list) {
        locations = list;
    }

    public List<T> getLocations() {
        return locations;
    }
}
