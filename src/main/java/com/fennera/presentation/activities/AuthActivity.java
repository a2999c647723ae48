/*
 * Runs the sign-in flow, opening on SignUpFragment. As each fragment calls back through its
 * listener, the activity swaps among sign-up, login, forgot-password and legacy-user import. A
 * successful log-in, sign-up or import hands off to MainActivity.start. On creation it also starts
 * ClearDataService, turns trip detection on during the first run, and cancels the new-trip
 * notification.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.AuthActivityContract;
import com.fennera.presentation.fragments.auth.ForgotPasswordFragment;
import com.fennera.presentation.fragments.auth.ImportUserFragment;
import com.fennera.presentation.fragments.auth.LoginFragment;
import com.fennera.presentation.fragments.auth.SignUpFragment;
import com.fennera.presentation.services.ClearDataService;
import com.fennera.presentation.utils.NotificationUtils;

public class AuthActivity extends BaseActivity<AuthActivityContract.Actions> implements AuthActivityContract.View
        , LoginFragment.OnFragmentListener
        , SignUpFragment.OnFragmentListener
        , ForgotPasswordFragment.OnFragmentListener
        , ImportUserFragment.OnFragmentListener {

    /**
     * Request code set on the target-fragment link when switching between sign-up and login.
     */
    public static final int AUTH_FRAGMENTS_REQUEST_CODE = 1001;

    public static final String EMAIL_EXTRA = "email_extra";
    public static final String PASSWORD_EXTRA = "password_extra";

    /**
     * Launches this screen and finishes the caller, so back from here does not return to it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void inject() {
        ((App) getApplication()).getAuthActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseAuthActivityComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Start ClearDataService
        startService(new Intent(this, ClearDataService.class));

        super.onCreate(savedInstanceState);
        setBaseContentView();

        // The first-run flag is cleared right after trip detection is enabled, so this default is
        // applied only once and is not reapplied on later runs.
        if (PreferencesUtils.isAppFirstRun(this)) {
            PreferencesUtils.setTripDetection(this, true);
            PreferencesUtils.setAppFirstRun(this, false);
        }

        // The flow always opens on sign-up with empty email and password; login is reached through
        // onBackToLoginClick.
        setFragment(SignUpFragment.newInstance("", ""));

        NotificationUtils.cancelNewTripNotification(this);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // While a legacy-user import is IN_PROGRESS, back closes the activity. Any other status or
        // fragment uses the base back handling.
        if(fragment != null && fragment instanceof ImportUserFragment){
            String status = PreferencesUtils.getImportStatus(this);
            if(status.equals("IN_PROGRESS")){
                finish();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onForgotPassClick() {
        replaceFragment(ForgotPasswordFragment.newInstance(), true);
    }

    @Override
    public void onSignUpClick(String email, String password) {
        SignUpFragment signUpFragment = SignUpFragment.newInstance(email, password);
        // The current fragment becomes the new fragment's target under
        // AUTH_FRAGMENTS_REQUEST_CODE.
        signUpFragment.setTargetFragment(getCurrentFragment(), AUTH_FRAGMENTS_REQUEST_CODE);
        replaceFragment(signUpFragment, false);
    }

    @Override
    public void onUserLoggedIn(long userId) {
        MainActivity.start(this);
    }

    @Override
    public void onLegacyUserDetected(String email, String password) {
        replaceFragment(ImportUserFragment.newInstance(email, password), true);
    }

    @Override
    public void onBackToLoginClick(String email, String password) {
        LoginFragment loginFragment = LoginFragment.newInstance();
        loginFragment.setTargetFragment(getCurrentFragment(), AUTH_FRAGMENTS_REQUEST_CODE);
        replaceFragment(loginFragment, false);
    }

    @Override
    public void onUserSignedUp(long userId) {
        MainActivity.start(this);
    }

    @Override
    public void onPasswordReset() {
        // Password reset, a failed imported-user login and an import error all go back through
        // onBackPressed, so the IN_PROGRESS check applies to them too.
        onBackPressed();
    }

    @Override
    protected void onReceiveInvalidTokenError() {

    }

    @Override
    public void onUserImported(long userId) {
        MainActivity.start(this);
    }

    @Override
    public void onImportedUserLoginFail() {
        onBackPressed();
    }

    @Override
    public void onImportUserError() {
        onBackPressed();
    }
}
