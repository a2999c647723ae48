/*
 * Backs the admin-access settings screen, where a user can let a second user in by email and
 * choose whether trips are deductible for the admin. Whether the feature is offered depends on the
 * user's subscription. Each change reads the current Settings from UserInteractor, edits one or
 * two fields, and writes the whole object back through updateSettings. If that write fails, the
 * error is shown and getSettings redraws the view from the stored values.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.data.entities.network.Settings;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;

public class AdminAccessFragmentPresenter extends BaseViewPresenter<AdminAccessFragmentContract.View> implements AdminAccessFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public AdminAccessFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void checkIsAdminAccessFeatureAllowed() {
        // Any error while checking the subscription is treated the same as not being subscribed.
        mUserInteractor.checkUserSubscription(isSubscribed -> {
            if (isViewAttached()) {
                if (!isSubscribed) {
                    mView.onAdminAccessFeatureDisallowed();
                } else {
                    mView.onAdminAccessFeatureAllowed();
                }
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.onAdminAccessFeatureDisallowed();
            }
        });
    }

    @Override
    public void getSettings() {
        mUserInteractor.getUserSettings(settings -> {
            if (isViewAttached()) {
                mView.updateView(settings);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void changeAllowSecondUser(boolean isAllowAccess, String email) {
        Logger.d(TAG, "changeAllowSecondUser -> isAllowAccess: " + isAllowAccess + ", email: " + email);

        // By Java precedence this reads !isAllowAccess || (non-empty && valid). Switching access
        // off always goes through and stores whatever email was given, while switching it on needs
        // a valid, non-empty email. Example: (true, "") fails, so the view gets an error and
        // disableAccess; (false, "") saves access off with an empty email.
        if (!isAllowAccess || !email.isEmpty() && FenneraAppUtils.isValidEmail(email)) {

            mUserInteractor.getUserSettings(settings -> {
                settings.setSecondUserAccess(isAllowAccess);
                settings.setAdminEmail(email);
                updateSettings(settings);
            }, getDefaultOnErrorAction());


        } else {
            mView.showSnackBarError(mAppContext.getString(R.string.invalid_email));
            mView.disableAccess();
        }
    }

    @Override
    public void changeTripsForUser(boolean tripsForUser) {
        Logger.d(TAG, "changeTripsForUser -> tripsForUser: " + tripsForUser);

        // Only the deductible-trips flag is changed; every other field is written back as fetched.
        mUserInteractor.getUserSettings(settings -> {
            settings.setAdminDeductibleTrips(tripsForUser);
            updateSettings(settings);
        }, getDefaultOnErrorAction());
    }

    @Override
    public void changeSecondUserEmail(String email) {
        Logger.d(TAG, "changeSecondUserEmail -> email: " + email);

        mUserInteractor.getUserSettings(settings -> {
            // An empty email clears the stored address. An invalid one shows an error and keeps
            // the fetched address, but the settings are still written back in both cases.
            if (!email.isEmpty()) {
                if (FenneraAppUtils.isValidEmail(email)) {
                    settings.setAdminEmail(email);
                } else if (isViewAttached()) {
                    mView.showSnackBarError(mAppContext.getString(R.string.invalid_email));
                }
            } else {
                settings.setAdminEmail("");
            }
            updateSettings(settings);
        }, getDefaultOnErrorAction());
    }

    /**
     * Sends the full Settings object, and success is only logged. On failure, while a view is set,
     * the error is shown and getSettings refetches, so the view matches what is stored again.
     */
    private void updateSettings(Settings settings) {
        Logger.d(TAG, "updateSettings -> settings: " + settings);

        mUserInteractor.updateSettings(settings,
                user -> Log.d(TAG, "updateSettings -> Next ->  user: " + user),
                throwable -> {
                    if (mView != null) {
                        mView.showSnackBarError(throwable.getMessage());
                        getSettings();
                    }
                });
    }
}
