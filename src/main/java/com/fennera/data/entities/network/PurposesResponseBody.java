/*
 * Holds the purposes list under "purposes", or an error list; no constructor sets either field.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class PurposesResponseBody {

    private List<Purpose> purposes;

    private List<String> errors;

    public List<Purpose> getPurposes() {
        return purposes;
    }

    public List<String> getErrors() {
        return errors;
    }
}
