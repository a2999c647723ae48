/*
 * Builds a RulesDBUC from a RealmDataService. get() obtains the service through its provider,
 * calls UseCaseModule.provideRulesDBUC with it and throws if that yields null. The module is held
 * as given and never replaced.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.RulesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRulesDBUCFactory
    implements Factory<RulesDBUC> {
  private final UseCaseModule module;

  private final Provider<RealmDataService> realmDataServiceProvider;

  public UseCaseModule_ProvideRulesDBUCFactory(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    this.module = module;
    // Stored without being queried; the service is only fetched once get() runs.
    this.realmDataServiceProvider = realmDataServiceProvider;
  }

  @Override
  public RulesDBUC get() {
    return provideInstance(module, realmDataServiceProvider);
  }

  public static RulesDBUC provideInstance(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    // The provider is queried before the module method, so the module receives the service the
    // provider returned.
    return proxyProvideRulesDBUC(module, realmDataServiceProvider.get());
  }

  public static UseCaseModule_ProvideRulesDBUCFactory create(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return new UseCaseModule_ProvideRulesDBUCFactory(module, realmDataServiceProvider);
  }

  public static RulesDBUC proxyProvideRulesDBUC(
      UseCaseModule instance,
      RealmDataService realmDataService) {
    // Enforces the non-null rule for the provider method: a null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideRulesDBUC(realmDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
