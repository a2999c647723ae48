/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideFileHttpLoggingInterceptor, which
 * is set to Level.HEADERS. It needs only the module, so get() goes straight through
 * provideInstance to the proxy method. Each get() asks the module again.
 */
package com.fennera.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideFileHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideFileHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvideFileHttpLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideFileHttpLoggingInterceptorFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideFileHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideFileHttpLoggingInterceptor(
      NetworkModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFileHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
