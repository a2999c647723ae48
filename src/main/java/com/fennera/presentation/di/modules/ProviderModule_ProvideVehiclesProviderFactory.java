/*
 * Supplies a VehiclesProvider. get() calls provideInstance, which resolves a VehiclesDBUC from its
 * Provider and passes it to the proxy, which in turn calls the ProviderModule's
 * provideVehiclesProvider. The static create and proxy methods let callers build the factory or
 * invoke the module directly without going through get().
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.usecaces.realm.VehiclesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideVehiclesProviderFactory implements Factory<VehiclesProvider> {
  private final ProviderModule module;

  private final Provider<VehiclesDBUC> vehiclesDBUCProvider;

  public ProviderModule_ProvideVehiclesProviderFactory(ProviderModule module,
      Provider<VehiclesDBUC> vehiclesDBUCProvider) {
    this.module = module;
    this.vehiclesDBUCProvider = vehiclesDBUCProvider;
  }

  @Override
  public VehiclesProvider get() {
    return provideInstance(module, vehiclesDBUCProvider);
  }

  public static VehiclesProvider provideInstance(ProviderModule module,
      Provider<VehiclesDBUC> vehiclesDBUCProvider) {
    return proxyProvideVehiclesProvider(module, vehiclesDBUCProvider.get());
  }

  public static ProviderModule_ProvideVehiclesProviderFactory create(ProviderModule module,
      Provider<VehiclesDBUC> vehiclesDBUCProvider) {
    return new ProviderModule_ProvideVehiclesProviderFactory(module, vehiclesDBUCProvider);
  }

  public static VehiclesProvider proxyProvideVehiclesProvider(ProviderModule instance,
      VehiclesDBUC vehiclesDBUC) {
    // A null VehiclesProvider from the module fails here with a NullPointerException carrying the
    // message instead of reaching injected fields.
    return Preconditions.checkNotNull(instance.provideVehiclesProvider(vehiclesDBUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
