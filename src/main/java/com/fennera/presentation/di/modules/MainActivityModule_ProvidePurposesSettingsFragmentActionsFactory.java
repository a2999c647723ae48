/*
 * Supplies the purposes settings fragment's Actions through
 * MainActivityModule.providePurposesSettingsFragmentActions, which takes the application, the user
 * interactor and the app data interactor. get() hands the stored module and Providers to
 * provideInstance. That method resolves the three Providers and passes the values to the static
 * proxy, where the module is called and a null result is refused. No instance is kept between
 * calls.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory implements Factory<PurposesSettingsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  /**
   * Holds the module and Providers as passed; a null here is not detected until get() dereferences
   * it.
   */
  public MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override 
  public PurposesSettingsFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider, appDataInteractorProvider);
  }

  public static PurposesSettingsFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    // Providers are resolved in the order application, user interactor, app data interactor. An
    // exception from one skips the rest and the module call.
    return proxyProvidePurposesSettingsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), appDataInteractorProvider.get());
  }

  public static MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    // Equivalent to the constructor, with the same argument order.
    return new MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory(module, applicationProvider, userInteractorProvider, appDataInteractorProvider);
  }

  public static PurposesSettingsFragmentContract.Actions proxyProvidePurposesSettingsFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor, AppDataInteractor appDataInteractor) {  
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // which keeps the Factory's non-null result.
    return Preconditions.checkNotNull(instance.providePurposesSettingsFragmentActions(application, userInteractor, appDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
