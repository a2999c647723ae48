/*
 * Produces a UserDBUC by obtaining a RealmDataService through its provider, passing it to
 * UseCaseModule.provideUserDBUC and null-checking the result. The factory holds only the module
 * and the provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.UserDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUserDBUCFactory
    implements Factory<UserDBUC> {
  private final UseCaseModule module;

  /**
   * Queried once per get(); the factory keeps no obtained service.
   */
  private final Provider<RealmDataService> realmDataServiceProvider;

  public UseCaseModule_ProvideUserDBUCFactory(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    this.module = module;
    this.realmDataServiceProvider = realmDataServiceProvider;
  }

  @Override
  public UserDBUC get() {
    return provideInstance(module, realmDataServiceProvider);
  }

  public static UserDBUC provideInstance(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    // The service is obtained before the module call and passed straight through to the proxy.
    return proxyProvideUserDBUC(module, realmDataServiceProvider.get());
  }

  public static UseCaseModule_ProvideUserDBUCFactory create(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return new UseCaseModule_ProvideUserDBUCFactory(module, realmDataServiceProvider);
  }

  public static UserDBUC proxyProvideUserDBUC(
      UseCaseModule instance,
      RealmDataService realmDataService) {
    // The module method must not return null; if it does, this throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        instance.provideUserDBUC(realmDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
