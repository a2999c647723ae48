/*
 * Reads the trip detection state through the user interactor and shows it on the view while
 * attached.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class TripDetectionFragmentPresenter extends BaseViewPresenter<TripDetectionFragmentContract.View> implements TripDetectionFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public TripDetectionFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        this.mUserInteractor = userInteractor;
    }

    /**
     * A failed read is shown as state 0 rather than as an error, so an attached view gets a state
     * either way.
     */
    @Override
    public void getTripDetectionState() {
        mUserInteractor.getTripDetectionState(state -> {
            if(isViewAttached()) {
                mView.setTripDetectionState(state);
            }
        }, throwable -> {
            if(isViewAttached()) {
                mView.setTripDetectionState(0);
            }
        });
    }
}
