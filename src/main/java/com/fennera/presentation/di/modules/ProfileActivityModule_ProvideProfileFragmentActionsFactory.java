/*
 * Supplies ProfileFragmentContract.Actions by taking an Application and a UserInteractor from
 * their providers and handing them to ProfileActivityModule.provideProfileFragmentActions, which
 * wraps both in a new ProfileFragmentPresenter. get() hands off to the static provideInstance.
 * That method resolves the application first and the interactor second, then calls
 * proxyProvideProfileFragmentActions, which null-checks the result. create builds the factory from
 * the module and the two providers. Nothing is cached, so each get() produces a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileActivityModule_ProvideProfileFragmentActionsFactory
    implements Factory<ProfileFragmentContract.Actions> {
  private final ProfileActivityModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on each get(); whether the same interactor is reused depends on how this provider is
   * bound.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public ProfileActivityModule_ProvideProfileFragmentActionsFactory(
      ProfileActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ProfileFragmentContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider);
  }

  public static ProfileFragmentContract.Actions provideInstance(
      ProfileActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return proxyProvideProfileFragmentActions(
        module, applicationProvider.get(), userInteractorProvider.get());
  }

  public static ProfileActivityModule_ProvideProfileFragmentActionsFactory create(
      ProfileActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new ProfileActivityModule_ProvideProfileFragmentActionsFactory(
        module, applicationProvider, userInteractorProvider);
  }

  public static ProfileFragmentContract.Actions proxyProvideProfileFragmentActions(
      ProfileActivityModule instance,
      Application app,
      UserInteractor userInteractor) {
    // A null here becomes a NullPointerException, but the module method returns a freshly
    // constructed presenter.
    return Preconditions.checkNotNull(
        instance.provideProfileFragmentActions(app, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
