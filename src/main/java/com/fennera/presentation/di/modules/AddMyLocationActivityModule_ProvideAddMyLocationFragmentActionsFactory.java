/*
 * Factory for the add-location fragment presenter. Each get passes the module and both providers
 * to provideInstance, which resolves Application first and UserInteractor second, then calls the
 * module method through a non-null check; nothing is cached, so every call yields a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory implements Factory<AddMyLocationFragmentContract.Actions> {
  private final AddMyLocationActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Provider rather than instance, so the interactor is fetched from the parent graph on every
   * get; whether that returns one shared object depends on its binding there.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory(AddMyLocationActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override 
  public AddMyLocationFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  /**
   * Both dependencies are fetched before the module is invoked, so a failure in either provider
   * surfaces here before any presenter is built.
   */
  public static AddMyLocationFragmentContract.Actions provideInstance(AddMyLocationActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    return proxyProvideAddMyLocationFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory create(AddMyLocationActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {  
    return new AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  /**
   * Static entry taking already-resolved arguments; a null return from
   * provideAddMyLocationFragmentActions becomes a NullPointerException carrying the message below.
   */
  public static AddMyLocationFragmentContract.Actions proxyProvideAddMyLocationFragmentActions(AddMyLocationActivityModule module, Application application, UserInteractor userInteractor) {  
    return Preconditions.checkNotNull(module.provideAddMyLocationFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
