/*
 * Supplies TripsApiService for injection by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideTripsApiService. get() goes through the static provideInstance, which
 * resolves the Retrofit once per call and hands it to proxyProvideTripsApiService. create builds
 * the factory from a module and a provider. No service is kept between calls.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.TripsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTripsApiServiceFactory
    implements Factory<TripsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTripsApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripsApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripsApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideTripsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTripsApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTripsApiServiceFactory(module, retrofitProvider);
  }

  public static TripsApiService proxyProvideTripsApiService(
      NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTripsApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
