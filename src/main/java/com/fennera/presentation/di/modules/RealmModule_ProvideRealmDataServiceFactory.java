/*
 * Supplies a RealmDataService by resolving a Context, a Gson and a RealmConfiguration from three
 * Providers and passing them to RealmModule.provideRealmDataService. get() forwards the stored
 * Providers to the static provideInstance, which resolves them and calls the proxy. The proxy
 * invokes the module, whose method constructs a RealmDataServiceImpl. The factory keeps no
 * instance between calls.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.fennera.data.services.realm.RealmDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideRealmDataServiceFactory implements Factory<RealmDataService> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RealmConfiguration> configurationProvider;

  public RealmModule_ProvideRealmDataServiceFactory(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RealmDataService get() {
    return provideInstance(module, contextProvider, gsonProvider, configurationProvider);
  }

  public static RealmDataService provideInstance(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    // The dependencies are resolved in the order context, gson, configuration, each Provider being
    // queried once per call. An exception from any of them stops the call before the module is
    // invoked.
    return proxyProvideRealmDataService(module, contextProvider.get(), gsonProvider.get(), configurationProvider.get());
  }

  public static RealmModule_ProvideRealmDataServiceFactory create(RealmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<RealmConfiguration> configurationProvider) {
    return new RealmModule_ProvideRealmDataServiceFactory(module, contextProvider, gsonProvider, configurationProvider);
  }

  public static RealmDataService proxyProvideRealmDataService(RealmModule instance, Context context,
      Gson gson, RealmConfiguration realmConfiguration) {
    // A null result from the module is reported as a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideRealmDataService(context, gson, realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
