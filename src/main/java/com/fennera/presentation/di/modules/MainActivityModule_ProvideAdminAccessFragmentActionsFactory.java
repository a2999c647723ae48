/*
 * Supplies AdminAccessFragmentContract.Actions objects to Dagger by delegating to
 * MainActivityModule.provideAdminAccessFragmentActions. The constructor and create() only store
 * the module and two Providers. get() passes them to provideInstance, which resolves the
 * Application and UserInteractor and hands them to the proxy method, which calls the module and
 * rejects a null result. Nothing is cached here, so every get() calls the module again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAdminAccessFragmentActionsFactory implements Factory<AdminAccessFragmentContract.Actions> {
  private final MainActivityModule module;

  /**
   * Kept as a Provider rather than a value, so the Application is looked up only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainActivityModule_ProvideAdminAccessFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public AdminAccessFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static AdminAccessFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Java evaluates arguments left to right, so the Application is resolved before the
    // UserInteractor. If either Provider throws, the module method is never reached.
    return proxyProvideAdminAccessFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideAdminAccessFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideAdminAccessFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static AdminAccessFragmentContract.Actions proxyProvideAdminAccessFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never receive a null Actions.
    return Preconditions.checkNotNull(instance.provideAdminAccessFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
