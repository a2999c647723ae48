/*
 * Builds the WorkHoursFragmentContract.Actions object from the Application, a JobManagerWrap, an
 * AppDataInteractor and a UserInteractor. It does this by calling
 * MainActivityModule.provideWorkHoursFragmentActions. The path is get(), then provideInstance,
 * which resolves the four Providers, then proxyProvideWorkHoursFragmentActions, which calls the
 * module and rejects null. No result is stored, so every get() repeats the whole chain.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.jobs.JobManagerWrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWorkHoursFragmentActionsFactory implements Factory<WorkHoursFragmentContract.Actions> {
  /**
   * Module whose provide method runs on every get(); if it is null, the proxy call throws
   * NullPointerException.
   */
  private final MainActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<JobManagerWrap> jobManagerWrapProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only keeps references; the Providers are not called until get() runs.
   */
  public MainActivityModule_ProvideWorkHoursFragmentActionsFactory(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<JobManagerWrap> jobManagerWrapProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.jobManagerWrapProvider = jobManagerWrapProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WorkHoursFragmentContract.Actions get() {
    // Shares the static path with callers that use provideInstance directly.
    return provideInstance(
        module,
        applicationProvider,
        jobManagerWrapProvider,
        appDataInteractorProvider,
        userInteractorProvider);
  }

  public static WorkHoursFragmentContract.Actions provideInstance(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<JobManagerWrap> jobManagerWrapProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    // Resolves the four dependencies in parameter order at request time; if one Provider throws,
    // the module method is never reached.
    return proxyProvideWorkHoursFragmentActions(
        module,
        applicationProvider.get(),
        jobManagerWrapProvider.get(),
        appDataInteractorProvider.get(),
        userInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it does not validate its arguments.
   */
  public static MainActivityModule_ProvideWorkHoursFragmentActionsFactory create(
      MainActivityModule module,
      Provider<Application> applicationProvider,
      Provider<JobManagerWrap> jobManagerWrapProvider,
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainActivityModule_ProvideWorkHoursFragmentActionsFactory(
        module,
        applicationProvider,
        jobManagerWrapProvider,
        appDataInteractorProvider,
        userInteractorProvider);
  }

  public static WorkHoursFragmentContract.Actions proxyProvideWorkHoursFragmentActions(
      MainActivityModule instance,
      Application application,
      JobManagerWrap jobManagerWrap,
      AppDataInteractor appDataInteractor,
      UserInteractor userInteractor) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of letting null reach the fragment.
    return Preconditions.checkNotNull(
        instance.provideWorkHoursFragmentActions(
            application,
            jobManagerWrap,
            appDataInteractor,
            userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
