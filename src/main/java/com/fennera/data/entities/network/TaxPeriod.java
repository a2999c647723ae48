/*
 * Maps one tax period of a Country from JSON. Its start and end dates are kept as plain strings
 * and are neither parsed nor checked here. It also carries its CountryRate list.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The rates of a country between two dates in the form yyyy-MM-dd.
 */
public class TaxPeriod {

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Starts empty so that callers can loop over the rates of a new object at once. setRates
     * replaces the list with whatever it is given.
     */
    @SerializedName("rates")
    private List<CountryRate> rates = new ArrayList<>();

    public TaxPeriod() {
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<CountryRate> getRates() {
        return rates;
    }

    public void setRates(List<CountryRate> rates) {
        this.rates = rates;
    }
}
