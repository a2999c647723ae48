/*
 * Supplies UserApiServiceSerializeNulls for injection by taking a Retrofit from its provider and
 * passing it to NetworkModule.provideUserApiServiceSerializeNulls. get() goes through the static
 * provideInstance, which resolves the Retrofit once per call and hands it to
 * proxyProvideUserApiServiceSerializeNulls. create builds the factory. No service is kept between
 * calls.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiServiceSerializeNulls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiServiceSerializeNullsFactory
    implements Factory<UserApiServiceSerializeNulls> {
  private final NetworkModule module;

  /**
   * Which Retrofit this yields depends on how the provider is bound; the factory only calls get()
   * on it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiServiceSerializeNullsFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiServiceSerializeNulls get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserApiServiceSerializeNulls provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserApiServiceSerializeNulls(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiServiceSerializeNullsFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiServiceSerializeNullsFactory(module, retrofitProvider);
  }

  public static UserApiServiceSerializeNulls proxyProvideUserApiServiceSerializeNulls(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserApiServiceSerializeNulls(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
