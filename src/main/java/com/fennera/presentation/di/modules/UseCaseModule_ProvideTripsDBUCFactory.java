/*
 * Supplies a TripsDBUC. On get(), a TripsDBService is fetched from its provider and handed to
 * UseCaseModule.provideTripsDBUC, and the result is returned only if it is non-null. The static
 * proxy accepts an already obtained service for callers that have one.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.TripsDBService;
import com.fennera.data.usecaces.realm.TripsDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTripsDBUCFactory
    implements Factory<TripsDBUC> {
  private final UseCaseModule module;

  private final Provider<TripsDBService> tripsDBServiceProvider;

  public UseCaseModule_ProvideTripsDBUCFactory(
      UseCaseModule module,
      Provider<TripsDBService> tripsDBServiceProvider) {
    this.module = module;
    this.tripsDBServiceProvider = tripsDBServiceProvider;
  }

  @Override
  public TripsDBUC get() {
    // Runs the whole chain on every call; this class caches no result.
    return provideInstance(module, tripsDBServiceProvider);
  }

  public static TripsDBUC provideInstance(
      UseCaseModule module,
      Provider<TripsDBService> tripsDBServiceProvider) {
    return proxyProvideTripsDBUC(module, tripsDBServiceProvider.get());
  }

  public static UseCaseModule_ProvideTripsDBUCFactory create(
      UseCaseModule module,
      Provider<TripsDBService> tripsDBServiceProvider) {
    return new UseCaseModule_ProvideTripsDBUCFactory(module, tripsDBServiceProvider);
  }

  public static TripsDBUC proxyProvideTripsDBUC(
      UseCaseModule instance,
      TripsDBService tripsDBService) {
    // A null from the module method throws a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideTripsDBUC(tripsDBService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
