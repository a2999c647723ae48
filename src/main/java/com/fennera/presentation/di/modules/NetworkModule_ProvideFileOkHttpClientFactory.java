/*
 * Supplies the OkHttpClient from NetworkModule.provideFileOkHttpClient, with 300-second read and
 * write timeouts and the shared Cache. It does this by resolving a logging interceptor Provider
 * and a Cache Provider on each get(). The path is get(), then provideInstance, then
 * proxyProvideFileOkHttpClient, which rejects null.
 */
package com.fennera.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideFileOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved on each call and passed to the module method as its first argument, ahead of the
   * Cache.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideFileOkHttpClientFactory(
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
    // Calls the interceptor Provider before the Cache Provider; if either throws, no client is
    // built.
    return proxyProvideFileOkHttpClient(
        module, loggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideFileOkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideFileOkHttpClientFactory(
        module, loggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient proxyProvideFileOkHttpClient(
      NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, Cache cache) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFileOkHttpClient(loggingInterceptor, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
