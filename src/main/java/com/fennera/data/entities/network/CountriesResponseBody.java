/*
 * Response body carrying a list of Country entries and a list of error strings, exposed only
 * through getters.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class CountriesResponseBody {

    private List<Country> countries;
    private List<String> errors;

    public List<Country> getCountries() {
        return countries;
    }

    public List<String> getErrors() {
        return errors;
    }
}
