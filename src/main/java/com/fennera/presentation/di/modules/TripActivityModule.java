/*
 * Binds the trip screen's activity contract and three fragment contracts to their presenters.
 * Every presenter takes the Application and a TripsInteractor, so these screens all work against
 * the same kind of trips logic. The activity presenter also receives four trips providers:
 * unclassified, personal, business and auto-classified. The fragment presenters receive
 * AppDataInteractor and UserInteractor as their needs require. No method carries a scope
 * annotation, so each request builds a new presenter.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.TripActivityContract;
import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;
import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract;
import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;
import com.fennera.presentation.presenters.activity.TripActivityPresenter;
import com.fennera.presentation.presenters.fragment.AddTripFragmentPresenter;
import com.fennera.presentation.presenters.fragment.MoreOptionsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.TripDetailsFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class TripActivityModule {
    /**
     * The activity presenter needs six dependencies. The four trips providers are passed in a
     * fixed order, unclassified, personal, business and auto-classified, which must match the
     * TripActivityPresenter constructor.
     */
    @Provides
    TripActivityContract.Actions provideTripActivityActions(Application application,
                                                            TripsInteractor tripsInteractor,
                                                            UnclassifiedTripsProvider unclassifiedTripsProvider,
                                                            PersonalTripsProvider personalTripsProvider,
                                                            BusinessTripsProvider businessTripsProvider,
                                                            AutoClassifiedTripsProvider autoClassifiedTripsProvider) {
        return new TripActivityPresenter(application, tripsInteractor,
                unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider);
    }

    /**
     * The trip details fragment needs only the Application and the TripsInteractor.
     */
    @Provides
    TripDetailsFragmentContract.Actions provideTripDetailsFragmentActions(Application application,
                                                                          TripsInteractor tripsInteractor) {
        return new TripDetailsFragmentPresenter(application, tripsInteractor);
    }

    /**
     * The more-options fragment additionally receives AppDataInteractor, placed before the
     * TripsInteractor in the presenter's constructor.
     */
    @Provides
    MoreOptionsFragmentContract.Actions provideMoreOptionsFragmentActions(Application application,
                                                                          AppDataInteractor appDataInteractor,
                                                                          TripsInteractor tripsInteractor) {
        return new MoreOptionsFragmentPresenter(application, appDataInteractor, tripsInteractor);
    }

    /**
     * Of these presenters, the add-trip presenter alone takes a UserInteractor. It is passed
     * between the AppDataInteractor and the TripsInteractor, matching the AddTripFragmentPresenter
     * constructor order.
     */
    @Provides
    AddTripFragmentContract.Actions provideAddTripFragmentActions(Application application,
                                                                  AppDataInteractor appDataInteractor,
                                                                  UserInteractor userInteractor,
                                                                  TripsInteractor tripsInteractor) {
        return new AddTripFragmentPresenter(application, appDataInteractor, userInteractor, tripsInteractor);
    }
}
