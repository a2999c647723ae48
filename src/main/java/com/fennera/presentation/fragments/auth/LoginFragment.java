/*
 * Login screen whose email and password are sent to the injected actions object by the login
 * button or the keyboard's Done action. Other buttons hand navigation to the host: forgot
 * password, and sign up with the current field text. Results return through the View methods:
 * field errors, onUserLoggedIn (logged to Firebase Analytics, then forwarded) and
 * onLegacyUserDetected. Credentials returned by another screen arrive in onActivityResult, wait in
 * mEmail and mPassword, and are copied into the fields at the next onResume. The fragment
 * registers as a back stack listener in onStart and unregisters in onDestroy.
 */
package com.fennera.presentation.fragments.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.activities.BaseActivity;
import com.fennera.presentation.contracts.fragment.LoginFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class LoginFragment extends BaseFragment<LoginFragmentContract.Actions> implements LoginFragmentContract.View, View.OnClickListener, TextView.OnEditorActionListener, OnTouchCallBack, FragmentManager.OnBackStackChangedListener {

    /**
     * Pending values from onActivityResult; null means there is nothing to apply in onResume.
     */
    private String mEmail;
    private String mPassword;
    private int mClickCount = 0;

    @BindView(R.id.login_email_et)
    EditText mEmailEt;
    @BindView(R.id.email_login_btn)
    Button mLoginEmailBtn;
    @BindView(R.id.forgot_password_btn)
    Button mForgotPasswordBtn;
    @BindView(R.id.create_account_btn)
    Button mCreateAccountBtn;
    @BindView(R.id.login_tv)
    TextView mLoginTitleTv;
    @BindView(R.id.login_password_et)
    EditText mPasswordEt;

    /**
     * Holds the host between onAttach and onDetach; onClick, onUserLoggedIn and
     * onLegacyUserDetected use it without a null check, so they require an attached fragment.
     */
    private OnFragmentListener mListener;

    public interface OnFragmentListener {
        void onForgotPassClick();

        void onUserLoggedIn(long userId);

        void onSignUpClick(String email, String password);

        void onLegacyUserDetected(String email, String password);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getAuthActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginFragment.OnFragmentListener) {
            mListener = (LoginFragment.OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getLabel());
        ViewUtils.setUpListener(view, this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoginEmailBtn.setOnClickListener(this);
        mForgotPasswordBtn.setOnClickListener(this);
        mCreateAccountBtn.setOnClickListener(this);
        mLoginTitleTv.setOnClickListener(this);
        mPasswordEt.setOnEditorActionListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ForgotPasswordFragment shows the back button in onCreateView, so starting here hides it
        // again.
        hideToolbarBackButton();
        // onStart can run many times but onDestroy removes the listener only once; removing before
        // adding keeps exactly one registration.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies a stored value into its field once. While mEmail and mPassword are null, the
        // fields keep what they hold.
        if (mEmail != null) {
            mEmailEt.setText(mEmail);
            mEmail = null;
        }
        if (mPassword != null) {
            mPasswordEt.setText(mPassword);
            mPassword = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while the fragment is still attached and
        // getActivity() returns the host.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave any pending values as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only this request code is read; a missing extra yields null, which onResume treats as
        // nothing to apply.
        if (requestCode == AuthActivity.AUTH_FRAGMENTS_REQUEST_CODE) {
            mEmail = data.getStringExtra("email_extra");
            mPassword = data.getStringExtra("password_extra");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mLoginEmailBtn) {
            // Raw text goes to the actions layer, which reports problems through
            // setInvalidEmailError or setEmptyPasswordError.
            getActions().onLoginClick(mEmailEt.getText().toString(), mPasswordEt.getText().toString());
        } else if (view == mForgotPasswordBtn) {
            mListener.onForgotPassClick();
        } else if (view == mCreateAccountBtn) {
            mListener.onSignUpClick(String.valueOf(mEmailEt.getText()), String.valueOf(mPasswordEt.getText()));
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done from the password field hides the keyboard first, then submits just like the login
        // button.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearKeyboardAndFocus();
            getActions().onLoginClick(mEmailEt.getText().toString(), mPasswordEt.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    @Override
    public void onBackStackChanged() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            boolean isLoginFragment = ((BaseActivity) getActivity()).getCurrentFragment() instanceof LoginFragment;
        }
    }

    /**
     * Gives focus to the login button so neither input keeps it after the keyboard is hidden.
     */
    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(this.getActivity());
        mEmailEt.clearFocus();
        mPasswordEt.clearFocus();
        mLoginEmailBtn.requestFocus();
    }

    public String getLabel() {
        return getString(R.string.login_title);
    }

    public void clearPasswordField() {
        // The null check allows a call before onCreateView has bound the field.
        if (mPasswordEt != null) {
            mPasswordEt.setText("");
        }
    }

    @Override
    public void setInvalidEmailError(String errorMsg) {
        mEmailEt.setError(errorMsg);
    }

    @Override
    public void setEmptyPasswordError(String errorMsg) {
        mPasswordEt.setError(errorMsg);
    }

    @Override
    public void onUserLoggedIn(long userId) {
        Bundle params = new Bundle();
        params.putLong("userId", userId);
        // The event is logged before the host is told; getContext() must be non-null, so this runs
        // only while attached.
        FirebaseAnalytics.getInstance(getContext()).logEvent("login", params);
        mListener.onUserLoggedIn(userId);
    }

    @Override
    public void onLegacyUserDetected(String email, String password) {
        mListener.onLegacyUserDetected(email, password);
    }
}
