/*
 * Supplies a ReportAPIUC by taking a UserApiService from its provider and handing it to
 * UseCaseModule.provideReportAPIUC, with a null check on the result. get() delegates to the static
 * provideInstance, which delegates to the static proxy, so all three share one construction path.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.ReportAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideReportAPIUCFactory
    implements Factory<ReportAPIUC> {
  private final UseCaseModule module;

  /**
   * Not read at construction; each get() asks it for the service again.
   */
  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideReportAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public ReportAPIUC get() {
    return provideInstance(module, userApiServiceProvider);
  }

  public static ReportAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return proxyProvideReportAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideReportAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return new UseCaseModule_ProvideReportAPIUCFactory(module, userApiServiceProvider);
  }

  public static ReportAPIUC proxyProvideReportAPIUC(
      UseCaseModule instance,
      UserApiService userApiService) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module method returns null.
    return Preconditions.checkNotNull(
        instance.provideReportAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
