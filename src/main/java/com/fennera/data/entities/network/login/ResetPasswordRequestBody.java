/*
 * Wraps reset-password credentials in a single user field, stored exactly as passed.
 */
package com.fennera.data.entities.network.login;

public class ResetPasswordRequestBody {

    CredentialsResetPassword user;

    public ResetPasswordRequestBody(CredentialsResetPassword user) {
        this.user = user;
    }
}
