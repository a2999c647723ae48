/*
 * Presents the business trips list. All dependencies are forwarded unchanged to
 * MainTripsFragmentPresenter, and this class only decides that getTripsProvider returns the
 * business trips provider.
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
import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;

public class BusinessTripsFragmentPresenter extends MainTripsFragmentPresenter<BusinessTripsFragmentContract.View> implements BusinessTripsFragmentContract.Actions {

    public BusinessTripsFragmentPresenter(Context context,
                                          UserInteractor userInteractor,
                                          AppDataInteractor appDataInteractor,
                                          TripsInteractor tripsInteractor,
                                          UnclassifiedTripsProvider unclassifiedTripsProvider,
                                          PersonalTripsProvider personalTripsProvider,
                                          BusinessTripsProvider businessTripsProvider,
                                          AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                          VehiclesProvider vehiclesProvider) {
        // Argument order must match the base constructor exactly, since several parameters share
        // the same interactor and provider family.
        super(context, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
    }

    /**
     * Returns the inherited mBusinessTripsProvider field. Swapping it for another provider would
     * make this screen work on a different set of trips.
     */
    @Override
    public TripsProvider getTripsProvider() {
        return mBusinessTripsProvider;
    }

}
