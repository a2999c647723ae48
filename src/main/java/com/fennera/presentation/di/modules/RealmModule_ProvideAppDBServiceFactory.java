/*
 * Supplies an AppDBService by resolving a Gson and a RealmConfiguration from their Providers and
 * passing both to RealmModule.provideAppDBService. get() delegates to the static provideInstance,
 * which queries the two Providers in argument order and forwards the results to the proxy. The
 * factory holds no instance, so each get() goes through the module, which constructs a new
 * AppDBServiceImpl.
 */
package com.fennera.presentation.di.modules;

import com.google.gson.Gson;
import com.fennera.data.services.realm.AppDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideAppDBServiceFactory implements Factory<AppDBService> {
  private final RealmModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<RealmConfiguration> configurationProvider;

  public RealmModule_ProvideAppDBServiceFactory(RealmModule module,
      Provider<Gson> gsonProvider, Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppDBService get() {
    return provideInstance(module, gsonProvider, configurationProvider);
  }

  public static AppDBService provideInstance(RealmModule module,
      Provider<Gson> gsonProvider, Provider<RealmConfiguration> configurationProvider) {
    // Gson is resolved before the configuration. If either Provider throws, the module method is
    // never reached.
    return proxyProvideAppDBService(module, gsonProvider.get(), configurationProvider.get());
  }

  public static RealmModule_ProvideAppDBServiceFactory create(RealmModule module,
      Provider<Gson> gsonProvider, Provider<RealmConfiguration> configurationProvider) {
    return new RealmModule_ProvideAppDBServiceFactory(module, gsonProvider, configurationProvider);
  }

  public static AppDBService proxyProvideAppDBService(RealmModule instance, Gson gson,
      RealmConfiguration realmConfiguration) {
    // A null service is turned into a NullPointerException with this message. The module method
    // shown always returns a new object.
    return Preconditions.checkNotNull(instance.provideAppDBService(gson, realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
