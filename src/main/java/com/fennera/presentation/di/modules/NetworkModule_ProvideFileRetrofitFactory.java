/*
 * Supplies the Retrofit from NetworkModule.provideFileRetrofit by resolving a Context, a Gson and
 * an OkHttpClient on every get(). get() delegates to provideInstance, which resolves the three
 * Providers in that order and passes them to proxyProvideFileRetrofit. That method calls the
 * module and rejects null. Because nothing is cached here, each call builds another Retrofit
 * unless scoping around this factory caches it.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFileRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * The Context is read by the module through ApiUtils.getServerHost to choose the base URL.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideFileRetrofitFactory(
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

  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Resolves the Context, Gson and OkHttpClient left to right at request time.
    return proxyProvideFileRetrofit(
        module, contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideFileRetrofitFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideFileRetrofitFactory(
        module, contextProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideFileRetrofit(
      NetworkModule instance, Context context, Gson gson, OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if provideFileRetrofit returns null.
    return Preconditions.checkNotNull(
        instance.provideFileRetrofit(context, gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
