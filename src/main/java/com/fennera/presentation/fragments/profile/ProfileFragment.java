/*
 * Lets the user edit name, email and password. onViewCreated asks the actions object for user
 * info, and updateUserView fills the name and email fields from a User. getCurrentData captures
 * name and email text as a baseline, which onClick compares against to choose an update type for
 * updateUserData. onUserProfileUpdated closes the screen through MainActivity. DONE on the
 * keyboard or a touch elsewhere hides the keyboard and parks focus on the save button.
 */
package com.fennera.presentation.fragments.profile;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.fennera.data.entities.network.User;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class ProfileFragment extends BaseFragment<ProfileFragmentContract.Actions> implements
		ProfileFragmentContract.View, View.OnClickListener, TextView.OnEditorActionListener, OnTouchCallBack {

	/**
	 * Update type codes passed to updateProfileData; onClick picks 0 when only name or email
	 * differ, 1 when only the current password is filled, and 2 when both hold.
	 */
	public static final int UPDATE_PROFILE_DATA = 0;
	public static final int UPDATE_PASSWORD_DATA = 1;
	public static final int UPDATE_ALL_DATA = 2;

	@BindView(R.id.full_name_et)
	EditText mFullNameEt;
	@BindView(R.id.user_email_et)
	EditText mUserEmailEt;
	@BindView(R.id.forgot_pass_tv)
	TextView mForgotPassTv;
	@BindView(R.id.current_pass_et)
	EditText mCurrentPassEt;
	@BindView(R.id.new_pass_et)
	EditText mNewPassEt;
	@BindView(R.id.retype_pass_et)
	EditText mRetypePassEt;
	@BindView(R.id.save_btn)
	Button mSaveBtn;

	//Values For check if user change any data

	private String mFullName;
	/**
	 * Set only by getCurrentData; onClick calls equals on both, so they must be assigned before
	 * the save button can be clicked.
	 */
	private String mEmail;

	public static ProfileFragment newInstance() {
		return new ProfileFragment();
	}

	@Override
	protected void inject() {
		((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		ButterKnife.bind(this, view);

		ViewUtils.setUpListener(view, this);
		setToolbarTitle(getString(R.string.profile_title));
		showToolbarBackButton();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The user data arrives through updateUserView, which fills the fields compared in
		// onClick.
		getActions().getUserInfo();

		mFullNameEt.setOnEditorActionListener(this);
		mUserEmailEt.setOnEditorActionListener(this);
		mCurrentPassEt.setOnEditorActionListener(this);
		mNewPassEt.setOnEditorActionListener(this);
		mRetypePassEt.setOnEditorActionListener(this);
		mForgotPassTv.setOnClickListener(this);
		mSaveBtn.setOnClickListener(this);

		// Records the name and email text present right now as the baseline for change detection
		// in onClick.
		getCurrentData();
	}

	private void getCurrentData() {
		mFullName = mFullNameEt.getText().toString();
		mEmail = mUserEmailEt.getText().toString();
	}

	@Override
	public void onUserProfileUpdated() {
		// Only a MainActivity host is sent back; with any other host or no activity nothing
		// happens.
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).onBackPress();
		}
	}

	@Override
	public void updateUserView(User user) {
		Logger.d(this.TAG, "updateUserView -> user: " + user);
		mUserEmailEt.setText(user.getEmail());
		mFullNameEt.setText(user.getName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.forgot_pass_tv:
				getActions().onForgotPasswordClick(mUserEmailEt.getText().toString());
				break;
			case R.id.save_btn:
				boolean isProfileChanged = false;
				boolean isPasswordChanged = false;

				// Example: baseline name "Ann" and field text "Anna" make isProfileChanged true
				// even if the email is unchanged.
				if (!mFullName.equals(mFullNameEt.getText().toString()) || !mEmail.equals(mUserEmailEt.getText().toString())) {
					isProfileChanged = true;
				}
				// Only the current-password field decides a password change; the new and retype
				// fields are forwarded but not checked here.
				if (!TextUtils.isEmpty(mCurrentPassEt.getText())) {
					isPasswordChanged = true;
				}

				if (isProfileChanged && isPasswordChanged) {
					updateUserData(UPDATE_ALL_DATA);
				} else if(isProfileChanged) {
					updateUserData(UPDATE_PROFILE_DATA);
				} else if(isPasswordChanged) {
					updateUserData(UPDATE_PASSWORD_DATA);
				} else {
					// Nothing changed, so the screen is left without calling the actions object.
					getActivity().onBackPressed();
				}
		}
	}

	private void updateUserData(int updateType) {
		// All five field texts are sent whatever the update type.
		getActions().updateProfileData(updateType, mFullNameEt.getText().toString(),
				mUserEmailEt.getText().toString(), mCurrentPassEt.getText().toString(), mNewPassEt.getText().toString(),
				mRetypePassEt.getText().toString());
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			clearKeyboardAndFocus();
			// Returning true consumes DONE; other actions return false and keep their default
			// handling.
			return true;
		}
		return false;
	}

	/* OnTouchCallBack implementation*/
	@Override
	public void onTouchDetected() {
		clearKeyboardAndFocus();
	}

	private void clearKeyboardAndFocus() {
		DisplayUtils.hideKeyboard(getActivity());
		mFullNameEt.clearFocus();
		mUserEmailEt.clearFocus();
		mCurrentPassEt.clearFocus();
		mNewPassEt.clearFocus();
		mRetypePassEt.clearFocus();

		// Giving focus to the save button leaves none of the edit fields focused.
		mSaveBtn.requestFocus();
	}
}
