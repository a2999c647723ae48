/*
 * Supplies JobManagerWrap by passing calls from get() through provideInstance to
 * proxyProvideJobManagerWrap, which calls JobModule.provideJobManagerWrap. The factory itself
 * holds no instance, and each direct get() makes a new wrapper, because the module method always
 * calls new.
 */
package com.fennera.presentation.di.modules;

import com.fennera.presentation.jobs.JobManagerWrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobModule_ProvideJobManagerWrapFactory
    implements Factory<JobManagerWrap> {
  private final JobModule module;

  public JobModule_ProvideJobManagerWrapFactory(JobModule module) {
    this.module = module;
  }

  @Override
  public JobManagerWrap get() {
    return provideInstance(module);
  }

  public static JobManagerWrap provideInstance(JobModule module) {
    return proxyProvideJobManagerWrap(module);
  }

  public static JobModule_ProvideJobManagerWrapFactory create(JobModule module) {
    return new JobModule_ProvideJobManagerWrapFactory(module);
  }

  public static JobManagerWrap proxyProvideJobManagerWrap(JobModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideJobManagerWrap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
