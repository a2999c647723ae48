/*
 * Binds the splash screen's Actions contract to a SplashActivityPresenter built from the
 * Application and the app and user interactors. The method has no scope annotation, so each
 * request gets a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.SplashActivityContract;
import com.fennera.presentation.presenters.activity.SplashActivityPresenter;

import dagger.Provides;

@dagger.Module
public class SplashActivityModule {
    @Provides
    SplashActivityContract.Actions provideSplashActivityActions(
            Application application,
            AppInteractor appInteractor,
            UserInteractor userInteractor) {
        return new SplashActivityPresenter(application, appInteractor, userInteractor);
    }
}
