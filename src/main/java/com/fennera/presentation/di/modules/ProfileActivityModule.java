/*
 * Declares how the profile screen's presenters are built for injection. The activity contract's
 * Actions come from a ProfileActivityPresenter over the Application. The fragment contract's
 * Actions come from a ProfileFragmentPresenter over the Application and a UserInteractor.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.ProfileActivityContract;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.presenters.activity.ProfileActivityPresenter;
import com.fennera.presentation.presenters.fragment.ProfileFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class ProfileActivityModule {
    /**
     * Neither method carries a scope annotation, and each constructs a new presenter, so each
     * injection gets its own object.
     */
    @Provides
    ProfileActivityContract.Actions provideProfileActivityActions(Application app) {
        return new ProfileActivityPresenter(app);
    }

    @Provides
    ProfileFragmentContract.Actions provideProfileFragmentActions(Application app, UserInteractor userInteractor) {
        return new ProfileFragmentPresenter(app, userInteractor);
    }
}
