/*
 * Supplies GeneralSettingsFragmentContract.Actions to Dagger via
 * MainActivityModule.provideGeneralSettingsFragmentActions. The factory stores the module plus
 * Providers for the Application and UserInteractor. get() passes them to provideInstance, which
 * resolves them and calls the proxy, which invokes the module and rejects a null. Nothing is
 * cached between calls.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory implements Factory<GeneralSettingsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Stored as a Provider, so the UserInteractor is obtained anew on each get() call rather than
   * once at construction.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public GeneralSettingsFragmentContract.Actions get() {
    // Delegates to the static path, so instance and static use behave identically.
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static GeneralSettingsFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // The Application is resolved first and the UserInteractor second. An exception from either
    // stops the module call.
    return proxyProvideGeneralSettingsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static GeneralSettingsFragmentContract.Actions proxyProvideGeneralSettingsFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor) {
    // A null from the module causes a NullPointerException with this message rather than a null
    // being returned.
    return Preconditions.checkNotNull(instance.provideGeneralSettingsFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
