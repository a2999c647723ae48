/*
 * The constructor looks up both views in source by id, throwing if one is missing or of another
 * type, and stores them in the fragment. unbind() may run once; a second call throws
 * IllegalStateException.
 */
package com.fennera.presentation.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

/**
 * Copies the reset-password email field and button into the fragment's fields. unbind() clears
 * them again.
 */
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.refresh_pass_email_et, "field 'mEmailEt'", EditText.class);
    target.mForgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgot_password_btn, "field 'mForgotPasswordBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding keeps no reference to the fragment afterwards.
    this.target = null;

    target.mEmailEt = null;
    target.mForgotPasswordBtn = null;
  }
}
