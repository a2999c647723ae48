/*
 * Factory for the add-rule activity presenter: get forwards its module and Application provider to
 * provideInstance, which resolves Application and calls the module's provider method, rejecting a
 * null result. Every get creates a new presenter because no instance is kept.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.presentation.contracts.activity.AddRuleActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRuleActivityModule_ProvideAddRuleActivityActionsFactory implements Factory<AddRuleActivityContract.Actions> {
  private final AddRuleActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the module and provider without resolving anything; work happens only on get.
   */
  public AddRuleActivityModule_ProvideAddRuleActivityActionsFactory(AddRuleActivityModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public AddRuleActivityContract.Actions get() {  
    return provideInstance(module, applicationProvider);
  }

  public static AddRuleActivityContract.Actions provideInstance(AddRuleActivityModule module, Provider<Application> applicationProvider) {  
    return proxyProvideAddRuleActivityActions(module, applicationProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static AddRuleActivityModule_ProvideAddRuleActivityActionsFactory create(AddRuleActivityModule module, Provider<Application> applicationProvider) {  
    return new AddRuleActivityModule_ProvideAddRuleActivityActionsFactory(module, applicationProvider);
  }

  /**
   * A null from provideAddRuleActivityActions raises NullPointerException with the given message
   * instead of being injected.
   */
  public static AddRuleActivityContract.Actions proxyProvideAddRuleActivityActions(AddRuleActivityModule module, Application application) {  
    return Preconditions.checkNotNull(module.provideAddRuleActivityActions(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
