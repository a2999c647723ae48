/*
 * Supplies UpdateWorkHoursJob. On each get() it resolves a Context and an AppDataInteractor from
 * its providers and passes them to JobModule.provideUpdateWorkHoursJob, which adds the delay the
 * module stored. Nothing is cached here, so each direct get() builds a new job object. create is
 * the static constructor shortcut, and proxyProvideUpdateWorkHoursJob accepts values that are
 * already resolved.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.jobs.UpdateWorkHoursJob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobModule_ProvideUpdateWorkHoursJobFactory
    implements Factory<UpdateWorkHoursJob> {
  private final JobModule module;

  /**
   * Kept as providers so the context and the interactor are looked up per request, not when the
   * factory is constructed.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public JobModule_ProvideUpdateWorkHoursJobFactory(
      JobModule module,
      Provider<Context> appContextProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  @Override
  public UpdateWorkHoursJob get() {
    return provideInstance(module, appContextProvider, appDataInteractorProvider);
  }

  public static UpdateWorkHoursJob provideInstance(
      JobModule module,
      Provider<Context> appContextProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    // The Context is resolved before the interactor; if either provider throws, no job is created.
    return proxyProvideUpdateWorkHoursJob(
        module, appContextProvider.get(), appDataInteractorProvider.get());
  }

  public static JobModule_ProvideUpdateWorkHoursJobFactory create(
      JobModule module,
      Provider<Context> appContextProvider,
      Provider<AppDataInteractor> appDataInteractorProvider) {
    return new JobModule_ProvideUpdateWorkHoursJobFactory(
        module, appContextProvider, appDataInteractorProvider);
  }

  public static UpdateWorkHoursJob proxyProvideUpdateWorkHoursJob(
      JobModule instance, Context appContext, AppDataInteractor appDataInteractor) {
    // A null job returned by the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUpdateWorkHoursJob(appContext, appDataInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
