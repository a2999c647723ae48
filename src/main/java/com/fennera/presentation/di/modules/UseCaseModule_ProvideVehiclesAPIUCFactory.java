/*
 * Supplies a VehiclesAPIUC. Each get() obtains a UserApiService from its provider, passes it to
 * UseCaseModule.provideVehiclesAPIUC and fails fast if that returns null. The module and provider
 * are set once in the constructor and held in final fields.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.VehiclesAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideVehiclesAPIUCFactory
    implements Factory<VehiclesAPIUC> {
  private final UseCaseModule module;

  /**
   * The request is deferred to get(), so no service is obtained while the factory is built.
   */
  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideVehiclesAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public VehiclesAPIUC get() {
    return provideInstance(module, userApiServiceProvider);
  }

  public static VehiclesAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    // The service goes straight to the proxy; an exception from the provider propagates unchanged.
    return proxyProvideVehiclesAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideVehiclesAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return new UseCaseModule_ProvideVehiclesAPIUCFactory(module, userApiServiceProvider);
  }

  public static VehiclesAPIUC proxyProvideVehiclesAPIUC(
      UseCaseModule instance,
      UserApiService userApiService) {
    // Turns a null result into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideVehiclesAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
