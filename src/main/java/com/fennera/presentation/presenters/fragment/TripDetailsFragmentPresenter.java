/*
 * Fetches the cached locations through the trips interactor and passes them to the view if it is
 * still attached; no error handler is passed, so this presenter does nothing on failure.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class TripDetailsFragmentPresenter extends BaseViewPresenter<TripDetailsFragmentContract.View> implements TripDetailsFragmentContract.Actions {

    private TripsInteractor mTripsInteractor;

    public TripDetailsFragmentPresenter(Context context, TripsInteractor tripsInteractor) {
        super(context);
        this.mTripsInteractor = tripsInteractor;
    }

    @Override
    public void getCachedLocations() {
        mTripsInteractor.getCachedLocations(locationEntities -> {
            if(isViewAttached()) {
                mView.onCachedLocationsReceived(locationEntities);
            }
        });
    }
}
