/*
 * Provides MainActivityContract.Actions to Dagger by calling
 * MainActivityModule.provideMainActivityActions with the Application, a UserInteractor and a
 * TripsInteractor. Construction and create() only record the module and the three Providers. get()
 * routes them through provideInstance, which resolves each one and forwards the values to the
 * proxy method, which calls the module and throws if it returns null. This class keeps no
 * instance, so every get() results in a new call to the module.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.MainActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityActionsFactory implements Factory<MainActivityContract.Actions> {
  /**
   * The module is referenced directly rather than through a Provider; if it is null, the failure
   * appears on the first get().
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Resolved lazily like the other Providers; it is only asked for a TripsInteractor when get()
   * runs.
   */
  private final Provider<TripsInteractor> tripsInteractorProvider;

  public MainActivityModule_ProvideMainActivityActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override
  public MainActivityContract.Actions get() {
    return provideInstance(module, applicationProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static MainActivityContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    // Java evaluates these arguments left to right, so the resolution order is Application, then
    // UserInteractor, then TripsInteractor. A Provider that throws stops the rest.
    return proxyProvideMainActivityActions(module, applicationProvider.get(), userInteractorProvider.get(), tripsInteractorProvider.get());
  }

  public static MainActivityModule_ProvideMainActivityActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider) {
    // Static counterpart of the constructor, with identical argument order.
    return new MainActivityModule_ProvideMainActivityActionsFactory(module, applicationProvider, userInteractorProvider, tripsInteractorProvider);
  }

  public static MainActivityContract.Actions proxyProvideMainActivityActions(
      MainActivityModule instance, Application application, UserInteractor userInteractor,
      TripsInteractor tripsInteractor) {
    // checkNotNull throws a NullPointerException with the given message when the module yields
    // null.
    return Preconditions.checkNotNull(instance.provideMainActivityActions(application, userInteractor, tripsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
