/*
 * Produces the profile fragment's Actions by calling
 * MainActivityModule.provideProfileFragmentActions with the application and the user interactor.
 * get() goes through provideInstance, which resolves both Providers, to the static proxy, which
 * invokes the module and refuses a null result. Every call to get() runs the module method again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProfileFragmentActionsFactory implements Factory<ProfileFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores the references; nothing is checked or resolved until get() runs.
   */
  public MainActivityModule_ProvideProfileFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override 
  public ProfileFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static ProfileFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    // The application Provider is asked before the user interactor Provider, because Java
    // evaluates arguments left to right. If the first throws, the second is never called.
    return proxyProvideProfileFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideProfileFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    return new MainActivityModule_ProvideProfileFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static ProfileFragmentContract.Actions proxyProvideProfileFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor) {  
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideProfileFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
