/*
 * Presenter for the account screen. getUserInfo asks the user interactor to fetch and update the
 * user, then puts the user into the view's status text, or puts the error message into a snack
 * bar. Each callback checks that a view is still attached before touching it.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.AccountFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class AccountFragmentPresenter extends BaseViewPresenter<AccountFragmentContract.View>
        implements AccountFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public AccountFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void getUserInfo() {
        mUserInteractor.getAndUpdateUser(user -> {
            Log.d(TAG, "getUserInfo -> user: " + user);
            if (isViewAttached()) mView.updateStatusText(user);
        }, throwable -> {
            if (isViewAttached()) mView.showSnackBarError(throwable.getMessage());
        });
    }
}
