package com.fennera.data.entities.network;

/**
 * Sends the given user changes under a "user" key.
 */
public class UserRequestBody<T> {

    private T user;

    public UserRequestBody(T user) {
        this.user = user;
    }
}
