/*
 * Supplies BusinessTripsProvider by calling ProviderModule.provideBusinessTripsProvider, which
 * takes no arguments, so only the module is held. get() runs through provideInstance to
 * proxyProvideBusinessTripsProvider, which null-checks the result. This class keeps no instance,
 * so each get() builds a new provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.trips.BusinessTripsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideBusinessTripsProviderFactory
    implements Factory<BusinessTripsProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideBusinessTripsProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public BusinessTripsProvider get() {
    return provideInstance(module);
  }

  public static BusinessTripsProvider provideInstance(ProviderModule module) {
    return proxyProvideBusinessTripsProvider(module);
  }

  public static ProviderModule_ProvideBusinessTripsProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvideBusinessTripsProviderFactory(module);
  }

  public static BusinessTripsProvider proxyProvideBusinessTripsProvider(ProviderModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBusinessTripsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
