/*
 * Dagger module that binds the five Actions contracts of the authentication screens to concrete
 * presenters. Every method takes the same Application and UserInteractor and passes them, in that
 * order, to a presenter constructor. None carries a scope annotation, so Dagger runs the method
 * and builds a fresh presenter on each request.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.AuthActivityContract;
import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;
import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;
import com.fennera.presentation.contracts.fragment.LoginFragmentContract;
import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;
import com.fennera.presentation.presenters.activity.AuthActivityPresenter;
import com.fennera.presentation.presenters.fragment.ForgotPasswordFragmentPresenter;
import com.fennera.presentation.presenters.fragment.ImportUserFragmentPresenter;
import com.fennera.presentation.presenters.fragment.LoginFragmentPresenter;
import com.fennera.presentation.presenters.fragment.SignUpFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class AuthActivityModule {
    /**
     * Binds AuthActivityContract.Actions to AuthActivityPresenter. The method name is what
     * AuthActivityModule_ProvideSplashActivityActionsFactory calls, so renaming it means changing
     * that factory too.
     */
    @Provides
    AuthActivityContract.Actions provideSplashActivityActions(Application application, UserInteractor userInteractor){
        return new AuthActivityPresenter(application, userInteractor);
    }

    @Provides
    LoginFragmentContract.Actions provideLoginFragmentActions(Application application, UserInteractor userInteractor){
        return new LoginFragmentPresenter(application, userInteractor);
    }

    @Provides
    SignUpFragmentContract.Actions provideSignUpFragmentActions(Application application, UserInteractor userInteractor){
        return new SignUpFragmentPresenter(application, userInteractor);
    }

    @Provides
    ForgotPasswordFragmentContract.Actions provideForgotPasswordFragmentActions(Application application, UserInteractor userInteractor){
        return new ForgotPasswordFragmentPresenter(application, userInteractor);
    }

    @Provides
    ImportUserFragmentContract.Actions provideImportUserFragmentActions(Application application, UserInteractor userInteractor){
        // A presenter that needs a further dependency needs an extra parameter here, and Dagger
        // must be able to resolve that parameter from a bound type. The paired factory also
        // rejects a null return, so each method must always construct an instance.
        return new ImportUserFragmentPresenter(application, userInteractor);
    }
}
