/*
 * Hands out a TrackerDBUC built from a TrackerDBService. Each get() obtains the service, forwards
 * it to UseCaseModule.provideTrackerDBUC and checks the result for null before returning it. Both
 * dependencies are fixed at construction in final fields.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.TrackerDBService;
import com.fennera.data.usecaces.realm.TrackerDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTrackerDBUCFactory
    implements Factory<TrackerDBUC> {
  private final UseCaseModule module;

  /**
   * Kept as a provider so the service is requested on each get(), not when the factory is made.
   */
  private final Provider<TrackerDBService> trackerDBServiceProvider;

  public UseCaseModule_ProvideTrackerDBUCFactory(
      UseCaseModule module,
      Provider<TrackerDBService> trackerDBServiceProvider) {
    this.module = module;
    this.trackerDBServiceProvider = trackerDBServiceProvider;
  }

  @Override
  public TrackerDBUC get() {
    return provideInstance(module, trackerDBServiceProvider);
  }

  public static TrackerDBUC provideInstance(
      UseCaseModule module,
      Provider<TrackerDBService> trackerDBServiceProvider) {
    // Obtains the service first; an exception from the provider ends the call before the module is
    // touched.
    return proxyProvideTrackerDBUC(module, trackerDBServiceProvider.get());
  }

  public static UseCaseModule_ProvideTrackerDBUCFactory create(
      UseCaseModule module,
      Provider<TrackerDBService> trackerDBServiceProvider) {
    return new UseCaseModule_ProvideTrackerDBUCFactory(module, trackerDBServiceProvider);
  }

  public static TrackerDBUC proxyProvideTrackerDBUC(
      UseCaseModule instance,
      TrackerDBService trackerDBService) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideTrackerDBUC(trackerDBService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
