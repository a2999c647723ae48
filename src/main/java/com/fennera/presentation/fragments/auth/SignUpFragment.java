/*
 * Shows the sign-up form and pre-fills the email and password handed in through its arguments.
 * Submissions, from the sign-up button or the keyboard's Done action, go to the injected actions
 * object; the back-to-login request goes to the hosting activity. The host must implement
 * OnFragmentListener or onAttach throws, and the listener is dropped in onDetach. Views are bound
 * in onCreateView before onViewCreated wires listeners and fills the fields. When the actions
 * report a finished sign-up, the fragment logs an analytics event and then passes the user id on
 * to the host.
 */
package com.fennera.presentation.fragments.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class SignUpFragment extends BaseFragment<SignUpFragmentContract.Actions>
        implements SignUpFragmentContract.View, View.OnClickListener, TextView.OnEditorActionListener, OnTouchCallBack {

    @BindView(R.id.have_account_btn)
    Button mLoginBtn;
    @BindView(R.id.sign_up_btn)
    Button mSignUpBtn;
    @BindView(R.id.register_email_et)
    EditText mEmailEt;
    @BindView(R.id.register_password_et)
    EditText mPasswordEt;
    private SignUpFragment.OnFragmentListener mListener;

    /**
     * Implemented by the host activity; onBackToLoginClick carries back whatever the user typed so
     * the login screen can show it again.
     */
    public interface OnFragmentListener {
        void onBackToLoginClick(String email, String password);
        void onUserSignedUp(long userId);
    }

    /**
     * The keys must match those read in onViewCreated; a null email or password there turns into
     * an empty field, because the two-argument getString falls back to its default for null values
     * too.
     */
    public static SignUpFragment newInstance(String email, String password) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString("email_extra", email);
        args.putString("password_extra", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        // Assumes the application object is App; its component sets the actions field through the
        // members injector.
        App app = (App) getActivity().getApplication();
        app.getAuthActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignUpFragment.OnFragmentListener) {
            mListener = (SignUpFragment.OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SignUpFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Fills the @BindView fields so onViewCreated can use them.
        ButterKnife.bind(this, view);
        ViewUtils.setUpListener(view, this);
        setToolbarTitle(getLabel());
        showToolbarBackButton();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoginBtn.setOnClickListener(this);
        mSignUpBtn.setOnClickListener(this);
        mPasswordEt.setOnEditorActionListener(this);
        mEmailEt.setText(getArguments().getString("email_extra", ""));
        mPasswordEt.setText(getArguments().getString("password_extra", ""));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Compared by identity against the bound buttons, since this one listener serves both.
        if (view == mSignUpBtn) {
            getActions().onSignUpClick(mEmailEt.getText().toString(), mPasswordEt.getText().toString());
        } else if (view == mLoginBtn) {
            // Hands the current input to the host so it is not lost when switching back to login.
            mListener.onBackToLoginClick(String.valueOf(mEmailEt.getText()),
                    String.valueOf(mPasswordEt.getText()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only Done submits; for any other action this returns false so the system keeps its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearKeyboardAndFocus();
            DisplayUtils.hideKeyboard(getActivity());
            getActions().onSignUpClick(mEmailEt.getText().toString(), mPasswordEt.getText().toString());
            handled = true;
        }
        return handled;
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    /**
     * Focus moves to the sign-up button so neither text field keeps the cursor once the keyboard
     * is gone.
     */
    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
        mEmailEt.clearFocus();
        mPasswordEt.clearFocus();
        mSignUpBtn.requestFocus();
    }

    public String getLabel() {
        return getString(R.string.sign_up);
    }

    @Override
    public void setInvalidEmailError(String message) {
        mEmailEt.setError(message);
    }

    @Override
    public void setInvalidPasswordError(String message) {
        mPasswordEt.setError(message);
    }

    /**
     * Called by the actions once sign-up succeeds; the analytics event is logged before the host
     * is told, so it is sent even if the host then leaves this screen.
     */
    @Override
    public void onUserSignedUp(long userId) {

        //send firebase analytic event
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        FirebaseAnalytics.getInstance(getContext()).logEvent(
                FirebaseAnalytics.Event.SIGN_UP, bundle);

        mListener.onUserSignedUp(userId);
    }
}
