/*
 * ButterKnife binding for ProfileFragment. The constructor looks up each view by ID in the
 * inflated layout and assigns it to the matching fragment field, and unbind sets those same fields
 * back to null so the fragment no longer holds the views.
 */
package com.fennera.presentation.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class ProfileFragment_ViewBinding implements Unbinder {
	private ProfileFragment target;

	public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when a view with the ID is missing or of another type; the
		// quoted field name goes into that error message.
		target.mFullNameEt = Utils.findRequiredViewAsType(source, R.id.full_name_et, "field 'mFullNameEt'", EditText.class);
		target.mUserEmailEt = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'mUserEmailEt'", EditText.class);
		target.mForgotPassTv = Utils.findRequiredViewAsType(source, R.id.forgot_pass_tv, "field 'mForgotPassTv'", TextView.class);
		target.mCurrentPassEt = Utils.findRequiredViewAsType(source, R.id.current_pass_et, "field 'mCurrentPassEt'", EditText.class);
		target.mNewPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'mNewPassEt'", EditText.class);
		target.mRetypePassEt = Utils.findRequiredViewAsType(source, R.id.retype_pass_et, "field 'mRetypePassEt'", EditText.class);
		target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
	}

	@Override
	public void unbind() {
		ProfileFragment target = this.target;
		// A second unbind call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFullNameEt = null;
		target.mUserEmailEt = null;
		target.mForgotPassTv = null;
		target.mCurrentPassEt = null;
		target.mNewPassEt = null;
		target.mRetypePassEt = null;
		target.mSaveBtn = null;
	}
}
