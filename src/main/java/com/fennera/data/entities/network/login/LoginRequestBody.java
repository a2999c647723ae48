/*
 * Wraps sign-in credentials in a single user field for a login request body.
 */
package com.fennera.data.entities.network.login;

public class LoginRequestBody {

    private CredentialsSignIn user;

    public LoginRequestBody(CredentialsSignIn user) {
        this.user = user;
    }
}
