/*
 * Supplies a TrackerDBService by resolving a Context and a RealmConfiguration from their Providers
 * and passing them to RealmModule.provideTrackerDBService, which constructs a
 * TrackerDBServiceImpl. get() delegates to provideInstance, which resolves the Providers and calls
 * the proxy. Unlike the other Realm service factories, no Gson is involved.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.services.realm.TrackerDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideTrackerDBServiceFactory implements Factory<TrackerDBService> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmConfiguration> configurationProvider;

  public RealmModule_ProvideTrackerDBServiceFactory(RealmModule module,
      Provider<Context> contextProvider, Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TrackerDBService get() {
    return provideInstance(module, contextProvider, configurationProvider);
  }

  public static TrackerDBService provideInstance(RealmModule module,
      Provider<Context> contextProvider, Provider<RealmConfiguration> configurationProvider) {
    // The Context is resolved before the configuration, once per call. Nothing is reused across
    // calls to get().
    return proxyProvideTrackerDBService(module, contextProvider.get(), configurationProvider.get());
  }

  public static RealmModule_ProvideTrackerDBServiceFactory create(RealmModule module,
      Provider<Context> contextProvider, Provider<RealmConfiguration> configurationProvider) {
    return new RealmModule_ProvideTrackerDBServiceFactory(module, contextProvider, configurationProvider);
  }

  public static TrackerDBService proxyProvideTrackerDBService(RealmModule instance, Context context,
      RealmConfiguration dbConfiguration) {
    // A null service from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackerDBService(context, dbConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
