/*
 * Supplies the splash screen's Actions contract by resolving an Application, an AppInteractor and
 * a UserInteractor from their Providers and passing them to
 * SplashActivityModule.provideSplashActivityActions. That method builds a SplashActivityPresenter.
 * get() forwards the stored Providers to provideInstance, which resolves them and calls the proxy.
 * The factory keeps no instance, and the module method is unscoped, so every get() yields a new
 * presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.SplashActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashActivityActionsFactory implements Factory<SplashActivityContract.Actions> {
  private final SplashActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppInteractor> appInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The constructor only stores the module and the Providers. No dependency is resolved until
   * get() or provideInstance runs.
   */
  public SplashActivityModule_ProvideSplashActivityActionsFactory(SplashActivityModule module,
      Provider<Application> applicationProvider, Provider<AppInteractor> appInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SplashActivityContract.Actions get() {
    return provideInstance(module, applicationProvider, appInteractorProvider, userInteractorProvider);
  }

  public static SplashActivityContract.Actions provideInstance(SplashActivityModule module,
      Provider<Application> applicationProvider, Provider<AppInteractor> appInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // The three dependencies are resolved in the order application, app interactor, user
    // interactor, once each per call. An exception from any Provider aborts before a presenter is
    // built.
    return proxyProvideSplashActivityActions(module, applicationProvider.get(), appInteractorProvider.get(), userInteractorProvider.get());
  }

  public static SplashActivityModule_ProvideSplashActivityActionsFactory create(
      SplashActivityModule module, Provider<Application> applicationProvider,
      Provider<AppInteractor> appInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new SplashActivityModule_ProvideSplashActivityActionsFactory(module, applicationProvider, appInteractorProvider, userInteractorProvider);
  }

  public static SplashActivityContract.Actions proxyProvideSplashActivityActions(
      SplashActivityModule instance, Application application, AppInteractor appInteractor,
      UserInteractor userInteractor) {
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideSplashActivityActions(application, appInteractor, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
