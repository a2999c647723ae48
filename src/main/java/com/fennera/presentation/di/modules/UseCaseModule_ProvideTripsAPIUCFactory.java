/*
 * Provides a TripsAPIUC for injection by taking a TripsApiService from its provider and passing it
 * to UseCaseModule.provideTripsAPIUC. The returned object is checked for null. get(),
 * provideInstance and the proxy form one chain of calls.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.TripsApiService;
import com.fennera.data.usecaces.api.TripsAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTripsAPIUCFactory
    implements Factory<TripsAPIUC> {
  private final UseCaseModule module;

  /**
   * Each get() calls this provider once.
   */
  private final Provider<TripsApiService> tripsApiServiceProvider;

  public UseCaseModule_ProvideTripsAPIUCFactory(
      UseCaseModule module,
      Provider<TripsApiService> tripsApiServiceProvider) {
    this.module = module;
    this.tripsApiServiceProvider = tripsApiServiceProvider;
  }

  @Override
  public TripsAPIUC get() {
    return provideInstance(module, tripsApiServiceProvider);
  }

  public static TripsAPIUC provideInstance(
      UseCaseModule module,
      Provider<TripsApiService> tripsApiServiceProvider) {
    return proxyProvideTripsAPIUC(module, tripsApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideTripsAPIUCFactory create(
      UseCaseModule module,
      Provider<TripsApiService> tripsApiServiceProvider) {
    // Only wraps the arguments; nothing is requested from the provider until get() is called.
    return new UseCaseModule_ProvideTripsAPIUCFactory(module, tripsApiServiceProvider);
  }

  public static TripsAPIUC proxyProvideTripsAPIUC(
      UseCaseModule instance,
      TripsApiService tripsApiService) {
    // Rejects a null from provideTripsAPIUC by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTripsAPIUC(tripsApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
