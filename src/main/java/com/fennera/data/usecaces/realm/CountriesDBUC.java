/*
 * Gives callers country lookups and bulk country updates by forwarding each call, with its
 * arguments unchanged, to the shared RealmDataService and returning that service's Flowable as is.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.Country;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class CountriesDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public CountriesDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    /**
     * The country code is forwarded exactly as given; this class does no case change, trimming or
     * empty check.
     */
    public Flowable<String> getUserCountryLastUpdate(String countryCode) {
        return mRealmDataService.getUserCountryLastUpdate(countryCode);
    }

    public Flowable<Country> getCountryByCode(String countryCode) {
        return mRealmDataService.getCountryByCode(countryCode);
    }

    public Flowable<List<Country>> updateCountries(List<Country> countries) {
        return mRealmDataService.updateCountries(countries);
    }
}
