package com.fennera.data.entities.network;

/**
 * Whether the password was changed, with the server message either way.
 */
public class PasswordUpdateResponseBody {

    private boolean success;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
