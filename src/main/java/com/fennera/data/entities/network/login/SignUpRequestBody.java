/*
 * Wraps sign-up credentials in a single user field for a request body.
 */
package com.fennera.data.entities.network.login;

public class SignUpRequestBody {

    private CredentialsSignUp user;

    public SignUpRequestBody(CredentialsSignUp user) {
        this.user = user;
    }
}
