/*
 * Supplies JobManagerWrap and UpdateWorkHoursJob from a JobManager and a delay given when the
 * module is constructed. Both bindings are @Singleton, so each is built at most once per component
 * that uses this module.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.jobs.JobManagerWrap;
import com.fennera.presentation.jobs.UpdateWorkHoursJob;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class JobModule {
	private JobManager mJobManager;
	private long mUpdateWorkHoursDelayMs;

	public JobModule(JobManager jobManager, long updateWorkHoursDelayMs) {
		mJobManager = jobManager;
		mUpdateWorkHoursDelayMs = updateWorkHoursDelayMs;
	}

	@Provides
	@Singleton
	JobManagerWrap provideJobManagerWrap() {
		return new JobManagerWrap(mJobManager);
	}

	@Provides
	@Singleton
	UpdateWorkHoursJob provideUpdateWorkHoursJob(Context appContext, AppDataInteractor appDataInteractor) {
		// Passes the delay fixed at construction; a different delay needs a new module instance.
		return new UpdateWorkHoursJob(appContext, appDataInteractor, mUpdateWorkHoursDelayMs);
	}
}
