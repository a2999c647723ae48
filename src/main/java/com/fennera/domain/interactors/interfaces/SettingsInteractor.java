/*
 * Declares three ways to load country rates. Each variant reports a Country through the Next
 * callback or a failure through the Error callback, and implementations choose where the data
 * comes from.
 */
package com.fennera.domain.interactors.interfaces;

import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.Country;

public interface SettingsInteractor {
  void getCountryRates(Next<Country> onNext, com.fennera.data.actions.Error onError);

  void getCountryRatesFromAPI(Next<Country> onNext, com.fennera.data.actions.Error onError);

  void getCountryRatesFromCache(Next<Country> onNext, com.fennera.data.actions.Error onError);
}
