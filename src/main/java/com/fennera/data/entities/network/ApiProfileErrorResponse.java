/*
 * Error response shape carrying a success flag and a list of message strings, readable only
 * through its getters.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class ApiProfileErrorResponse {

    private boolean success;

    private List<String> message;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getMessage() {
        return message;
    }
}
