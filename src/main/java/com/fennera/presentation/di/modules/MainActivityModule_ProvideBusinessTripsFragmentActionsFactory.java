/*
 * Produces BusinessTripsFragmentContract.Actions for Dagger through
 * MainActivityModule.provideBusinessTripsFragmentActions, which receives nine dependencies: the
 * Application, the user, app-data and trips interactors, the unclassified, personal, business and
 * auto-classified trip providers, and the VehiclesProvider. This is the same dependency list the
 * auto-classify factory takes. Construction only stores Providers. get() goes through
 * provideInstance, which resolves them, and then through the proxy, which calls the module and
 * refuses a null. Because nothing is cached, each get() produces whatever the module returns on
 * that call.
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
import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideBusinessTripsFragmentActionsFactory implements Factory<BusinessTripsFragmentContract.Actions> {
  /**
   * The module instance whose provide method builds the Actions. It is used as is, so a null here
   * surfaces only when get() runs.
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  /**
   * Each of the four trip fields below is a Provider whose get() returns a trip-list provider
   * object. The name describes the provided value, not the wrapper.
   */
  private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;

  private final Provider<PersonalTripsProvider> personalTripsProvider;

  private final Provider<BusinessTripsProvider> businessTripsProvider;

  private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  public MainActivityModule_ProvideBusinessTripsFragmentActionsFactory(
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
    // Assignment only. Dependencies stay unresolved until get(), so constructing the factory has
    // no side effects on the dependency graph.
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
  public BusinessTripsFragmentContract.Actions get() {
    // Routes through the static provideInstance, so get() and direct static use share one
    // resolution path.
    return provideInstance(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  public static BusinessTripsFragmentContract.Actions provideInstance(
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
    // Every Provider is resolved on each call, left to right in argument order. If, for example,
    // businessTripsProvider.get() throws, the auto-classified and vehicles Providers are never
    // asked and the module is not called.
    return proxyProvideBusinessTripsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), appDataInteractorProvider.get(), tripsInteractorProvider.get(), unclassifiedTripsProvider.get(), personalTripsProvider.get(), businessTripsProvider.get(), autoClassifiedTripsProvider.get(), vehiclesProvider.get());
  }

  public static MainActivityModule_ProvideBusinessTripsFragmentActionsFactory create(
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
    // Static alternative to the constructor that takes the same ten arguments in the same order.
    return new MainActivityModule_ProvideBusinessTripsFragmentActionsFactory(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  /**
   * Accepts plain values instead of Providers, so it can be called directly once the nine
   * dependencies are in hand.
   */
  public static BusinessTripsFragmentContract.Actions proxyProvideBusinessTripsFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor,
      AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor,
      UnclassifiedTripsProvider unclassifiedTripsProvider,
      PersonalTripsProvider personalTripsProvider, BusinessTripsProvider businessTripsProvider,
      AutoClassifiedTripsProvider autoClassifiedTripsProvider, VehiclesProvider vehiclesProvider) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideBusinessTripsFragmentActions(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
