/*
 * Persists a named rate with its list of mileage ranges and maps it to and from the network
 * CountryRate. Each MileageRange is copied into a RealmMileageRange on the way in, and convert()
 * turns them back one at a time in list order.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.CountryRate;
import com.fennera.data.entities.network.MileageRange;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RealmCountryRate extends RealmObject {

    private String name;
    private RealmList<RealmMileageRange> mileageRanges;

    public RealmCountryRate() {
    }

    public RealmCountryRate(CountryRate countryRate) {
        setName(countryRate.getName());

        // Starts a fresh list, so the source's ranges become its only entries.
        setMileageRanges(new RealmList<>());
        for (MileageRange mileageRange : countryRate.getMileageRanges()) {
            getMileageRanges().add(new RealmMileageRange(mileageRange));
        }
    }

    public CountryRate convert() {
        CountryRate countryRate = new CountryRate();

        countryRate.setName(getName());

        // Added one by one through addMileageRanges, which keeps the stored order.
        for (RealmMileageRange realmMileageRange : getMileageRanges()) {
            countryRate.addMileageRanges(realmMileageRange.convert());
        }

        return countryRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmMileageRange> getMileageRanges() {
        return mileageRanges;
    }

    public void setMileageRanges(RealmList<RealmMileageRange> mileageRanges) {
        this.mileageRanges = mileageRanges;
    }
}
