/*
 * Supplies the trips fragment's Actions by calling MainActivityModule.provideTripsFragmentActions
 * with the application, the user interactor and the trips interactor. get() passes the stored
 * module and Providers to provideInstance. That method resolves the three Providers and hands the
 * values to the static proxy, which invokes the module and rejects a null result. Nothing is kept
 * between calls, so each get() runs the module method afresh.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.TripsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideTripsFragmentActionsFactory implements Factory<TripsFragmentContract.Actions> {
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  /**
   * Stores the module and Providers without resolving or null-checking them; construction touches
   * no dependency.
   */
  public MainActivityModule_ProvideTripsFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override 
  public TripsFragmentContract.Actions get() {  
    // Routes through the static method so the instance and static paths share one implementation.
    return provideInstance(module, applicationProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static TripsFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {  
    // Providers are resolved in the order application, user interactor, trips interactor. An
    // exception from one stops the later ones and the module call.
    return proxyProvideTripsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), tripsInteractorProvider.get());
  }

  public static MainActivityModule_ProvideTripsFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {  
    return new MainActivityModule_ProvideTripsFragmentActionsFactory(module, applicationProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static TripsFragmentContract.Actions proxyProvideTripsFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor, TripsInteractor tripsInteractor) {  
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() either returns a non-null Actions or throws.
    return Preconditions.checkNotNull(instance.provideTripsFragmentActions(application, userInteractor, tripsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
