/*
 * Runs a user import in one of two modes, chosen by the fragment arguments. With arguments, it can
 * show a form for a new password and its confirmation, which is sent through createImportJob. With
 * no arguments, it shows the progress panel and calls startFetchImport at once. After that the
 * actions layer drives the screen through the View methods: statuses step a circular indicator up,
 * errors fill a status line or open a dialog, and outcomes go to the host's OnFragmentListener.
 * The listener is held only between onAttach and onDetach, so the methods that forward outcomes
 * check it for null first.
 */
package com.fennera.presentation.fragments.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.presentation.widgets.CircularProgressView;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class ImportUserFragment extends BaseFragment<ImportUserFragmentContract.Actions> implements ImportUserFragmentContract.View,
        OnTouchCallBack, TextView.OnEditorActionListener {

    @BindView(R.id.input_data_ll)
    LinearLayout mInputDataLl;
    @BindView(R.id.new_pass_et)
    EditText mNewPassEt;
    @BindView(R.id.confirm_pass_et)
    EditText mConfirmPassEt;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.progress_ll)
    LinearLayout mProgressLl;
    @BindView(R.id.download_view)
    CircularProgressView mCircularProgressView;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.web_site_tv)
    TextView mWebSiteTv;
    @BindView(R.id.help_tv)
    TextView mHelpTv;

    private OnFragmentListener mListener;
    /**
     * Both are read from the arguments in onViewCreated; in the no-arguments mode they stay null
     * and are passed on as null by onConfirmBtnClick.
     */
    private String mUserEmail;
    private String mUserPassword;

    /**
     * The value last drawn on the circular view. It only rises, one step per posted callback, and
     * steps stop once it reaches 100. Every updateProgress chain shares it.
     */
    private int mProgress = 0;


    public interface OnFragmentListener {
        void onUserImported(long userId);

        void onImportedUserLoginFail();

        void onImportUserError();
    }

    public static ImportUserFragment newInstance() {
        return new ImportUserFragment();
    }

    /**
     * The keys must match the ones onViewCreated reads back.
     */
    public static ImportUserFragment newInstance(String userEmail, String userPassword) {
        ImportUserFragment importUserFragment = new ImportUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_EMAIL", userEmail);
        bundle.putString("USER_PASSWORD", userPassword);
        importUserFragment.setArguments(bundle);
        return importUserFragment;
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getAuthActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImportUserFragment.OnFragmentListener) {
            mListener = (ImportUserFragment.OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ImportUserFragment.OnFragmentListener");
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
        View view = inflater.inflate(R.layout.fragment_import_user, container, false);
        ButterKnife.bind(this, view);
        ViewUtils.setUpListener(view, this);

        mConfirmBtn.setOnClickListener(v -> onConfirmBtnClick());

        mWebSiteTv.setOnClickListener(v -> openWebSite());

        mHelpTv.setOnClickListener(v -> FenneraAppUtils.openHelpPage(getActivity()));

        mNewPassEt.setOnEditorActionListener(this);
        mConfirmPassEt.setOnEditorActionListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With arguments present but either value missing, this branch makes no panel visible and
        // starts no fetch.
        if (bundle != null) {
            mUserEmail = bundle.getString("USER_EMAIL");
            mUserPassword = bundle.getString("USER_PASSWORD");
            if (mUserEmail != null && mUserPassword != null) {
                mInputDataLl.setVisibility(View.VISIBLE);
            }
        } else {
            mProgressLl.setVisibility(View.VISIBLE);
            // The fetch starts only in the no-arguments mode; in the other mode the import begins
            // when the confirm button is tapped.
            getActions().startFetchImport();
        }
        // Draws zero at each view creation; mProgress itself is left as it is.
        mCircularProgressView.upDateProgress(0);
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Next, from either field, moves focus to the confirm field. Done only hides the keyboard
        // and submits nothing; only the confirm button calls onConfirmBtnClick.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            mConfirmPassEt.requestFocus();
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearKeyboardAndFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onUserImported(long userId) {
        if (mListener != null) {
            mListener.onUserImported(userId);
        }
    }

    @Override
    public void onImportedUserLoginFail() {
        if (mListener != null) {
            mListener.onImportedUserLoginFail();
        }
    }

    @Override
    public void onImportUserError() {
        // The host is told only when the user taps OK, and mListener is checked at that moment
        // because the fragment may have detached while the dialog was open.
        DialogUtils.showDialog(getContext(),
                "",
                getContext().getString(R.string.import_error),
                getContext().getString(R.string.action_ok), (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onImportUserError();
                    }
                });
    }

    @Override
    public void setInvalidPasswordError(String errorMsg) {
        mNewPassEt.setError(errorMsg);
    }

    @Override
    public void setInvalidConfirmPasswordError(String errorMsg) {
        mConfirmPassEt.setError(errorMsg);
    }

    @Override
    public void updateStatus(int status) {
        // A status of 0 returns early; passing it on would make the 1000 / status delay in
        // updateProgress divide by zero.
        if (status == 0) {
            return;
        }
        updateProgress(status);
    }

    @Override
    public void setStatusDone(long animTime) {
        mCircularProgressView.startProgressAnimation(animTime);
    }

    @Override
    public void showProgressError() {
        mCircularProgressView.showDownloadError();
    }

    @Override
    public void showProgressView() {
        mInputDataLl.setVisibility(View.GONE);
        mProgressLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateErrorStatus(String message) {
        mStatusTv.setText(message);
        mStatusTv.setVisibility(View.VISIBLE);
    }

    // Steps the shown progress up by one until it reaches the reported status (capped at 100)
    private void updateProgress(int status) {
        // Worked example: status 4 from mProgress 0 posts a step every 250 ms (1000 / 4), drawing
        // 1, 2, 3, 4 over about one second, and then stops because mProgress is no longer below 4.
        // Status 50 from 0 gives 50 steps 20 ms apart. A status at or below mProgress posts
        // nothing.
        if (mProgress < status) {
            // Each updateStatus call starts its own chain on the calling thread's looper. Chains
            // that overlap all increment the same mProgress, and each one stops once mProgress
            // reaches its own status.
            new Handler().postDelayed(() -> {
                // The cap is checked when the step runs, so a status above 100 stops drawing at
                // 100 and ends that chain without posting again.
                if (mProgress >= 100) {
                    return;
                }
                mCircularProgressView.upDateProgress(++mProgress);
                updateProgress(status);
            }, 1000 / status);
        }
    }

    /**
     * Sends the raw text unchecked; the actions layer judges the passwords and reports back
     * through setInvalidPasswordError or setInvalidConfirmPasswordError.
     */
    private void onConfirmBtnClick() {
        String newPass = mNewPassEt.getText().toString();
        String confirmPass = mConfirmPassEt.getText().toString();
        getActions().createImportJob(mUserEmail, mUserPassword, newPass, confirmPass);
    }

    private void openWebSite() {
        Uri webpage = Uri.parse("https://tracker-site.example");
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Clears both inputs and gives focus to the confirm button, so no field keeps focus once the
     * keyboard is hidden.
     */
    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
        mNewPassEt.clearFocus();
        mConfirmPassEt.clearFocus();
        mConfirmBtn.requestFocus();
    }
}
