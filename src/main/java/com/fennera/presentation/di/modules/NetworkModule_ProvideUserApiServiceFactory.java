/*
 * Supplies UserApiService for injection by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideUserApiService. get() goes through the static provideInstance, which
 * resolves the Retrofit once per call and hands it to proxyProvideUserApiService. create builds
 * the factory from a module and a provider. No service is kept between calls.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiServiceFactory
    implements Factory<UserApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserApiService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService proxyProvideUserApiService(
      NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
