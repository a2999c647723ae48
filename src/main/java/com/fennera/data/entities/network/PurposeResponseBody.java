package com.fennera.data.entities.network;

import java.util.List;

/**
 * Holds one purpose under "purpose", or an error list.
 */
public class PurposeResponseBody {

    private Purpose purpose;

    private List<String> errors;

    public Purpose getPurpose() {
        return purpose;
    }

    public List<String> getErrors() {
        return errors;
    }
}
