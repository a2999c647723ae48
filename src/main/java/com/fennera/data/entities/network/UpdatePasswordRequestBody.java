/*
 * Carries three password strings as a request body. The constructor sets them, and no getter or
 * setter in the class reads or changes them afterward.
 */
package com.fennera.data.entities.network;

/**
 * The current password with the new one typed twice.
 */
public class UpdatePasswordRequestBody {

    private String currentPassword;

    private String newPassword;

    private String confirmPassword;

    public UpdatePasswordRequestBody(String currentPassword, String newPassword, String confirmPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
