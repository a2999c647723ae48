/*
 * Produces RulesAPIUC objects for injection. Each get() obtains a UserApiService and passes it to
 * UseCaseModule.provideRulesAPIUC, refusing a null result. The static helpers can be called
 * directly with a module and either a provider or an already obtained service.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.RulesAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRulesAPIUCFactory
    implements Factory<RulesAPIUC> {
  private final UseCaseModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  public UseCaseModule_ProvideRulesAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public RulesAPIUC get() {
    // Every call runs the module method again; whether callers share one object depends on what
    // provideRulesAPIUC returns.
    return provideInstance(module, userApiServiceProvider);
  }

  public static RulesAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return proxyProvideRulesAPIUC(module, userApiServiceProvider.get());
  }

  public static UseCaseModule_ProvideRulesAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider) {
    return new UseCaseModule_ProvideRulesAPIUCFactory(module, userApiServiceProvider);
  }

  public static RulesAPIUC proxyProvideRulesAPIUC(
      UseCaseModule instance,
      UserApiService userApiService) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRulesAPIUC(userApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
