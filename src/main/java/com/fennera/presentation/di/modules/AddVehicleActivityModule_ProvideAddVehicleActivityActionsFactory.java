/*
 * Factory for the add-vehicle activity presenter: get forwards the stored module and Application
 * provider to provideInstance, which resolves Application and invokes the module's provider method
 * behind a null check. Nothing is cached, so two get calls give two presenters.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory implements Factory<AddVehicleActivityContract.Actions> {
  private final AddVehicleActivityModule module;

  /**
   * Application is resolved at each get rather than at construction.
   */
  private final Provider<Application> applicationProvider;

  public AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory(AddVehicleActivityModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public AddVehicleActivityContract.Actions get() {  
    return provideInstance(module, applicationProvider);
  }

  /**
   * If applicationProvider.get throws, the module method is never reached.
   */
  public static AddVehicleActivityContract.Actions provideInstance(AddVehicleActivityModule module, Provider<Application> applicationProvider) {  
    return proxyProvideAddVehicleActivityActions(module, applicationProvider.get());
  }

  public static AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory create(AddVehicleActivityModule module, Provider<Application> applicationProvider) {  
    return new AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory(module, applicationProvider);
  }

  /**
   * A null from provideAddVehicleActivityActions triggers NullPointerException with this message.
   */
  public static AddVehicleActivityContract.Actions proxyProvideAddVehicleActivityActions(AddVehicleActivityModule module, Application application) {  
    return Preconditions.checkNotNull(module.provideAddVehicleActivityActions(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
