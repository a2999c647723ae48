/*
 * Presenter for the personal-trips tab. All trip behaviour comes from MainTripsFragmentPresenter,
 * and this subclass only decides which trip provider that shared logic works with. The constructor
 * passes every interactor and provider unchanged to the parent, which keeps them in fields such as
 * mPersonalTripsProvider.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.TripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;

/**
 * Controls Personal Trips's logic
 *
 * @see MainTripsFragmentPresenter
 */
public class PersonalTripsFragmentPresenter
        extends MainTripsFragmentPresenter<PersonalTripsFragmentContract.View>
        implements PersonalTripsFragmentContract.Actions {
    public PersonalTripsFragmentPresenter(Context context, UserInteractor userInteractor,
                                          AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor, UnclassifiedTripsProvider unclassifiedTripsProvider,
                                          PersonalTripsProvider personalTripsProvider, BusinessTripsProvider businessTripsProvider,
                                          AutoClassifiedTripsProvider autoClassifiedTripsProvider, VehiclesProvider vehiclesProvider) {
        // The argument order must match the parent constructor. All four trip providers and the
        // vehicles provider are passed up, although this class reads only one of them.
        super(context, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider,
                businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
    }

    @Override
    public TripsProvider getTripsProvider() {
        // Returns the personal-trips provider the constructor handed to the parent, so this tab's
        // shared logic works on that provider's trips.
        return mPersonalTripsProvider;
    }
}
