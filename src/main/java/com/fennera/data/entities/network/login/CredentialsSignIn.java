/*
 * Holds a sign-in email and password; the constructor always sets client to the fixed value
 * "android".
 */
package com.fennera.data.entities.network.login;

public class CredentialsSignIn {

    private String email;
    private String password;
    private String client;

    public CredentialsSignIn(String email, String password) {
        this.email = email;
        this.password = password;
        this.client = "android";
    }
}
