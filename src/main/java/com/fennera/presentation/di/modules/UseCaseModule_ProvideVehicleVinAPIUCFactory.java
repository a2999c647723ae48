/*
 * Dagger factory that builds VehicleVinAPIUC by resolving UserApiService from its provider and
 * handing it to UseCaseModule.provideVehicleVinAPIUC. Nothing is cached here: each get() resolves
 * the provider and calls the module again.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.VehicleVinAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideVehicleVinAPIUCFactory implements Factory<VehicleVinAPIUC> {
  private final UseCaseModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideVehicleVinAPIUCFactory(
      UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public VehicleVinAPIUC get() {
    return provideInstance(module, userApiServiceProvider);
  }

  public static VehicleVinAPIUC provideInstance(
      UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
    // The provider is resolved at call time, not when the factory is created.
    return proxyProvideVehicleVinAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideVehicleVinAPIUCFactory create(
      UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
    return new UseCaseModule_ProvideVehicleVinAPIUCFactory(module, userApiServiceProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, so callers never receive null.
   */
  public static VehicleVinAPIUC proxyProvideVehicleVinAPIUC(
      UseCaseModule instance, UserApiService userApiService) {
    return Preconditions.checkNotNull(
        instance.provideVehicleVinAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
