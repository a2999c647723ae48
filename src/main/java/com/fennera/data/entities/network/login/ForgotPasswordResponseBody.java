package com.fennera.data.entities.network.login;

/**
 * Whether the recovery mail was sent, with the server message either way.
 */
public class ForgotPasswordResponseBody {

    private boolean success;

    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
