/*
 * Factory for the add-rule fragment presenter. get passes the module and two providers to
 * provideInstance, which fetches Application then AppDataInteractor and feeds both to the module's
 * provider method behind a null check. No result is held, so repeated get calls yield distinct
 * presenters.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory implements Factory<AddRuleFragmentContract.Actions> {
  private final AddRuleActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved lazily on each get; whether the parent graph returns the same interactor every time
   * depends on how it binds AppDataInteractor.
   */
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory(AddRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override 
  public AddRuleFragmentContract.Actions get() {  
    return provideInstance(module, applicationProvider, appDataInteractorProvider);
  }

  /**
   * Both values are fetched before the module runs, so a failing provider stops the call before
   * any presenter exists.
   */
  public static AddRuleFragmentContract.Actions provideInstance(AddRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    return proxyProvideAddRuleFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get());
  }

  public static AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory create(AddRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {  
    return new AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider);
  }

  /**
   * Calls the module directly with ready values; if provideAddRuleFragmentActions returns null a
   * NullPointerException with this message is thrown.
   */
  public static AddRuleFragmentContract.Actions proxyProvideAddRuleFragmentActions(AddRuleActivityModule module, Application application, AppDataInteractor appDataInteractor) {  
    return Preconditions.checkNotNull(module.provideAddRuleFragmentActions(application, appDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
