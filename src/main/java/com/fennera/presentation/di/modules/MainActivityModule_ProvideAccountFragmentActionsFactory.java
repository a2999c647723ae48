/*
 * Supplies AccountFragmentContract.Actions. On each get() it resolves the Application and
 * UserInteractor providers and passes them to MainActivityModule.provideAccountFragmentActions.
 * Neither this class nor that method caches, so every get() yields a new AccountFragmentPresenter.
 * create builds the factory, and proxyProvideAccountFragmentActions accepts values that are
 * already resolved.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.AccountFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAccountFragmentActionsFactory
    implements Factory<AccountFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Providers are held unresolved so the application and the interactor are fetched at each
   * request.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public MainActivityModule_ProvideAccountFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public AccountFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static AccountFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // The Application is resolved before the UserInteractor; an exception from either one stops
    // the presenter from being built.
    return proxyProvideAccountFragmentActions(
        module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideAccountFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideAccountFragmentActionsFactory(
        module, applicationProvider, userInteractorProvider);
  }

  public static AccountFragmentContract.Actions proxyProvideAccountFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor) {
    // A null from the module becomes a NullPointerException with this message, so injection sites
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.provideAccountFragmentActions(application, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
