/*
 * ButterKnife binding for PurposesSettingsFragment. It resolves the root LinearLayout, the
 * purposes RecyclerView and the show-hidden SettingItem by id when constructed, and nulls them on
 * unbind.
 */
package com.fennera.presentation.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.SettingItem;

public class PurposesSettingsFragment_ViewBinding implements Unbinder {
  private PurposesSettingsFragment target;

  @UiThread
  public PurposesSettingsFragment_ViewBinding(PurposesSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mPurposesRV = Utils.findRequiredViewAsType(source, R.id.purpose_recycle_view, "field 'mPurposesRV'", RecyclerView.class);
    target.mShowHiddenPurposesSI = Utils.findRequiredViewAsType(source, R.id.show_hidden_purposes_si, "field 'mShowHiddenPurposesSI'", SettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurposesSettingsFragment target = this.target;
    // Unbinding twice throws. The target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mPurposesRV = null;
    target.mShowHiddenPurposesSI = null;
  }
}
