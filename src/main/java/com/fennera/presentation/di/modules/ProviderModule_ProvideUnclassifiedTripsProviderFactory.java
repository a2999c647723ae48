/*
 * Supplies an UnclassifiedTripsProvider through the Dagger Factory interface. get() passes the
 * stored ProviderModule to provideInstance, and provideInstance calls the module's no-argument
 * provideUnclassifiedTripsProvider through the proxy method. The factory keeps no instance, so
 * every get() asks the module again.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.trips.UnclassifiedTripsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideUnclassifiedTripsProviderFactory implements Factory<UnclassifiedTripsProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideUnclassifiedTripsProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public UnclassifiedTripsProvider get() {
    return provideInstance(module);
  }

  public static UnclassifiedTripsProvider provideInstance(ProviderModule module) {
    return proxyProvideUnclassifiedTripsProvider(module);
  }

  public static ProviderModule_ProvideUnclassifiedTripsProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvideUnclassifiedTripsProviderFactory(module);
  }

  public static UnclassifiedTripsProvider proxyProvideUnclassifiedTripsProvider(ProviderModule instance) {
    // If the module returns null, this throws a NullPointerException with the message rather than
    // handing null to whatever is being injected.
    return Preconditions.checkNotNull(instance.provideUnclassifiedTripsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
