/*
 * Gives Dagger a SignUpFragmentContract.Actions by calling
 * AuthActivityModule.provideSignUpFragmentActions. Each get() runs provideInstance, which takes
 * the current Application and UserInteractor from their providers. It then runs the proxy method,
 * which passes them to the module and rejects a null result. The module creates a new
 * SignUpFragmentPresenter per call, so each get() returns a separate instance.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivityModule_ProvideSignUpFragmentActionsFactory implements Factory<SignUpFragmentContract.Actions> {
  private final AuthActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Holding the Provider instead of a UserInteractor defers lookup to get(); whatever scope the
   * bound interactor has decides whether successive calls see the same object.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public AuthActivityModule_ProvideSignUpFragmentActionsFactory(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SignUpFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static SignUpFragmentContract.Actions provideInstance(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return proxyProvideSignUpFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static AuthActivityModule_ProvideSignUpFragmentActionsFactory create(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AuthActivityModule_ProvideSignUpFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static SignUpFragmentContract.Actions proxyProvideSignUpFragmentActions(AuthActivityModule instance, Application application, UserInteractor userInteractor) {
    // The module method's result passes through checkNotNull, which throws NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideSignUpFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
