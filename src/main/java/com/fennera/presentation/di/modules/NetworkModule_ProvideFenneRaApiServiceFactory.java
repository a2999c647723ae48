/*
 * Resolves the Retrofit through retrofitProvider and passes it to
 * NetworkModule.provideFenneRaApiService, whose parameter is the @Named("rest") Retrofit. The call
 * path is get(), then provideInstance, then proxyProvideFenneRaApiService, which is where the null
 * check happens.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.FenneRaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies FenneRaApiService from the resolved Retrofit. Each get() calls retrofit.create
 * again unless scoping around this factory caches the result.
 */
public final class NetworkModule_ProvideFenneRaApiServiceFactory implements Factory<FenneRaApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFenneRaApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FenneRaApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FenneRaApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched at call time; a Provider that throws stops the call before
    // retrofit.create runs.
    return proxyProvideFenneRaApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFenneRaApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFenneRaApiServiceFactory(module, retrofitProvider);
  }

  public static FenneRaApiService proxyProvideFenneRaApiService(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if provideFenneRaApiService
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideFenneRaApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
