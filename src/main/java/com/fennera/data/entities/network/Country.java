/*
 * Maps a country record from JSON through Gson, with nested TaxPeriod entries that in turn carry
 * the rates. isEmpty lets callers tell a usable record from a blank one. addTaxPeriod appends to
 * the same list object that getTaxPeriods hands out.
 */
package com.fennera.data.entities.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A country with its mileage rates per tax period. Tax periods default to an empty list.
 */
public class Country {

    @SerializedName("id")
    private int id;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("full_name")
    private String fullName;

    /**
     * Starts as an empty list, so addTaxPeriod works on a freshly built object. After
     * setTaxPeriods, it appends to whatever list was set instead.
     */
    @SerializedName("tax_periods")
    private List<TaxPeriod> taxPeriods = new ArrayList<>();

    @SerializedName("updated_at")
    private String updatedAt;

    public Country() {
    }

    /**
     * A country counts as empty if its id is zero or it has no country code.
     */
    public boolean isEmpty() {
        // For example, id 5 with country code "" is empty, and id 0 with code "US" is empty too;
        // TextUtils.isEmpty treats null and "" alike.
        return id == 0 || TextUtils.isEmpty(countryCode);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this country.
     */
    public List<TaxPeriod> getTaxPeriods() {
        return taxPeriods;
    }

    public void setTaxPeriods(List<TaxPeriod> taxPeriods) {
        this.taxPeriods = taxPeriods;
    }

    public void addTaxPeriod(TaxPeriod taxPeriod) {
        taxPeriods.add(taxPeriod);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "Country{" +
                "id=" + id +
                ", countryCode='" + countryCode + '\'' +
                ", fullName='" + fullName + '\'' +
                ", taxPeriods=" + taxPeriods +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
