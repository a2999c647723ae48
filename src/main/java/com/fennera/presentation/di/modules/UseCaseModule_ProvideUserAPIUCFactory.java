/*
 * Builds a UserAPIUC from two services, UserApiService and UserApiServiceSerializeNulls, each
 * taken from its own provider on every get(). Both services go to UseCaseModule.provideUserAPIUC
 * in that order, and a null result is rejected. The constructor, create, provideInstance and the
 * proxy all take the providers or services in that same order.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.services.api.UserApiServiceSerializeNulls;
import com.fennera.data.usecaces.api.UserAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUserAPIUCFactory
    implements Factory<UserAPIUC> {
  private final UseCaseModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  /**
   * A separate provider for the second service; it is queried alongside the first on each get().
   */
  private final Provider<UserApiServiceSerializeNulls> userApiServiceSerializeNullsProvider;

  public UseCaseModule_ProvideUserAPIUCFactory(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserApiServiceSerializeNulls> userApiServiceSerializeNullsProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
    this.userApiServiceSerializeNullsProvider = userApiServiceSerializeNullsProvider;
  }

  @Override
  public UserAPIUC get() {
    return provideInstance(module, userApiServiceProvider, userApiServiceSerializeNullsProvider);
  }

  public static UserAPIUC provideInstance(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserApiServiceSerializeNulls> userApiServiceSerializeNullsProvider) {
    // Java evaluates arguments left to right, so userApiServiceProvider.get() runs before
    // userApiServiceSerializeNullsProvider.get(). If the first call throws, the second is never
    // made.
    return proxyProvideUserAPIUC(module, userApiServiceProvider.get(), userApiServiceSerializeNullsProvider.get());
  }

  public static UseCaseModule_ProvideUserAPIUCFactory create(
      UseCaseModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserApiServiceSerializeNulls> userApiServiceSerializeNullsProvider) {
    // Argument order must match the constructor; the two providers have different types, so
    // swapping them would not compile.
    return new UseCaseModule_ProvideUserAPIUCFactory(module, userApiServiceProvider, userApiServiceSerializeNullsProvider);
  }

  public static UserAPIUC proxyProvideUserAPIUC(
      UseCaseModule instance,
      UserApiService userApiService,
      UserApiServiceSerializeNulls userApiServiceSerializeNulls) {
    // Throws a NullPointerException with this message if provideUserAPIUC returns null.
    return Preconditions.checkNotNull(
        instance.provideUserAPIUC(userApiService, userApiServiceSerializeNulls),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
