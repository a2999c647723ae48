/*
 * Generic wrapper that sends any value under a "purposes" field; it exposes no getter.
 */
package com.fennera.data.entities.network;

public class PurposeRequestBody<T> {

    private T purposes;

    public PurposeRequestBody(T purposes) {
        this.purposes = purposes;
    }
}
