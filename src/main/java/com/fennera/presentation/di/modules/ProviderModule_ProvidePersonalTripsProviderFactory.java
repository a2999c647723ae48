/*
 * Supplies PersonalTripsProvider by calling ProviderModule.providePersonalTripsProvider, which
 * takes no arguments, so only the module is held. get() runs through provideInstance to
 * proxyProvidePersonalTripsProvider, which null-checks the result. This class keeps no instance,
 * so each get() builds a new provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.trips.PersonalTripsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvidePersonalTripsProviderFactory
    implements Factory<PersonalTripsProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvidePersonalTripsProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public PersonalTripsProvider get() {
    return provideInstance(module);
  }

  public static PersonalTripsProvider provideInstance(ProviderModule module) {
    return proxyProvidePersonalTripsProvider(module);
  }

  public static ProviderModule_ProvidePersonalTripsProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvidePersonalTripsProviderFactory(module);
  }

  public static PersonalTripsProvider proxyProvidePersonalTripsProvider(ProviderModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePersonalTripsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
