/*
 * Yields a SyncDBUC backed by an AppDBService. The service comes from its provider on each get(),
 * goes into UseCaseModule.provideSyncDBUC, and a null result is rejected.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.usecaces.realm.SyncDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSyncDBUCFactory
    implements Factory<SyncDBUC> {
  private final UseCaseModule module;

  private final Provider<AppDBService> appDBServiceProvider;

  public UseCaseModule_ProvideSyncDBUCFactory(
      UseCaseModule module,
      Provider<AppDBService> appDBServiceProvider) {
    this.module = module;
    this.appDBServiceProvider = appDBServiceProvider;
  }

  @Override
  public SyncDBUC get() {
    // Delegates to the static path so instance callers and static callers build the object the
    // same way.
    return provideInstance(module, appDBServiceProvider);
  }

  public static SyncDBUC provideInstance(
      UseCaseModule module,
      Provider<AppDBService> appDBServiceProvider) {
    return proxyProvideSyncDBUC(module, appDBServiceProvider.get());
  }

  public static UseCaseModule_ProvideSyncDBUCFactory create(
      UseCaseModule module,
      Provider<AppDBService> appDBServiceProvider) {
    return new UseCaseModule_ProvideSyncDBUCFactory(module, appDBServiceProvider);
  }

  public static SyncDBUC proxyProvideSyncDBUC(
      UseCaseModule instance,
      AppDBService appDBService) {
    // Throws a NullPointerException with the given message if provideSyncDBUC returns null.
    return Preconditions.checkNotNull(
        instance.provideSyncDBUC(appDBService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
