package com.fennera.data.entities.network.login;

/**
 * Only the email the recovery mail goes to.
 */
public class CredentialsResetPassword {

    private String email;

    public CredentialsResetPassword(String email) {
        this.email = email;
    }
}
