/*
 * Supplies the add-trip fragment's Actions contract by resolving an Application, an
 * AppDataInteractor, a UserInteractor and a TripsInteractor from their Providers. It passes them
 * to TripActivityModule.provideAddTripFragmentActions, which builds an AddTripFragmentPresenter.
 * get() forwards the stored Providers to provideInstance, which resolves them and calls the proxy
 * that invokes the module. Nothing is cached, so each get() yields a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripActivityModule_ProvideAddTripFragmentActionsFactory implements Factory<AddTripFragmentContract.Actions> {
  private final TripActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  /**
   * The constructor stores the module and four Providers without resolving them, so building the
   * factory does not yet require those dependencies to be constructible.
   */
  public TripActivityModule_ProvideAddTripFragmentActionsFactory(TripActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override
  public AddTripFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, appDataInteractorProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static AddTripFragmentContract.Actions provideInstance(TripActivityModule module,
      Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    // The dependencies are resolved in parameter order: application, app data interactor, user
    // interactor, then trips interactor. Each Provider is queried once per call, and an exception
    // from any of them stops the call before the module runs.
    return proxyProvideAddTripFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get(), userInteractorProvider.get(), tripsInteractorProvider.get());
  }

  /**
   * This builds the factory from a module and Providers in the same order as the constructor, so
   * callers never pass the Providers in a different sequence.
   */
  public static TripActivityModule_ProvideAddTripFragmentActionsFactory create(
      TripActivityModule module, Provider<Application> applicationProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    return new TripActivityModule_ProvideAddTripFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static AddTripFragmentContract.Actions proxyProvideAddTripFragmentActions(
      TripActivityModule instance, Application application, AppDataInteractor appDataInteractor,
      UserInteractor userInteractor, TripsInteractor tripsInteractor) {
    // A null presenter from the module is reported as a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideAddTripFragmentActions(application, appDataInteractor, userInteractor, tripsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
