/*
 * Turns an email and password from the sign-up screen into a sign-up request. Input is validated
 * first: a failure marks the field on the view and shows the message as a snackbar, and a pass
 * builds the credentials and sends them through the user interactor. The result hides loading and
 * either hands the new user id to the view or shows the error, but only while the view is
 * attached.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.CountryCodes;
import com.fennera.presentation.utils.FenneraAppUtils;

public class SignUpFragmentPresenter extends BaseViewPresenter<SignUpFragmentContract.View> implements SignUpFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public SignUpFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        this.mUserInteractor = userInteractor;
    }

    /**
     * === Action methods ===
     */

    @Override
    public void onSignUpClick(String email, String password) {
        // A null or empty result means every check passed.
        String error = validateUserCredentials(email, password);
        if(TextUtils.isEmpty(error)) {
            mView.showLoading();

            CredentialsSignUp credentials = new CredentialsSignUp();
            credentials.setEmail(email);
            // The name is the text before the first @ sign, so an address whose local part is abc
            // gives the name abc.
            credentials.setName(email.substring(0, email.indexOf("@")));
            credentials.setCountryCode(CountryCodes.getCountryCode(mAppContext));
            credentials.setPassword(password);
            // The confirmation copies the password because only one password reaches this method.
            credentials.setPasswordConfirmation(password);
            // If the package lookup fails, the stack trace is printed and the request goes out
            // without an app version.
            try {
                PackageInfo pinfo = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(), 0);
                credentials.setAppVersion(pinfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            credentials.setMobileOS("Android");

            mUserInteractor.signUp(credentials, user -> {
                Log.d(TAG, "signUp -> Next -> user: " + user);
                if(isViewAttached()) {
                    mView.hideLoading();
                    mView.onUserSignedUp(user.getId());
                }
            }, throwable -> {
                if(isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });
        } else {
            mView.showSnackBarError(error);
        }
    }

    /**
     * === End Action methods ===
     */

    private String validateUserCredentials(String email, String password) {
        String error = null;
        if (!FenneraAppUtils.isValidEmail(email)) {
            error =  mAppContext.getString(R.string.invalid_email);
            if (mView != null)
                mView.setInvalidEmailError(error);
        } else if (password.contains(" ")) {
            error =  mAppContext.getString(R.string.invalid_password_whitespace);
            if (mView != null)
                mView.setInvalidPasswordError(error);
        } else if (!FenneraAppUtils.isLegalPassword(password)) {
            error =  mAppContext.getString(R.string.invalid_password_chars);
            if (mView != null)
                mView.setInvalidPasswordError(error);
        } else if (password.length() < Constants.PASSWORD_LENGTH) {
            error =  mAppContext.getString(R.string.pass_length_error);
            if (mView != null)
                mView.setInvalidPasswordError(error);
        }
        return  error;
    }
}
