/*
 * Supplies the OkHttp Cache from NetworkModule.provideOkHttpCache, a 10 MB cache in the
 * Application's cache directory. get() resolves the Application through applicationProvider and
 * passes it on through provideInstance and proxyProvideOkHttpCache.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideOkHttpCacheFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(
      NetworkModule module, Provider<Application> applicationProvider) {
    // The Application is resolved on each call, and each call makes the module build another Cache
    // unless scoping around this factory caches it.
    return proxyProvideOkHttpCache(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideOkHttpCache(NetworkModule instance, Application application) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
