/*
 * Write-only purpose payload whose name, index and rate are sent under keys of the same names.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class CreatePurpose {

    @SerializedName("name")
    private String name;

    @SerializedName("index")
    private int index;

    @SerializedName("rate")
    private double rate;

    /**
     * The parameter order is name, rate, index, which differs from the field order. The setters
     * are private and there are no getters, so values are fixed once constructed.
     */
    public CreatePurpose(String name, double rate, int index) {
        setName(name);
        setIndex(index);
        setRate(rate);
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    private void setRate(double rate) {
        this.rate = rate;
    }
}
