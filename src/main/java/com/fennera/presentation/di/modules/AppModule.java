package com.fennera.presentation.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the running Application, both as itself and as the app-wide Context.
 */
@Module
public class AppModule {
	private Application mApplication;

	public AppModule(Application application) {
		mApplication = application;
	}

	@Provides
	@Singleton
	Application provideApplication() {
		return mApplication;
	}

	@Provides
	@Singleton
	Context provideContext() {
		return mApplication;
	}
}
