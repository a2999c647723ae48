/*
 * Presents the auto-classified trips list. Every constructor argument goes straight to
 * MainTripsFragmentPresenter. The only behaviour this class adds is choosing which trip provider
 * getTripsProvider returns.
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
import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;

public class AutoClassifyTripsFragmentPresenter extends MainTripsFragmentPresenter<AutoClassifyTripsFragmentContract.View> implements AutoClassifyTripsFragmentContract.Actions {

    /**
     * Takes the full set of interactors and providers in the order the base constructor expects,
     * although only the auto-classified provider is picked out here.
     */
    public AutoClassifyTripsFragmentPresenter(Context context,
                                              UserInteractor userInteractor,
                                              AppDataInteractor appDataInteractor,
                                              TripsInteractor tripsInteractor,
                                              UnclassifiedTripsProvider unclassifiedTripsProvider,
                                              PersonalTripsProvider personalTripsProvider,
                                              BusinessTripsProvider businessTripsProvider,
                                              AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                              VehiclesProvider vehiclesProvider) {
        super(context, userInteractor, appDataInteractor, tripsInteractor,
                unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider,
                autoClassifiedTripsProvider, vehiclesProvider);
    }

    /**
     * Returns the inherited mAutoClassifiedTripsProvider field. Returning a different provider
     * here changes which trips this screen works on.
     */
    @Override
    public TripsProvider getTripsProvider() {
        return mAutoClassifiedTripsProvider;
    }

}
