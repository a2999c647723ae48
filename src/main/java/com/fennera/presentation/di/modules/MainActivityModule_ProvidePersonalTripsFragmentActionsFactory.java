/*
 * Builds the personal trips fragment's Actions from nine dependencies by calling
 * MainActivityModule.providePersonalTripsFragmentActions. get() passes the stored module and nine
 * Providers to provideInstance, which resolves every Provider and hands the values to the static
 * proxy. The proxy invokes the module and refuses a null result. The four trip providers and the
 * vehicles provider are passed through unchanged, next to the application and the three
 * interactors; this class does not combine or filter them. No result is kept between calls, so
 * each get() runs the module method afresh.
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
import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePersonalTripsFragmentActionsFactory implements Factory<PersonalTripsFragmentContract.Actions> {
  /**
   * Supplies the provide method that produces the result. It is dereferenced only in the proxy
   * method, so a null module fails there with a NullPointerException, not at construction.
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<TripsInteractor> tripsInteractorProvider;

  private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;

  private final Provider<PersonalTripsProvider> personalTripsProvider;

  private final Provider<BusinessTripsProvider> businessTripsProvider;

  private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  /**
   * Keeps the ten references exactly as given, in the same order as the module method's parameters
   * after the module itself. Nothing is resolved when the factory is built, so constructing it
   * does not touch any dependency.
   */
  public MainActivityModule_ProvidePersonalTripsFragmentActionsFactory(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider, Provider<VehiclesProvider> vehiclesProvider) {  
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
  public PersonalTripsFragmentContract.Actions get() {  
    // Delegates to the static path so the instance and static entry points share one
    // implementation. Adding or removing a dependency means editing the fields, the constructor,
    // get(), provideInstance, create and the proxy together, keeping the same order in each.
    return provideInstance(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  public static PersonalTripsFragmentContract.Actions provideInstance(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider, Provider<VehiclesProvider> vehiclesProvider) {  
    // Arguments are evaluated left to right, so the Providers are asked in the listed order:
    // application first, then the three interactors, the four trip providers and vehicles last. An
    // exception from any of them stops the later Providers and the module call.
    return proxyProvidePersonalTripsFragmentActions(module, applicationProvider.get(), userInteractorProvider.get(), appDataInteractorProvider.get(), tripsInteractorProvider.get(), unclassifiedTripsProvider.get(), personalTripsProvider.get(), businessTripsProvider.get(), autoClassifiedTripsProvider.get(), vehiclesProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It takes the Providers in the same order and resolves
   * none of them.
   */
  public static MainActivityModule_ProvidePersonalTripsFragmentActionsFactory create(MainActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider, Provider<VehiclesProvider> vehiclesProvider) {  
    return new MainActivityModule_ProvidePersonalTripsFragmentActionsFactory(module, applicationProvider, userInteractorProvider, appDataInteractorProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
  }

  /**
   * Callers that already hold concrete instances can use this directly and skip the Providers.
   * checkNotNull throws NullPointerException with the given message if the module returns null, so
   * no null Actions escapes.
   */
  public static PersonalTripsFragmentContract.Actions proxyProvidePersonalTripsFragmentActions(MainActivityModule instance, Application application, UserInteractor userInteractor, AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor, UnclassifiedTripsProvider unclassifiedTripsProvider, PersonalTripsProvider personalTripsProvider, BusinessTripsProvider businessTripsProvider, AutoClassifiedTripsProvider autoClassifiedTripsProvider, VehiclesProvider vehiclesProvider) {  
    return Preconditions.checkNotNull(instance.providePersonalTripsFragmentActions(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
