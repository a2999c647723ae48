/*
 * Builds a WorkHoursAPIUC by obtaining a UserApiService and handing it to
 * UseCaseModule.provideWorkHoursAPIUC, then checking that the module returned a non-null object.
 * The factory keeps only its two final fields and no result.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.WorkHoursAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideWorkHoursAPIUCFactory
    implements Factory<WorkHoursAPIUC> {
  private final UseCaseModule module;

  /**
   * Queried inside provideInstance on each get(), not at construction.
   */
  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideWorkHoursAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public WorkHoursAPIUC get() {
    return provideInstance(module, userApiServiceProvider);
  }

  public static WorkHoursAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return proxyProvideWorkHoursAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideWorkHoursAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    // A plain wrapper around the constructor; nothing is obtained or checked here.
    return new UseCaseModule_ProvideWorkHoursAPIUCFactory(module, userApiServiceProvider);
  }

  public static WorkHoursAPIUC proxyProvideWorkHoursAPIUC(
      UseCaseModule instance,
      UserApiService userApiService) {
    // If the module yields null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideWorkHoursAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
