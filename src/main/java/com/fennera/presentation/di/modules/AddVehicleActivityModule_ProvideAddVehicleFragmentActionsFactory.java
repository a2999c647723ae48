/*
 * Supplies AddVehicleFragmentContract.Actions to Dagger by calling
 * AddVehicleActivityModule.provideAddVehicleFragmentActions. A get() call runs through
 * provideInstance, which takes the current Application and AppDataInteractor from their providers.
 * It then reaches the proxy method, which calls the module and rejects a null result. Nothing is
 * cached here, so whether repeated calls share one object depends only on the module method and
 * the providers.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory implements Factory<AddVehicleFragmentContract.Actions> {
  private final AddVehicleActivityModule module;

  /**
   * The factory stores Provider references rather than resolved values, so every get() queries
   * them again, and constructing the factory builds neither dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory(AddVehicleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override
  public AddVehicleFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, appDataInteractorProvider);
  }

  public static AddVehicleFragmentContract.Actions provideInstance(AddVehicleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    // Java evaluates arguments left to right, so the Application provider is always queried before
    // the AppDataInteractor provider.
    return proxyProvideAddVehicleFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get());
  }

  public static AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory create(AddVehicleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    return new AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider);
  }

  public static AddVehicleFragmentContract.Actions proxyProvideAddVehicleFragmentActions(AddVehicleActivityModule instance, Application application, AppDataInteractor appDataInteractor) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive a null Actions.
    return Preconditions.checkNotNull(instance.provideAddVehicleFragmentActions(application, appDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
