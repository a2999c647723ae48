/*
 * Builds AutoClassifyTripsFragmentContract.Actions for Dagger by calling
 * MainActivityModule.provideAutoClassifyTripsFragmentActions with nine dependencies: the
 * Application, three interactors, four trip-list providers and the VehiclesProvider. The
 * constructor and create() only store the module and the nine Providers. get() forwards them to
 * provideInstance, which resolves every Provider and passes the values to the proxy method. The
 * proxy calls the module and turns a null result into an exception. No instance is kept, so each
 * get() asks the module again, and whether results are shared depends on the Providers and the
 * module, not on this class.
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
import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory implements Factory<AutoClassifyTripsFragmentContract.Actions> {
  /**
   * Held directly, not through a Provider. A null module fails only when get() reaches the proxy
   * call, not at construction.
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  /**
   * Unlike the interactor fields, these names lack a Provider suffix of their own. So
   * unclassifiedTripsProvider is a Provider that yields an UnclassifiedTripsProvider, not that
   * object itself, and the same holds for the four fields after it.
   */
  private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;

  private final Provider<PersonalTripsProvider> personalTripsProvider;

  private final Provider<BusinessTripsProvider> businessTripsProvider;

  private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  public MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory(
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
    // The constructor only stores references. No Provider is called and nothing is checked for
    // null at this point.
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
  public AutoClassifyTripsFragmentContract.Actions get() {
    // Delegates to the static provideInstance, so the instance path and the static helpers resolve
    // dependencies in exactly the same way.
    return provideInstance(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  public static AutoClassifyTripsFragmentContract.Actions provideInstance(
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
    // The Providers are resolved in parameter order, from the Application through the
    // VehiclesProvider, because Java evaluates call arguments left to right. A Provider that
    // throws stops every later one and the module call.
    return proxyProvideAutoClassifyTripsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), appDataInteractorProvider.get(), tripsInteractorProvider.get(), unclassifiedTripsProvider.get(), personalTripsProvider.get(), businessTripsProvider.get(), autoClassifiedTripsProvider.get(), vehiclesProvider.get());
  }

  public static MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory create(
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
    // Equivalent to the constructor; it offers a static entry point that returns the factory
    // without using new.
    return new MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  /**
   * Takes already-resolved values, so a caller that holds the nine objects can obtain the Actions
   * without going through any Provider.
   */
  public static AutoClassifyTripsFragmentContract.Actions proxyProvideAutoClassifyTripsFragmentActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor,
      AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor,
      UnclassifiedTripsProvider unclassifiedTripsProvider,
      PersonalTripsProvider personalTripsProvider, BusinessTripsProvider businessTripsProvider,
      AutoClassifiedTripsProvider autoClassifiedTripsProvider, VehiclesProvider vehiclesProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a consumer never gets a null Actions.
    return Preconditions.checkNotNull(instance.provideAutoClassifyTripsFragmentActions(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
