/*
 * Supplies a TripsDBService by resolving a Context, a Gson and a RealmConfiguration from three
 * Providers and passing them to RealmModule.provideTripsDBService, which constructs a
 * TripsDBServiceImpl. get() forwards the stored Providers to provideInstance, which resolves them
 * and calls the proxy that invokes the module. The factory holds no instance, so each get()
 * reaches the module again.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.fennera.data.services.realm.TripsDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideTripsDBServiceFactory implements Factory<TripsDBService> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RealmConfiguration> configurationProvider;

  public RealmModule_ProvideTripsDBServiceFactory(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TripsDBService get() {
    return provideInstance(module, contextProvider, gsonProvider, configurationProvider);
  }

  public static TripsDBService provideInstance(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    // Each Provider is queried once per call, in parameter order. If one throws, the later
    // Providers and the module are not reached.
    return proxyProvideTripsDBService(module, contextProvider.get(), gsonProvider.get(), configurationProvider.get());
  }

  public static RealmModule_ProvideTripsDBServiceFactory create(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    return new RealmModule_ProvideTripsDBServiceFactory(module, contextProvider, gsonProvider, configurationProvider);
  }

  public static TripsDBService proxyProvideTripsDBService(RealmModule instance, Context context,
      Gson gson, RealmConfiguration realmConfiguration) {
    // The module's result is checked here, so a null service fails immediately with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideTripsDBService(context, gson, realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
