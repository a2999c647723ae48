/*
 * Factory that produces the add-location activity presenter on demand: get hands the stored module
 * and Application provider to provideInstance, which resolves the Application and calls the
 * module's provider method through a null check. No result is cached, so each get builds a fresh
 * presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory implements Factory<AddMyLocationActivityContract.Actions> {
  private final AddMyLocationActivityModule module;

  /**
   * Held as a Provider so Application is looked up at each get, not when the factory is created.
   */
  private final Provider<Application> applicationProvider;

  public AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory(AddMyLocationActivityModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public AddMyLocationActivityContract.Actions get() {  
    return provideInstance(module, applicationProvider);
  }

  public static AddMyLocationActivityContract.Actions provideInstance(AddMyLocationActivityModule module, Provider<Application> applicationProvider) {  
    return proxyProvideAddMyLocationActivityActions(module, applicationProvider.get());
  }

  public static AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory create(AddMyLocationActivityModule module, Provider<Application> applicationProvider) {  
    return new AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null; a non-null
   * presenter passes straight through.
   */
  public static AddMyLocationActivityContract.Actions proxyProvideAddMyLocationActivityActions(AddMyLocationActivityModule module, Application application) {  
    return Preconditions.checkNotNull(module.provideAddMyLocationActivityActions(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
