/*
 * Supplies the rules fragment's Actions by calling MainActivityModule.provideRulesFragmentActions
 * with the application, the app data interactor, the user interactor and the rules provider. get()
 * hands the stored module and four Providers to provideInstance. That method resolves them and
 * passes the values to the static proxy, which invokes the module and refuses a null result. Here
 * the app data interactor comes before the user interactor in every parameter list, matching the
 * module method's signature. Nothing is cached between calls.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.RulesProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.RulesFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRulesFragmentActionsFactory implements Factory<RulesFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RulesProvider> rulesProvider;

  /**
   * Stores the module and Providers without resolving or checking them. The order application, app
   * data interactor, user interactor, rules provider must match create() and the proxy.
   */
  public MainActivityModule_ProvideRulesFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<RulesProvider> rulesProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.rulesProvider = rulesProvider;
  }

  @Override 
  public RulesFragmentContract.Actions get() {  
    // Delegates to the static path so the instance and static entry points share one
    // implementation.
    return provideInstance(module, applicationProvider, appDataInteractorProvider, userInteractorProvider, rulesProvider);
  }

  public static RulesFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<RulesProvider> rulesProvider) {  
    // Providers are resolved left to right: application, app data interactor, user interactor,
    // rules provider. If one throws, the later ones and the module call are skipped.
    return proxyProvideRulesFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get(), userInteractorProvider.get(), rulesProvider.get());
  }

  public static MainActivityModule_ProvideRulesFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<RulesProvider> rulesProvider) {  
    // Equivalent to the constructor with the same parameter order; no Provider is resolved here.
    return new MainActivityModule_ProvideRulesFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider, userInteractorProvider, rulesProvider);
  }

  public static RulesFragmentContract.Actions proxyProvideRulesFragmentActions(MainActivityModule instance, Application application, AppDataInteractor appDataInteractor, UserInteractor userInteractor, RulesProvider rulesProvider) {  
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideRulesFragmentActions(application, appDataInteractor, userInteractor, rulesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
