/*
 * Supplies MyGarageFragmentContract.Actions to Dagger through
 * MainActivityModule.provideMyGarageFragmentActions. The factory holds the module and Providers
 * for the Application and AppDataInteractor. get() passes these to provideInstance, which resolves
 * them and calls the proxy, which invokes the module and refuses a null result. No result is
 * cached, so each get() calls the module again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMyGarageFragmentActionsFactory implements Factory<MyGarageFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Unlike most factories here, this one takes an AppDataInteractor and no UserInteractor. The
   * Provider is resolved only when get() runs.
   */
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public MainActivityModule_ProvideMyGarageFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override
  public MyGarageFragmentContract.Actions get() {
    // Shares the static resolution path with direct callers of provideInstance.
    return provideInstance(module, applicationProvider, appDataInteractorProvider);
  }

  public static MyGarageFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    // The Application is resolved before the AppDataInteractor. If either Provider throws, the
    // module is not invoked.
    return proxyProvideMyGarageFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get());
  }

  public static MainActivityModule_ProvideMyGarageFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    return new MainActivityModule_ProvideMyGarageFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider);
  }

  public static MyGarageFragmentContract.Actions proxyProvideMyGarageFragmentActions(
      MainActivityModule instance, Application application, AppDataInteractor appDataInteractor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyGarageFragmentActions(application, appDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
