/*
 * Supplies the trip detection fragment's Actions by calling
 * MainActivityModule.provideTripDetectionFragmenActions with the application and the user
 * interactor. get() forwards the stored module and Providers to provideInstance. That method
 * resolves both Providers and hands the values to the static proxy, which calls the module and
 * refuses a null result. Each get() call runs the module method again.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTripDetectionFragmenActionsFactory implements Factory<TripDetectionFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores the references; a null argument is not detected until get() dereferences it.
   */
  public MainActivityModule_ProvideTripDetectionFragmenActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override 
  public TripDetectionFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static TripDetectionFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    // The application Provider is asked before the user interactor Provider. If the first throws,
    // the second and the module call are skipped.
    return proxyProvideTripDetectionFragmenActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static MainActivityModule_ProvideTripDetectionFragmenActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    // Same as the constructor; no Provider is resolved here.
    return new MainActivityModule_ProvideTripDetectionFragmenActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static TripDetectionFragmentContract.Actions proxyProvideTripDetectionFragmenActions(MainActivityModule instance, Application application, UserInteractor userInteractor) {  
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null Actions.
    return Preconditions.checkNotNull(instance.provideTripDetectionFragmenActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
