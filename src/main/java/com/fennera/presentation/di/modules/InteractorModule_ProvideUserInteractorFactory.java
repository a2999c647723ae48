/*
 * Builds a UserInteractor on each request by holding one Provider per dependency. When get() runs,
 * it pulls a value from every provider and passes them all to
 * InteractorModule.provideUserInteractor. Control runs from get() to provideInstance, which
 * resolves the providers, and then to proxyProvideUserInteractor, which calls the module and
 * rejects a null result. The static create is the shortcut for constructing the factory. Nothing
 * is cached here, so each get() calls the module method again with whatever the providers return
 * at that moment.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.usecaces.api.AuthAPIUC;
import com.fennera.data.usecaces.api.CountriesAPIUC;
import com.fennera.data.usecaces.api.UserAPIUC;
import com.fennera.data.usecaces.api.UserImportAPIUC;
import com.fennera.data.usecaces.api.VehiclesAPIUC;
import com.fennera.data.usecaces.realm.CountriesDBUC;
import com.fennera.data.usecaces.realm.UserDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;
import com.fennera.domain.interactors.interfaces.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so code that holds it as a Provider<UserInteractor> sets off the
 * whole resolution chain by calling get().
 */
public final class InteractorModule_ProvideUserInteractorFactory
    implements Factory<UserInteractor> {
  /**
   * The module instance whose provideUserInteractor does the actual construction; that method is
   * called on this object, not statically.
   */
  private final InteractorModule module;

  /**
   * Dependencies are stored as Providers rather than values, so none is resolved until get(); a
   * provider that fails throws only at request time, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PurposesProvider> purposesProvider;

  private final Provider<AuthAPIUC> authAPIUCProvider;

  private final Provider<UserAPIUC> userAPIUCProvider;

  private final Provider<UserDBUC> userDBUCProvider;

  private final Provider<UserImportAPIUC> userImportAPIUCProvider;

  private final Provider<VehiclesAPIUC> vehiclesAPIUCProvider;

  private final Provider<VehiclesDBUC> vehiclesDBUCProvider;

  private final Provider<WorkHoursDBUC> workHoursDBUCProvider;

  private final Provider<CountriesAPIUC> countriesAPIUCProvider;

  private final Provider<CountriesDBUC> countriesDBUCProvider;

  public InteractorModule_ProvideUserInteractorFactory(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<UserProvider> userProvider,
      Provider<PurposesProvider> purposesProvider,
      Provider<AuthAPIUC> authAPIUCProvider,
      Provider<UserAPIUC> userAPIUCProvider,
      Provider<UserDBUC> userDBUCProvider,
      Provider<UserImportAPIUC> userImportAPIUCProvider,
      Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
      Provider<VehiclesDBUC> vehiclesDBUCProvider,
      Provider<WorkHoursDBUC> workHoursDBUCProvider,
      Provider<CountriesAPIUC> countriesAPIUCProvider,
      Provider<CountriesDBUC> countriesDBUCProvider) {
    // Only stores references; no provider is invoked here, so building the factory touches none of
    // the dependencies.
    this.module = module;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.purposesProvider = purposesProvider;
    this.authAPIUCProvider = authAPIUCProvider;
    this.userAPIUCProvider = userAPIUCProvider;
    this.userDBUCProvider = userDBUCProvider;
    this.userImportAPIUCProvider = userImportAPIUCProvider;
    this.vehiclesAPIUCProvider = vehiclesAPIUCProvider;
    this.vehiclesDBUCProvider = vehiclesDBUCProvider;
    this.workHoursDBUCProvider = workHoursDBUCProvider;
    this.countriesAPIUCProvider = countriesAPIUCProvider;
    this.countriesDBUCProvider = countriesDBUCProvider;
  }

  @Override
  public UserInteractor get() {
    // Delegates to the static path, so callers without a factory instance resolve dependencies in
    // exactly the same way.
    return provideInstance(
        module,
        contextProvider,
        userProvider,
        purposesProvider,
        authAPIUCProvider,
        userAPIUCProvider,
        userDBUCProvider,
        userImportAPIUCProvider,
        vehiclesAPIUCProvider,
        vehiclesDBUCProvider,
        workHoursDBUCProvider,
        countriesAPIUCProvider,
        countriesDBUCProvider);
  }

  public static UserInteractor provideInstance(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<UserProvider> userProvider,
      Provider<PurposesProvider> purposesProvider,
      Provider<AuthAPIUC> authAPIUCProvider,
      Provider<UserAPIUC> userAPIUCProvider,
      Provider<UserDBUC> userDBUCProvider,
      Provider<UserImportAPIUC> userImportAPIUCProvider,
      Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
      Provider<VehiclesDBUC> vehiclesDBUCProvider,
      Provider<WorkHoursDBUC> workHoursDBUCProvider,
      Provider<CountriesAPIUC> countriesAPIUCProvider,
      Provider<CountriesDBUC> countriesDBUCProvider) {
    // Each provider's get() runs once per request, left to right in this order; if one throws, the
    // later ones are never called. The order must match provideUserInteractor's parameters, and
    // because every type in the list is different, a swapped pair fails to compile.
    return proxyProvideUserInteractor(
        module,
        contextProvider.get(),
        userProvider.get(),
        purposesProvider.get(),
        authAPIUCProvider.get(),
        userAPIUCProvider.get(),
        userDBUCProvider.get(),
        userImportAPIUCProvider.get(),
        vehiclesAPIUCProvider.get(),
        vehiclesDBUCProvider.get(),
        workHoursDBUCProvider.get(),
        countriesAPIUCProvider.get(),
        countriesDBUCProvider.get());
  }

  public static InteractorModule_ProvideUserInteractorFactory create(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<UserProvider> userProvider,
      Provider<PurposesProvider> purposesProvider,
      Provider<AuthAPIUC> authAPIUCProvider,
      Provider<UserAPIUC> userAPIUCProvider,
      Provider<UserDBUC> userDBUCProvider,
      Provider<UserImportAPIUC> userImportAPIUCProvider,
      Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
      Provider<VehiclesDBUC> vehiclesDBUCProvider,
      Provider<WorkHoursDBUC> workHoursDBUCProvider,
      Provider<CountriesAPIUC> countriesAPIUCProvider,
      Provider<CountriesDBUC> countriesDBUCProvider) {
    // Equivalent to calling the constructor directly; arguments are passed in the same order as
    // the fields.
    return new InteractorModule_ProvideUserInteractorFactory(
        module,
        contextProvider,
        userProvider,
        purposesProvider,
        authAPIUCProvider,
        userAPIUCProvider,
        userDBUCProvider,
        userImportAPIUCProvider,
        vehiclesAPIUCProvider,
        vehiclesDBUCProvider,
        workHoursDBUCProvider,
        countriesAPIUCProvider,
        countriesDBUCProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so it can be called directly when the
   * dependencies are at hand.
   */
  public static UserInteractor proxyProvideUserInteractor(
      InteractorModule instance,
      Context context,
      UserProvider userProvider,
      PurposesProvider purposesProvider,
      AuthAPIUC authAPIUC,
      UserAPIUC userAPIUC,
      UserDBUC userDBUC,
      UserImportAPIUC userImportAPIUC,
      VehiclesAPIUC vehiclesAPIUC,
      VehiclesDBUC vehiclesDBUC,
      WorkHoursDBUC workHoursDBUC,
      CountriesAPIUC countriesAPIUC,
      CountriesDBUC countriesDBUC) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so get() never hands null to an injection site.
    return Preconditions.checkNotNull(
        instance.provideUserInteractor(
            context,
            userProvider,
            purposesProvider,
            authAPIUC,
            userAPIUC,
            userDBUC,
            userImportAPIUC,
            vehiclesAPIUC,
            vehiclesDBUC,
            workHoursDBUC,
            countriesAPIUC,
            countriesDBUC),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
