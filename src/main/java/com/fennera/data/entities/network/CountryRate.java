/*
 * A named country with its mileage rate bands, mapped to the JSON keys "name" and
 * "mileage_ranges".
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CountryRate {

    @SerializedName("name")
    private String name;

    @SerializedName("mileage_ranges")
    private List<MileageRange> mileageRanges;

    /**
     * Starts with an empty list so addMileageRanges works without calling setMileageRanges first.
     * setMileageRanges swaps in the caller's list, and passing null there makes later adds throw
     * NullPointerException.
     */
    public CountryRate() {
        mileageRanges = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MileageRange> getMileageRanges() {
        return mileageRanges;
    }

    public void setMileageRanges(List<MileageRange> mileageRanges) {
        this.mileageRanges = mileageRanges;
    }

    public void addMileageRanges(MileageRange mileageRange) {
        mileageRanges.add(mileageRange);
    }
}
