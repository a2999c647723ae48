/*
 * Supplies the RealmConfiguration by resolving a Context from its Provider and passing it to
 * RealmModule.provideRealmConfiguration, which delegates to initRealmConfiguration. The factory
 * stores no result, so each get() reads the resources again and builds a fresh configuration.
 * Sharing one instance relies on the @Singleton on the module method.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  public RealmModule_ProvideRealmConfigurationFactory(RealmModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, contextProvider);
  }

  public static RealmConfiguration provideInstance(RealmModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on each call because initRealmConfiguration needs it to read the file
    // name and schema version resources.
    return proxyProvideRealmConfiguration(module, contextProvider.get());
  }

  public static RealmModule_ProvideRealmConfigurationFactory create(RealmModule module,
      Provider<Context> contextProvider) {
    return new RealmModule_ProvideRealmConfigurationFactory(module, contextProvider);
  }

  public static RealmConfiguration proxyProvideRealmConfiguration(RealmModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRealmConfiguration(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
