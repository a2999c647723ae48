/*
 * Persists a country and its tax periods in Realm and converts it to and from the network Country.
 * The copying constructor wraps each TaxPeriod in a new RealmTaxPeriod inside a fresh RealmList.
 * convert() walks that list in order, converting each entry back and adding it to the Country. The
 * id, code, full name and update time are copied unchanged both ways.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.TaxPeriod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCountry extends RealmObject {

    /**
     * Primary key taken from Country.getId(); two countries with the same id cannot both be
     * stored.
     */
    @PrimaryKey
    private int id;
    private String countryCode;
    private String fullName;
    private RealmList<RealmTaxPeriod> taxPeriods;
    private String updatedAt;

    public RealmCountry() {
    }

    public RealmCountry(Country country) {
        setId(country.getId());
        setUpdatedAt(country.getUpdatedAt());
        setCountryCode(country.getCountryCode());
        setFullName(country.getFullName());

        // A new list must be set before adding, because the field starts out null; an empty source
        // list leaves it empty.
        setTaxPeriods(new RealmList<>());
        for (TaxPeriod taxPeriod : country.getTaxPeriods()) {
            getTaxPeriods().add(new RealmTaxPeriod(taxPeriod));
        }
    }

    public Country convert() {
        Country country = new Country();

        country.setId(getId());
        country.setUpdatedAt(getUpdatedAt());
        country.setCountryCode(getCountryCode());
        country.setFullName(getFullName());

        // Tax periods are appended in stored order, so the Country sees them in the same order
        // they were saved.
        for (RealmTaxPeriod realmTaxPeriod : getTaxPeriods()) {
            country.addTaxPeriod(realmTaxPeriod.convert());
        }

        return country;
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

    public RealmList<RealmTaxPeriod> getTaxPeriods() {
        return taxPeriods;
    }

    public void setTaxPeriods(RealmList<RealmTaxPeriod> taxPeriods) {
        this.taxPeriods = taxPeriods;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
