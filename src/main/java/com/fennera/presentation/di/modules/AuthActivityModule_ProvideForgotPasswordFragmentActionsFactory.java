/*
 * Gives Dagger a ForgotPasswordFragmentContract.Actions by calling
 * AuthActivityModule.provideForgotPasswordFragmentActions. A get() call goes through
 * provideInstance, which resolves the Application and UserInteractor providers. It then reaches
 * the proxy method, which invokes the module and refuses a null result. That module method
 * constructs a new ForgotPasswordFragmentPresenter each time, so every get() yields a separate
 * presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory implements Factory<ForgotPasswordFragmentContract.Actions> {
  private final AuthActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The interactor is not fetched until get() runs, so creating this factory does not by itself
   * obtain a UserInteractor.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ForgotPasswordFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static ForgotPasswordFragmentContract.Actions provideInstance(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return proxyProvideForgotPasswordFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same three arguments and stores them
   * without any null checks.
   */
  public static AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory create(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static ForgotPasswordFragmentContract.Actions proxyProvideForgotPasswordFragmentActions(AuthActivityModule instance, Application application, UserInteractor userInteractor) {
    return Preconditions.checkNotNull(instance.provideForgotPasswordFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
