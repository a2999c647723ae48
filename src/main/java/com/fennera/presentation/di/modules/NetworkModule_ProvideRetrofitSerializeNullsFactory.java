/*
 * Supplies the Retrofit bound to NetworkModule.provideRetrofitSerializeNulls, built from a Context
 * and an OkHttpClient taken from providers. get() hands off to the static provideInstance. That
 * method resolves the context first and the client second, then calls
 * proxyProvideRetrofitSerializeNulls. Unlike the plain Retrofit factory, it takes no Gson
 * provider. Every get() calls the module again, and nothing is cached.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitSerializeNullsFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitSerializeNullsFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Both providers are resolved afresh on each call, so whether the context or client is shared
    // depends on how those providers are bound.
    return proxyProvideRetrofitSerializeNulls(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSerializeNullsFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitSerializeNullsFactory(
        module, contextProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitSerializeNulls(
      NetworkModule instance,
      Context context,
      OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitSerializeNulls(context, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
