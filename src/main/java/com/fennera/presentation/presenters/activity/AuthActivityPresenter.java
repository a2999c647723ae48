/*
 * Presenter for the auth screen that stores the user interactor it is given and otherwise relies
 * on the base class for view tracking and the default error action.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.AuthActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class AuthActivityPresenter extends BaseViewPresenter<AuthActivityContract.View> implements AuthActivityContract.Actions {

    private UserInteractor mUserInteractor;

    public AuthActivityPresenter(Context context, UserInteractor userInteractor) {
        super(context);

        mUserInteractor = userInteractor;
    }
}
