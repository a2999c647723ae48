package com.fennera.data.entities.network.login;

import com.fennera.data.entities.network.User;

import java.util.List;

/**
 * Carries either the user or a list of errors. The error constructor leaves the user null.
 */
public class UserResponseBody {

    private User user;

    private List<String> errors;

    public UserResponseBody() {
    }

    public UserResponseBody(List<String> errors) {
        this.errors = errors;
    }

    public User getUser() {
        return user;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "UserResponseBody{" +
                "user=" + user +
                ", errors=" + errors +
                '}';
    }
}
