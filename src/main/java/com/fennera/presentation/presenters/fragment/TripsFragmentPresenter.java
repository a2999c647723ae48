/*
 * Loads the trips summary for the filter saved in preferences, together with a currency, and keeps
 * the last summary so the screen can be redrawn without another summary request. A redraw reuses
 * it and fetches only the user settings to derive the currency symbol. Also tells the view when
 * the subscription does not allow auto-classification.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.Summary;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.TripsFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.utilities.StringUtils;

public class TripsFragmentPresenter extends BaseViewPresenter<TripsFragmentContract.View> implements TripsFragmentContract.Actions {

    /**
     * Last loaded summary; it is stored even when the view is detached, so a later
     * getCurrentSummary can reuse it.
     */
    private Summary mSummary;
    private UserInteractor mUserInteractor;
    private TripsInteractor mTripsInteractor;

    public TripsFragmentPresenter(Context context, UserInteractor userInteractor, TripsInteractor tripsInteractor) {
        super(context);
        this.mUserInteractor = userInteractor;
        this.mTripsInteractor = tripsInteractor;
    }

    @Override
    public boolean hasCurrentSummary() {
        return mSummary != null;
    }

    @Override
    public void getSummary() {
        String filterType = PreferencesUtils.getTripSummaryFilterType(mAppContext);
        mTripsInteractor.getTripsSummaryAndCurrency(filterType, biWrapper -> {
            mSummary = biWrapper.getData1();
            if(isViewAttached()) {
                mView.updateTripsStats(biWrapper.getData1(), biWrapper.getData2());
            }
        }, getDefaultOnErrorAction());
    }

    /**
     * With a stored summary, only the settings are fetched and their currency code is turned into
     * a symbol; without one, this falls back to a full getSummary.
     */
    @Override
    public void getCurrentSummary() {
        if(mSummary != null) {
            mUserInteractor.getUserSettings(settings -> {
                String currencySymbol = StringUtils.getCurrencySymbol(settings.getCurrency());
                if(isViewAttached()) {
                    mView.updateTripsStats(mSummary, currencySymbol);
                }
            }, getDefaultOnErrorAction());
        } else {
            getSummary();
        }
    }

    /**
     * A false answer or a failed check disallows the feature; a true answer makes no view call.
     */
    @Override
    public void checkIsAutoclassifyFeatureAllowed() {
        mUserInteractor.checkUserSubscription(subscribed -> {
            if(isViewAttached()) {
                if (!subscribed) {
                    mView.onAutoclassifyFeatureDisallowed();
                }
            }
        }, throwable -> {
            if(isViewAttached()) {
                mView.onAutoclassifyFeatureDisallowed();
            }
        });
    }
}
