package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

/**
 * The part of a purpose that the user changes on the device: its name, position and visibility.
 */
public class UpdatePurpose {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("index")
    private int index;

    @SerializedName("hidden")
    private boolean hidden;

    public UpdatePurpose(Purpose purpose) {
        this.id = purpose.getId();
        this.name = purpose.getName();
        this.index = purpose.getIndex();
        this.hidden = purpose.isHidden();
    }
}
