/*
 * Gives Dagger the AuthActivityContract.Actions produced by
 * AuthActivityModule.provideSplashActivityActions, which is an AuthActivityPresenter. Each get()
 * passes through provideInstance, which resolves the Application and UserInteractor providers. It
 * then reaches the proxy method, which calls the module and checks for null. The module creates a
 * new presenter each time, so repeated get() calls return different objects.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.AuthActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivityModule_ProvideSplashActivityActionsFactory implements Factory<AuthActivityContract.Actions> {
  private final AuthActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public AuthActivityModule_ProvideSplashActivityActionsFactory(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public AuthActivityContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static AuthActivityContract.Actions provideInstance(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    // Arguments evaluate left to right, so the Application provider is asked first; an exception
    // from it means the UserInteractor provider is never called.
    return proxyProvideSplashActivityActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static AuthActivityModule_ProvideSplashActivityActionsFactory create(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AuthActivityModule_ProvideSplashActivityActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static AuthActivityContract.Actions proxyProvideSplashActivityActions(AuthActivityModule instance, Application application, UserInteractor userInteractor) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSplashActivityActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
