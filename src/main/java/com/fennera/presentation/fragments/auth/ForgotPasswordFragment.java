/*
 * Shows an email field and a button for requesting a password reset, and passes the typed email to
 * the injected actions object when the button is tapped or the keyboard's Done action fires. The
 * host activity must implement OnFragmentListener, which onAttach checks. The host hears
 * onPasswordReset when the actions layer calls that method on this view. Validation errors come
 * back through setInvalidEmailError, which marks the email field. Touches reported through
 * OnTouchCallBack hide the keyboard and move focus to the button.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordFragmentContract.Actions> implements ForgotPasswordFragmentContract.View, View.OnClickListener, TextView.OnEditorActionListener, OnTouchCallBack {

    @BindView(R.id.refresh_pass_email_et)
    EditText mEmailEt;
    @BindView(R.id.forgot_password_btn)
    Button mForgotPasswordBtn;

    /**
     * Set in onAttach and cleared in onDetach, so it holds the host only while the fragment is
     * attached.
     */
    private OnFragmentListener mListener;

    public interface OnFragmentListener {
        void onPasswordReset();

    }

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    /**
     * Fills the actions object from the auth activity component; getActivity() must be non-null
     * here, so this only works while attached.
     */
    @Override
    protected void inject() {
        ((App)getActivity().getApplication()).getAuthActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails here at attach time, not at the first callback.
        if (context instanceof ForgotPasswordFragment.OnFragmentListener) {
            mListener = (ForgotPasswordFragment.OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ForgotPasswordFragment.OnFragmentListener");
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
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        // Passes this fragment as the OnTouchCallBack for the inflated view, which is how
        // onTouchDetected gets called.
        ViewUtils.setUpListener(view, this);
        setToolbarTitle(getLabel());
        showToolbarBackButton();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, after ButterKnife.bind in onCreateView has filled the fields
        // they are set on.
        mForgotPasswordBtn.setOnClickListener(this);
        mEmailEt.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares by identity, so only the bound button instance triggers a submit.
        if (view == mForgotPasswordBtn) {
            getActions().onForgotPasswordClick(mEmailEt.getText().toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only Done submits; returning true consumes it, and any other action returns false so the
        // editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearKeyboardAndFocus();
            getActions().onForgotPasswordClick(mEmailEt.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    /**
     * Focus moves to the button so that neither input keeps it once the keyboard is hidden.
     */
    private void clearKeyboardAndFocus(){
        DisplayUtils.hideKeyboard(getActivity());
        mEmailEt.clearFocus();
        mForgotPasswordBtn.requestFocus();
    }

    public String getLabel() {
        return getString(R.string.forgot_password);
    }

    @Override
    public void setInvalidEmailError(String errorMsg) {
        mEmailEt.setError(errorMsg);

    }

    /**
     * mListener is used without a null check, so this must only be called while attached, since
     * onDetach sets it to null.
     */
    @Override
    public void onPasswordReset() {
        mListener.onPasswordReset();
    }
}
