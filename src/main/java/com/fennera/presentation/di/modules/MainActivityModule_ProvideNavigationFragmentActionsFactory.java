/*
 * Supplies the navigation fragment's Actions by calling
 * MainActivityModule.provideNavigationFragmentActions with the application, the user interactor
 * and the user provider. get() passes the stored module and three Providers to provideInstance.
 * That method resolves each Provider and hands the values to the static proxy, which calls the
 * module and refuses a null result. Nothing is cached here, so each get() call runs the module
 * method again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.UserProvider;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.NavigationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideNavigationFragmentActionsFactory implements Factory<NavigationFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Only stores the module and Providers; nothing is resolved or null-checked here, so a null
   * argument fails later, when get() dereferences it.
   */
  public MainActivityModule_ProvideNavigationFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<UserProvider> userProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.userProvider = userProvider;
  }

  @Override 
  public NavigationFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider, userProvider);
  }

  public static NavigationFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<UserProvider> userProvider) {  
    // Java evaluates these arguments left to right, so the Providers are asked in the order
    // application, user interactor, user provider. If one throws, the later ones and the module
    // call are skipped.
    return proxyProvideNavigationFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), userProvider.get());
  }

  public static MainActivityModule_ProvideNavigationFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<UserProvider> userProvider) {  
    return new MainActivityModule_ProvideNavigationFragmentActionsFactory(module, applicationProvider, userInteractorProvider, userProvider);
  }

  public static NavigationFragmentContract.Actions proxyProvideNavigationFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor, UserProvider userProvider) {  
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() either yields a non-null Actions or throws.
    return Preconditions.checkNotNull(instance.provideNavigationFragmentActions(application, userInteractor, userProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
