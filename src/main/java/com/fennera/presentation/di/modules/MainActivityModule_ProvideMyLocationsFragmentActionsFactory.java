/*
 * Supplies MyLocationsFragmentContract.Actions to Dagger by calling
 * MainActivityModule.provideMyLocationsFragmentActions with the Application and a UserInteractor.
 * The constructor and create() only store references. get() passes the Providers to
 * provideInstance, which resolves them and hands the values to the proxy method, which calls the
 * module and rejects a null result. Each get() leads to a fresh module call.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMyLocationsFragmentActionsFactory implements Factory<MyLocationsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * A Provider rather than a value, so the UserInteractor is fetched at each get() and not at
   * construction.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public MainActivityModule_ProvideMyLocationsFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MyLocationsFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static MyLocationsFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Arguments resolve left to right, so the Application comes first. A throwing Provider
    // prevents the module call.
    return proxyProvideMyLocationsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideMyLocationsFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideMyLocationsFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static MyLocationsFragmentContract.Actions proxyProvideMyLocationsFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyLocationsFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
