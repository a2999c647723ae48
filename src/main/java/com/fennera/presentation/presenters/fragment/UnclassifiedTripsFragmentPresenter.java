/*
 * Specialises the shared trips-list presenter for unclassified trips by forwarding every
 * dependency unchanged to the parent and answering the parent's provider hook with the
 * unclassified provider.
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
import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;

public class UnclassifiedTripsFragmentPresenter extends MainTripsFragmentPresenter<UnclassifiedTripsFragmentContract.View> implements UnclassifiedTripsFragmentContract.Actions {

    public UnclassifiedTripsFragmentPresenter(Context context,
                                              UserInteractor userInteractor,
                                              AppDataInteractor appDataInteractor,
                                              TripsInteractor tripsInteractor,
                                              UnclassifiedTripsProvider unclassifiedTripsProvider,
                                              PersonalTripsProvider personalTripsProvider,
                                              BusinessTripsProvider businessTripsProvider,
                                              AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                              VehiclesProvider vehiclesProvider) {
        // All four trip providers and the vehicles provider are handed up, not only the
        // unclassified one; the parent holds them, and mUnclassifiedTripsProvider is read back
        // below.
        super(context, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider,
                personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
    }

    /**
     * Choosing this provider is the only behaviour this class adds to its parent.
     */
    @Override
    public TripsProvider getTripsProvider() {
        return mUnclassifiedTripsProvider;
    }

}
