/*
 * Supplies ProfileActivityContract.Actions for injection by taking the Application from its
 * provider and calling ProfileActivityModule.provideProfileActivityActions, which builds a new
 * ProfileActivityPresenter. get() hands off to the static provideInstance, which resolves the
 * provider and passes the value to proxyProvideProfileActivityActions. create builds the factory.
 * Because the module method constructs a fresh presenter, each get() yields a distinct object.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.presentation.contracts.activity.ProfileActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileActivityModule_ProvideProfileActivityActionsFactory
    implements Factory<ProfileActivityContract.Actions> {
  private final ProfileActivityModule module;

  private final Provider<Application> applicationProvider;

  public ProfileActivityModule_ProvideProfileActivityActionsFactory(
      ProfileActivityModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileActivityContract.Actions get() {
    return provideInstance(module, applicationProvider);
  }

  public static ProfileActivityContract.Actions provideInstance(
      ProfileActivityModule module, Provider<Application> applicationProvider) {
    return proxyProvideProfileActivityActions(module, applicationProvider.get());
  }

  public static ProfileActivityModule_ProvideProfileActivityActionsFactory create(
      ProfileActivityModule module, Provider<Application> applicationProvider) {
    return new ProfileActivityModule_ProvideProfileActivityActionsFactory(module, applicationProvider);
  }

  public static ProfileActivityContract.Actions proxyProvideProfileActivityActions(
      ProfileActivityModule instance, Application app) {
    // On a null result this throws NullPointerException with this message. The module method shown
    // returns a newly constructed presenter, which is never null.
    return Preconditions.checkNotNull(
        instance.provideProfileActivityActions(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
