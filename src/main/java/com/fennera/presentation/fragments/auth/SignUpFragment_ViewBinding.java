/*
 * Binds a SignUpFragment's have-account and sign-up buttons and its email and password fields from
 * the inflated view, then nulls them again on unbind. The fragment's onViewCreated relies on this
 * having run first, and unbind may succeed only once.
 */
package com.fennera.presentation.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * A missing id or a view of the wrong type throws with the field name in the message.
   */
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.have_account_btn, "field 'mLoginBtn'", Button.class);
    target.mSignUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'mSignUpBtn'", Button.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.register_email_et, "field 'mEmailEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'mPasswordEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // After the first unbind target is null, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBtn = null;
    target.mSignUpBtn = null;
    target.mEmailEt = null;
    target.mPasswordEt = null;
  }
}
