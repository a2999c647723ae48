/*
 * Handles the forgot-password form. The email is first validated locally, and only a valid one is
 * passed to UserInteractor.forgotPassword, with loading shown until it answers. Success shows the
 * returned message in a dialog and calls onPasswordReset; failure shows the error.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;

public class ForgotPasswordFragmentPresenter extends BaseViewPresenter<ForgotPasswordFragmentContract.View> implements ForgotPasswordFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public ForgotPasswordFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void onForgotPasswordClick(String email) {
        String errorMessage = validateUserCredentials(email);
        // validateUserCredentials returns null for a valid email, so an empty or null message
        // means the request can go ahead.
        if (TextUtils.isEmpty(errorMessage)) {
            // This call has no attachment check, so a view is expected to be attached when the
            // click is handled.
            mView.showLoading();
            mUserInteractor.forgotPassword(email, message -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showDialog("", message);
                    mView.onPasswordReset();
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });
        } else {
            mView.showSnackBarError(errorMessage);
        }
    }

    /**
     * For an invalid email it also marks the email field with the same message, so the user sees
     * it both there and in the snackbar.
     */
    private String validateUserCredentials(String email) {
        String errorMessage = null;

        if (!FenneraAppUtils.isValidEmail(email)) {
            errorMessage = mAppContext.getString(R.string.invalid_email);
            if (mView != null) {
                mView.setInvalidEmailError(errorMessage);
            }
        }

        return errorMessage;
    }
}
