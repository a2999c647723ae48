/*
 * Supplies the Retrofit instance for injection by taking a Context, a Gson and an OkHttpClient
 * from their providers and passing them to NetworkModule.provideRetrofit. get() hands off to the
 * static provideInstance, which calls the three providers in argument order (context, gson,
 * client) and passes the values on to proxyProvideRetrofit. create builds the factory without
 * calling the constructor directly. The module method runs on every get(), and no Retrofit is kept
 * between calls.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, contextProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * Static, so the same path can run without a factory instance; each call resolves every provider
   * once.
   */
  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideRetrofit(
        module, contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, contextProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance,
      Context context,
      Gson gson,
      OkHttpClient okHttpClient) {
    // A null from provideRetrofit raises NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(context, gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
