/*
 * Supplies ChangeRuleActivityContract.Actions to Dagger by calling
 * ChangeRuleActivityModule.provideChangeRuleActivityActions. A get() call reaches provideInstance,
 * which resolves the Application and the AppDataInteractor providers in that order. The proxy
 * method then invokes the module with those values and rejects a null result. The factory caches
 * nothing, so whether repeated calls share an object is decided by the module method and the two
 * providers alone.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory implements Factory<ChangeRuleActivityContract.Actions> {
  private final ChangeRuleActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Only the Provider is kept, so the AppDataInteractor is obtained lazily on each get() rather
   * than when the factory is built.
   */
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory(ChangeRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override
  public ChangeRuleActivityContract.Actions get() {
    return provideInstance(module, applicationProvider, appDataInteractorProvider);
  }

  public static ChangeRuleActivityContract.Actions provideInstance(ChangeRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    // Because provideInstance is static and takes explicit arguments, it can be called without a
    // factory instance; each call queries both providers once.
    return proxyProvideChangeRuleActivityActions(module, applicationProvider.get(), appDataInteractorProvider.get());
  }

  public static ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory create(ChangeRuleActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider) {
    return new ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory(module, applicationProvider, appDataInteractorProvider);
  }

  public static ChangeRuleActivityContract.Actions proxyProvideChangeRuleActivityActions(ChangeRuleActivityModule instance, Application application, AppDataInteractor appDataInteractor) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers of get() never see null.
    return Preconditions.checkNotNull(instance.provideChangeRuleActivityActions(application, appDataInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
