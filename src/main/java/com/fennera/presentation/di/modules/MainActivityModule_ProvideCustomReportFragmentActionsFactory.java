/*
 * Supplies CustomReportFragmentContract.Actions to Dagger by calling
 * MainActivityModule.provideCustomReportFragmentActions with the Application, an AppDataInteractor
 * and a UserInteractor. The constructor and create() just store the module and the three
 * Providers. get() hands them to provideInstance, which resolves them and passes the values to the
 * proxy method, which invokes the module and rejects a null result. A fresh call to the module
 * happens on every get().
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideCustomReportFragmentActionsFactory implements Factory<CustomReportFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Here the AppDataInteractor comes before the UserInteractor, and every method in this class
   * keeps that order. Because the two types differ, a swapped call site fails to compile rather
   * than mixing them up.
   */
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainActivityModule_ProvideCustomReportFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Only stores references; no Provider is invoked during construction.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CustomReportFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, appDataInteractorProvider, userInteractorProvider);
  }

  public static CustomReportFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Arguments resolve left to right: the Application, then the AppDataInteractor, then the
    // UserInteractor. A throwing Provider prevents the later ones and the module call.
    return proxyProvideCustomReportFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideCustomReportFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideCustomReportFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider, userInteractorProvider);
  }

  public static CustomReportFragmentContract.Actions proxyProvideCustomReportFragmentActions(
      MainActivityModule instance, Application application, AppDataInteractor appDataInteractor,
      UserInteractor userInteractor) {
    // checkNotNull converts a null from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCustomReportFragmentActions(application, appDataInteractor, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
