/*
 * Binds ImportUserFragment's view fields to the views with matching ids under the given root, and
 * clears them again on unbind. The constructor fills every field at once, and unbind nulls the
 * same fields. The target reference acts as the bound flag, so unbind works exactly once per
 * binding.
 */
package com.fennera.presentation.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.CircularProgressView;

public class ImportUserFragment_ViewBinding implements Unbinder {
  private ImportUserFragment target;

  @UiThread
  public ImportUserFragment_ViewBinding(ImportUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field description goes into that message.
    target.mInputDataLl = Utils.findRequiredViewAsType(source, R.id.input_data_ll, "field 'mInputDataLl'", LinearLayout.class);
    target.mNewPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'mNewPassEt'", EditText.class);
    target.mConfirmPassEt = Utils.findRequiredViewAsType(source, R.id.confirm_pass_et, "field 'mConfirmPassEt'", EditText.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    target.mProgressLl = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'mProgressLl'", LinearLayout.class);
    target.mCircularProgressView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'mCircularProgressView'", CircularProgressView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mWebSiteTv = Utils.findRequiredViewAsType(source, R.id.web_site_tv, "field 'mWebSiteTv'", TextView.class);
    target.mHelpTv = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'mHelpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportUserFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mInputDataLl = null;
    target.mNewPassEt = null;
    target.mConfirmPassEt = null;
    target.mConfirmBtn = null;
    target.mProgressLl = null;
    target.mCircularProgressView = null;
    target.mStatusTv = null;
    target.mWebSiteTv = null;
    target.mHelpTv = null;
  }
}
