/*
 * Handles the login form: it validates the email and password, calls the user interactor's login,
 * and routes the outcome to the view. On success the view gets the user id. An error code marking
 * a legacy account hands the entered credentials to the view for import, and any other error goes
 * to a snackbar.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.errors.AppError;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.LoginFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;

public class LoginFragmentPresenter extends BaseViewPresenter<LoginFragmentContract.View> implements LoginFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public LoginFragmentPresenter(Context appContext, UserInteractor userInteractor) {
        super(appContext);
        this.mUserInteractor = userInteractor;
    }

    @Override
    public void onLoginClick(String email, String password) {
        Log.d(TAG, "onLoginClick -> email: " + email);
        String error = validateUserCredentials(email, password);
        if (TextUtils.isEmpty(error)) {
            // Loading is shown only after validation passes, so a validation failure never leaves
            // a spinner up.
            this.mView.showLoading();
            mUserInteractor.login(email, password, user -> {
                Log.d(TAG, "onLoginClick -> Next -> user: " + user);
                ((App) mAppContext).setCrashlyticsInfo(user);
                if (isViewAttached()) {
                    this.mView.hideLoading();
                    this.mView.onUserLoggedIn(user.getId());
                }
            }, throwable -> {
                // Loading is hidden on both outcomes, but only while the view is attached.
                if (isViewAttached()) {
                    mView.hideLoading();
                    // 3001: account is a legacy user that has to be imported
                    if (throwable.getApiError().getErrorCode() == AppError.LEGACY_USER) {
                        // The view receives the same email and password the user typed, not a
                        // message.
                        this.mView.onLegacyUserDetected(email, password);
                    } else {
                        this.mView.showSnackBarError(throwable.getMessage());
                    }
                }
            });
        } else {
            mView.showSnackBarError(error);
        }
    }

    /**
     * The email is checked first. For example, an invalid email with an empty password reports
     * only the email error. A null return means both checks passed.
     */
    private String validateUserCredentials(String email, String password) {
        String errorMessage = null;
        if (!FenneraAppUtils.isValidEmail(email)) {
            errorMessage = mAppContext.getString(R.string.invalid_email);
            if (mView != null) {
                mView.setInvalidEmailError(errorMessage);
            }
        } else if (password.isEmpty()) {
            errorMessage = mAppContext.getString(R.string.incorrect_empty_password);
            if (mView != null) {
                mView.setEmptyPasswordError(errorMessage);
            }
        }
        return errorMessage;
    }
}
