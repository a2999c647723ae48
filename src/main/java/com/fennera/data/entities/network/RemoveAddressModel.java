/*
 * Payload naming an address by id with a "_destroy" flag. The no-arg constructor leaves id at 0
 * and the flag false until the setters fill them.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class RemoveAddressModel {

    @SerializedName("id")
    private long id;

    @SerializedName("_destroy")
    private boolean isDestroy;

    public RemoveAddressModel() {
    }

    public RemoveAddressModel(long id, boolean isDestroy) {
        setId(id);
        setDestroy(isDestroy);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }
}
