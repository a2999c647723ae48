/*
 * Supplies a PurposesDBUC for injection. get() takes a RealmDataService from its provider, passes
 * it to UseCaseModule.providePurposesDBUC and rejects a null result. The static methods let
 * callers build the same object without holding a factory.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.PurposesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePurposesDBUCFactory
    implements Factory<PurposesDBUC> {
  private final UseCaseModule module;

  /**
   * This provider is not read at construction; the service is only requested when get() runs.
   */
  private final Provider<RealmDataService> realmDataServiceProvider;

  public UseCaseModule_ProvidePurposesDBUCFactory(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    this.module = module;
    this.realmDataServiceProvider = realmDataServiceProvider;
  }

  @Override
  public PurposesDBUC get() {
    return provideInstance(module, realmDataServiceProvider);
  }

  public static PurposesDBUC provideInstance(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    // Provider.get() runs before the module method, so a failure to obtain the RealmDataService
    // surfaces from this call and the module method is never reached.
    return proxyProvidePurposesDBUC(module, realmDataServiceProvider.get());
  }

  public static UseCaseModule_ProvidePurposesDBUCFactory create(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return new UseCaseModule_ProvidePurposesDBUCFactory(module, realmDataServiceProvider);
  }

  public static PurposesDBUC proxyProvidePurposesDBUC(
      UseCaseModule instance,
      RealmDataService realmDataService) {
    // If providePurposesDBUC returns null, this throws a NullPointerException with the message
    // below instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providePurposesDBUC(realmDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
