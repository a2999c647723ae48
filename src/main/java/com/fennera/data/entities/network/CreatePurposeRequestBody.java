/*
 * Wraps one CreatePurpose under a "purpose" field for sending; it has no getter.
 */
package com.fennera.data.entities.network;

public class CreatePurposeRequestBody {

    private CreatePurpose purpose;

    public CreatePurposeRequestBody(CreatePurpose purpose) {
        this.purpose = purpose;
    }
}
