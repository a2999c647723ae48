/*
 * Creates UserImportAPIUC objects. get() asks the provider for a UserApiService, forwards it to
 * UseCaseModule.provideUserImportAPIUC and returns the result once it is confirmed non-null. The
 * static methods expose the same steps to code that holds a module but no factory.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.UserImportAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUserImportAPIUCFactory
    implements Factory<UserImportAPIUC> {
  private final UseCaseModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideUserImportAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserImportAPIUC get() {
    // Nothing is cached here, so each call invokes provideUserImportAPIUC again.
    return provideInstance(module, userApiServiceProvider);
  }

  public static UserImportAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return proxyProvideUserImportAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideUserImportAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    // Stores the arguments; no service is requested yet.
    return new UseCaseModule_ProvideUserImportAPIUCFactory(module, userApiServiceProvider);
  }

  public static UserImportAPIUC proxyProvideUserImportAPIUC(
      UseCaseModule instance,
      UserApiService userApiService) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserImportAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
