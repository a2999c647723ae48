package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

/**
 * Credentials of a legacy account to import, with the password the imported account gets.
 */
public class CreateImportModel {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("new_password")
    private String newPassword;

    public CreateImportModel(String email, String password, String newPassword) {
        this.email = email;
        this.password = password;
        this.newPassword = newPassword;
    }
}
