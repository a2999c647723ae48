/*
 * Binds the seven intro views by id into the fragment's fields, failing at bind time if any view
 * is missing or has the wrong type. The unbind method nulls the same fields and throws
 * IllegalStateException on a second call, so callers must call it only once per binding.
 */
package com.fennera.presentation.fragments.intro;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class MainIntroFragment_ViewBinding implements Unbinder {
  private MainIntroFragment target;

  public MainIntroFragment_ViewBinding(MainIntroFragment target, View source) {
    this.target = target;

    target.mEulaContainerRl = Utils.findRequiredViewAsType(source, R.id.eula_container_rl, "field 'mEulaContainerRl'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mPlayVideoBtn = Utils.findRequiredViewAsType(source, R.id.play_video_btn, "field 'mPlayVideoBtn'", Button.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", Button.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.intro_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.intro_text_tv, "field 'mTextTv'", TextView.class);
    // The blank view is looked up without a type check because the field is a plain View.
    target.mBlankView = Utils.findRequiredView(source, R.id.blank_view, "field 'mBlankView'");
  }

  @Override
  public void unbind() {
    MainIntroFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEulaContainerRl = null;
    target.mVideoView = null;
    target.mPlayVideoBtn = null;
    target.mNextBtn = null;
    target.mTitleTv = null;
    target.mTextTv = null;
    target.mBlankView = null;
  }
}
