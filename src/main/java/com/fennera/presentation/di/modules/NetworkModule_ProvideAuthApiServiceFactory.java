/*
 * Supplies AuthApiService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideAuthApiService, whose parameter is the @Named("rest") Retrofit. The chain
 * is get(), then provideInstance, then proxyProvideAuthApiService. The Retrofit is resolved on
 * every call, and nothing is cached in this factory.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiServiceFactory(module, retrofitProvider);
  }

  public static AuthApiService proxyProvideAuthApiService(
      NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAuthApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
