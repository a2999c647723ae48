/*
 * Fetches country data by code through the user API service, with an overload that supplies a
 * fixed sync date.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.CountriesResponseBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class CountriesAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public CountriesAPIUC(UserApiService userApiService) {
      mUserApiService = userApiService;
   }

   public Flowable<CountriesResponseBody> getCountryByCode(String authToken, String countryCode) {
      // The two-argument form passes this fixed 1970 timestamp as lastSyncDate and delegates to
      // the three-argument form.
      return getCountryByCode(authToken, countryCode, "1970-01-01T03:00:00Z");
   }

   public Flowable<CountriesResponseBody> getCountryByCode(String authToken, String countryCode, String lastSyncDate) {
      // All three strings are forwarded as given; lastSyncDate is not parsed or checked here.
      return mUserApiService.getCountryByCode(authToken, countryCode, lastSyncDate);
   }
}
