/*
 * Builds the UnclassifiedTripsFragmentContract.Actions object by handing nine dependencies to
 * MainActivityModule.provideUnclassifiedTripsFragmentActions. The constructor, or create, stores
 * the module and one Provider per dependency. get() delegates to provideInstance, which calls each
 * Provider's get() and passes the results to proxyProvideUnclassifiedTripsFragmentActions. That
 * method invokes the module method and rejects a null result. Nothing is cached here, so each
 * get() resolves all nine dependencies again and asks the module for a fresh result, unless the
 * Providers or the module themselves return shared instances.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory implements Factory<UnclassifiedTripsFragmentContract.Actions> {
  /**
   * Module whose provide method runs on every get(); if it is null, the call inside
   * proxyProvideUnclassifiedTripsFragmentActions throws NullPointerException.
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  /**
   * The four trip Providers are resolved separately and passed in the same order as the module
   * method's parameters: unclassified, personal, business, then auto-classified.
   */
  private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;

  private final Provider<PersonalTripsProvider> personalTripsProvider;

  private final Provider<BusinessTripsProvider> businessTripsProvider;

  private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  /**
   * Only stores the Providers and does not call them, so no dependency is created until get()
   * runs.
   */
  public MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider,
      Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
      Provider<PersonalTripsProvider> personalTripsProvider,
      Provider<BusinessTripsProvider> businessTripsProvider,
      Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
      Provider<VehiclesProvider> vehiclesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.tripsInteractorProvider = tripsInteractorProvider;
    this.unclassifiedTripsProvider = unclassifiedTripsProvider;
    this.personalTripsProvider = personalTripsProvider;
    this.businessTripsProvider = businessTripsProvider;
    this.autoClassifiedTripsProvider = autoClassifiedTripsProvider;
    this.vehiclesProvider = vehiclesProvider;
  }

  @Override
  public UnclassifiedTripsFragmentContract.Actions get() {
    // Routes through the static provideInstance, so get() and callers that hold only Providers
    // build the result the same way.
    return provideInstance(
        module,
        applicationProvider,
        userInteractorProvider,
        appDataInteractorProvider,
        tripsInteractorProvider,
        unclassifiedTripsProvider,
        personalTripsProvider,
        businessTripsProvider,
        autoClassifiedTripsProvider,
        vehiclesProvider);
  }

  public static UnclassifiedTripsFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider,
      Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
      Provider<PersonalTripsProvider> personalTripsProvider,
      Provider<BusinessTripsProvider> businessTripsProvider,
      Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
      Provider<VehiclesProvider> vehiclesProvider) {
    // Each Provider.get() runs here, left to right, at the moment of the request; if any one
    // throws, the build stops before the module method is called.
    return proxyProvideUnclassifiedTripsFragmentActions(
        module,
        applicationProvider.get(),
        userInteractorProvider.get(),
        appDataInteractorProvider.get(),
        tripsInteractorProvider.get(),
        unclassifiedTripsProvider.get(),
        personalTripsProvider.get(),
        businessTripsProvider.get(),
        autoClassifiedTripsProvider.get(),
        vehiclesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it performs no checks on its arguments.
   */
  public static MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider,
      Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
      Provider<PersonalTripsProvider> personalTripsProvider,
      Provider<BusinessTripsProvider> businessTripsProvider,
      Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
      Provider<VehiclesProvider> vehiclesProvider) {
    return new MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory(
        module,
        applicationProvider,
        userInteractorProvider,
        appDataInteractorProvider,
        tripsInteractorProvider,
        unclassifiedTripsProvider,
        personalTripsProvider,
        businessTripsProvider,
        autoClassifiedTripsProvider,
        vehiclesProvider);
  }

  public static UnclassifiedTripsFragmentContract.Actions proxyProvideUnclassifiedTripsFragmentActions(
      MainActivityModule instance,
      Application application,
      UserInteractor userInteractor,
      AppDataInteractor appDataInteractor,
      TripsInteractor tripsInteractor,
      UnclassifiedTripsProvider unclassifiedTripsProvider,
      PersonalTripsProvider personalTripsProvider,
      BusinessTripsProvider businessTripsProvider,
      AutoClassifiedTripsProvider autoClassifiedTripsProvider,
      VehiclesProvider vehiclesProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null, so get() never hands back null.
    return Preconditions.checkNotNull(
        instance.provideUnclassifiedTripsFragmentActions(
            application,
            userInteractor,
            appDataInteractor,
            tripsInteractor,
            unclassifiedTripsProvider,
            personalTripsProvider,
            businessTripsProvider,
            autoClassifiedTripsProvider,
            vehiclesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
