/*
 * Gives Dagger an ImportUserFragmentContract.Actions through
 * AuthActivityModule.provideImportUserFragmentActions. A get() call passes the stored module and
 * providers to provideInstance, which fetches an Application and a UserInteractor. The proxy
 * method then invokes the module with them and checks the result for null. The module builds a new
 * ImportUserFragmentPresenter on each call, so every get() returns a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivityModule_ProvideImportUserFragmentActionsFactory implements Factory<ImportUserFragmentContract.Actions> {
  private final AuthActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public AuthActivityModule_ProvideImportUserFragmentActionsFactory(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ImportUserFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  /**
   * provideInstance is static, so code holding a module and the two providers can obtain a
   * presenter without a factory instance. It pulls a value from each provider per call.
   */
  public static ImportUserFragmentContract.Actions provideInstance(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return proxyProvideImportUserFragmentActions(module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static AuthActivityModule_ProvideImportUserFragmentActionsFactory create(AuthActivityModule module, Provider<Application> applicationProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AuthActivityModule_ProvideImportUserFragmentActionsFactory(module, applicationProvider, userInteractorProvider);
  }

  public static ImportUserFragmentContract.Actions proxyProvideImportUserFragmentActions(AuthActivityModule instance, Application application, UserInteractor userInteractor) {
    // A null from provideImportUserFragmentActions makes checkNotNull throw a NullPointerException
    // carrying this message instead of letting null be injected.
    return Preconditions.checkNotNull(instance.provideImportUserFragmentActions(application, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
