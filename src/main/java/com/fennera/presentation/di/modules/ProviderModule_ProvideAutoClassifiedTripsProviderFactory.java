/*
 * Supplies AutoClassifiedTripsProvider by calling
 * ProviderModule.provideAutoClassifiedTripsProvider, which needs no dependencies, so the factory
 * holds only the module. get() hands off to the static provideInstance, which calls
 * proxyProvideAutoClassifiedTripsProvider. That method runs the module method and rejects a null
 * result. This class keeps no instance, so each get() builds a new provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideAutoClassifiedTripsProviderFactory
    implements Factory<AutoClassifiedTripsProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideAutoClassifiedTripsProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public AutoClassifiedTripsProvider get() {
    return provideInstance(module);
  }

  public static AutoClassifiedTripsProvider provideInstance(ProviderModule module) {
    return proxyProvideAutoClassifiedTripsProvider(module);
  }

  public static ProviderModule_ProvideAutoClassifiedTripsProviderFactory create(
      ProviderModule module) {
    return new ProviderModule_ProvideAutoClassifiedTripsProviderFactory(module);
  }

  public static AutoClassifiedTripsProvider proxyProvideAutoClassifiedTripsProvider(
      ProviderModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAutoClassifiedTripsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
