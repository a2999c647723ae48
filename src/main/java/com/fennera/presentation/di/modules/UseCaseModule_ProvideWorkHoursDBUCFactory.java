/*
 * Provides a WorkHoursDBUC. get() takes a RealmDataService from its provider, passes it to
 * UseCaseModule.provideWorkHoursDBUC and throws if the result is null. The static proxy skips the
 * provider step when a service is already at hand.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideWorkHoursDBUCFactory
    implements Factory<WorkHoursDBUC> {
  private final UseCaseModule module;

  /**
   * Not touched until get(); each call makes a new request to the provider.
   */
  private final Provider<RealmDataService> realmDataServiceProvider;

  public UseCaseModule_ProvideWorkHoursDBUCFactory(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    this.module = module;
    this.realmDataServiceProvider = realmDataServiceProvider;
  }

  @Override
  public WorkHoursDBUC get() {
    return provideInstance(module, realmDataServiceProvider);
  }

  public static WorkHoursDBUC provideInstance(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    // The service is requested here, ahead of the module call, so provider failures surface before
    // any module code runs.
    return proxyProvideWorkHoursDBUC(module, realmDataServiceProvider.get());
  }

  public static UseCaseModule_ProvideWorkHoursDBUCFactory create(
      UseCaseModule module,
      Provider<RealmDataService> realmDataServiceProvider) {
    return new UseCaseModule_ProvideWorkHoursDBUCFactory(module, realmDataServiceProvider);
  }

  public static WorkHoursDBUC proxyProvideWorkHoursDBUC(
      UseCaseModule instance,
      RealmDataService realmDataService) {
    // Enforces the non-null rule with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideWorkHoursDBUC(realmDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
