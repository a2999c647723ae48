/*
 * Collects the sign-up fields one by one through setters and never exposes them again through a
 * getter. Fields whose setter was never called stay null.
 */
package com.fennera.data.entities.network.login;

/**
 * Data of a new account. Every field is filled through its setter.
 */
public class CredentialsSignUp {

    private String email;
    private String name;
    private String countryCode;
    private String password;
    private String passwordConfirmation;
    private String appVersion;
    private String mobileOs;

    public CredentialsSignUp() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The setter is spelled setMobileOS, but it fills the field named mobileOs.
     */
    public void setMobileOS(String mobileOs) {
        this.mobileOs = mobileOs;
    }
}
