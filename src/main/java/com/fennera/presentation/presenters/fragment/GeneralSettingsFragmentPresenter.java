/*
 * Loads the user's settings into the general settings screen and toggles the weekly report,
 * monthly report and battery saver options through UserInteractor. The update methods pass null as
 * the success callback, so nothing is shown when a change succeeds and only failures reach the
 * default error action.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class GeneralSettingsFragmentPresenter extends BaseViewPresenter<GeneralSettingsFragmentContract.View> implements GeneralSettingsFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public GeneralSettingsFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void getUserSettings() {
        // The view is filled only if it is still attached when the settings arrive.
        mUserInteractor.getUserSettings(settings -> {
            if (isViewAttached()) {
                mView.setSettings(settings);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void updateWeeklyReportSettings(boolean isEnable) {
        mUserInteractor.updateWeeklyReportSettings(isEnable, null, getDefaultOnErrorAction());
    }

    @Override
    public void updateMonthlyReportSettings(boolean isEnable) {
        mUserInteractor.updateMonthlyReportSettings(isEnable, null, getDefaultOnErrorAction());
    }

    @Override
    public void updateBatterySaverSettings(boolean isEnable) {
        mUserInteractor.updateBatterySaverSettings(isEnable, null, getDefaultOnErrorAction());
    }
}
