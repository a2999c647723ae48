/*
 * Yields VehiclesDBUC objects backed by a RealmDataService. The service is fetched from its
 * provider and passed to UseCaseModule.provideVehiclesDBUC, and the result is returned only if it
 * is non-null. get() follows the same static chain that outside callers can invoke directly
 * through provideInstance or the proxy.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.VehiclesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideVehiclesDBUCFactory
    implements Factory<VehiclesDBUC> {
  private final UseCaseModule module;

  /**
   * Queried on every get().
   */
  private final Provider<RealmDataService> realmDataServiceProvider;

  public UseCaseModule_ProvideVehiclesDBUCFactory(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    this.module = module;
    this.realmDataServiceProvider = realmDataServiceProvider;
  }

  @Override
  public VehiclesDBUC get() {
    // Each call repeats the provider request and the module call; this class stores no result.
    return provideInstance(module, realmDataServiceProvider);
  }

  public static VehiclesDBUC provideInstance(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return proxyProvideVehiclesDBUC(module, realmDataServiceProvider.get());
  }

  public static UseCaseModule_ProvideVehiclesDBUCFactory create(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return new UseCaseModule_ProvideVehiclesDBUCFactory(module, realmDataServiceProvider);
  }

  public static VehiclesDBUC proxyProvideVehiclesDBUC(
      UseCaseModule instance,
      RealmDataService realmDataService) {
    // A null from provideVehiclesDBUC throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideVehiclesDBUC(realmDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
