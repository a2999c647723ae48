/*
 * Stores a tax period in Realm: its start and end date strings and its ordered list of country
 * rates, each CountryRate converted to and from RealmCountryRate. There is no primary key, so
 * storing the same period twice yields two rows.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.CountryRate;
import com.fennera.data.entities.network.TaxPeriod;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tax period entity
 */
public class RealmTaxPeriod extends RealmObject {

    private String startDate;
    private String endDate;
    private RealmList<RealmCountryRate> rates;


    public RealmTaxPeriod() {
    }

    public RealmTaxPeriod(TaxPeriod taxPeriod) {
        this.setStartDate(taxPeriod.getStartDate());
        this.setEndDate(taxPeriod.getEndDate());
        // A fresh list is set before the loop, because getRates() is null on a new object and
        // adding to it would throw. taxPeriod.getRates() must be non-null; an empty list leaves
        // rates empty.
        this.setRates(new RealmList<RealmCountryRate>());
        for(CountryRate c : taxPeriod.getRates()){
            this.getRates().add(new RealmCountryRate(c));
        }

    }

    public TaxPeriod convert() {
        TaxPeriod taxPeriod = new TaxPeriod();
        taxPeriod.setStartDate(this.getStartDate());
        taxPeriod.setEndDate(this.getEndDate());
        // Rates are converted in stored order into a plain ArrayList, so the result no longer
        // depends on this Realm object.
        List<CountryRate> countryRates = new ArrayList<CountryRate>();
        for(RealmCountryRate c: this.getRates()){
            countryRates.add(c.convert());
        }
        taxPeriod.setRates(countryRates);
        return taxPeriod;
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

    public RealmList<RealmCountryRate> getRates() {
        return rates;
    }

    public void setRates(RealmList<RealmCountryRate> rates) {
        this.rates = rates;
    }
}
