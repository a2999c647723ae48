/*
 * Binds a LoginFragment's title text, email-login button, create-account button, forgot-password
 * button, and email and password fields from an inflated view, then clears those same fields on
 * unbind. The constructor has to run on the inflated layout before the fragment touches any of
 * these fields. unbind may succeed only once.
 */
package com.fennera.presentation.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view is of another type, so a layout change surfaces here rather than as a later null.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mLoginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTitleTv'", TextView.class);
    target.mLoginEmailBtn = Utils.findRequiredViewAsType(source, R.id.email_login_btn, "field 'mLoginEmailBtn'", Button.class);
    target.mCreateAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mCreateAccountBtn'", Button.class);
    target.mForgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgot_password_btn, "field 'mForgotPasswordBtn'", Button.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.login_email_et, "field 'mEmailEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mPasswordEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target was nulled by the first unbind, so a second call lands here instead of silently
    // re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginTitleTv = null;
    target.mLoginEmailBtn = null;
    target.mCreateAccountBtn = null;
    target.mForgotPasswordBtn = null;
    target.mEmailEt = null;
    target.mPasswordEt = null;
  }
}
