/*
 * Supplies the rates settings fragment's Actions by calling
 * MainActivityModule.provideRatesSettingsFragmentActions with the application and the user
 * interactor. get() forwards to provideInstance, which resolves both Providers and passes the
 * values to the static proxy. The proxy calls the module and rejects a null result. Each get()
 * call runs the module method again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRatesSettingsFragmentActionsFactory implements Factory<RatesSettingsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores the references; a null module or Provider fails later, inside get().
   */
  public MainActivityModule_ProvideRatesSettingsFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override 
  public RatesSettingsFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static RatesSettingsFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    // The application Provider is resolved first, then the user interactor Provider. An exception
    // from the first skips the second and the module call.
    return proxyProvideRatesSettingsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideRatesSettingsFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    // Same as the constructor; it resolves no Provider.
    return new MainActivityModule_ProvideRatesSettingsFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static RatesSettingsFragmentContract.Actions proxyProvideRatesSettingsFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor) {  
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideRatesSettingsFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
