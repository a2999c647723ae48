/*
 * Supplies the OkHttpClient for injection by taking a logging interceptor and a cache from their
 * providers and passing both to NetworkModule.provideOkHttpClient. get() hands off to the static
 * provideInstance. That method resolves the interceptor first and the cache second, in argument
 * order, then calls proxyProvideOkHttpClient. create builds a factory around the module and the
 * two providers. No client is kept here, so every get() asks the module again.
 */
package com.fennera.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return proxyProvideOkHttpClient(
        module, loggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, loggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      Cache cache) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so callers never get a null client.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(loggingInterceptor, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
