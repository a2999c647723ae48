/*
 * Gives Dagger a LoginFragmentContract.Actions by delegating to
 * AuthActivityModule.provideLoginFragmentActions. get() hands the module and both providers to
 * provideInstance, which resolves the Application first and then the UserInteractor. The proxy
 * method then calls the module and refuses null. Because the module constructs a new
 * LoginFragmentPresenter each time, no two get() calls share a presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.LoginFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivityModule_ProvideLoginFragmentActionsFactory implements Factory<LoginFragmentContract.Actions> {
  private final AuthActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public AuthActivityModule_ProvideLoginFragmentActionsFactory(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public LoginFragmentContract.Actions get() {
    // get() has no state beyond the final fields set in the constructor, and it repeats the whole
    // provider-and-module sequence on every call.
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static LoginFragmentContract.Actions provideInstance(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return proxyProvideLoginFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static AuthActivityModule_ProvideLoginFragmentActionsFactory create(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AuthActivityModule_ProvideLoginFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static LoginFragmentContract.Actions proxyProvideLoginFragmentActions(AuthActivityModule instance, Application application, UserInteractor userInteractor) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the result is never null.
    return Preconditions.checkNotNull(instance.provideLoginFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
