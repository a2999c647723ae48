/*
 * Adds the auto-classify fragment's empty-screen layout to the parent binding, which handles the
 * shared swipe container, list and replay button, and clears that layout again on unbind.
 */
package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AutoClassifyTripsFragment_ViewBinding extends MainTripsFragment_ViewBinding {
  private AutoClassifyTripsFragment target;

  public AutoClassifyTripsFragment_ViewBinding(AutoClassifyTripsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyScreenRl = Utils.findRequiredViewAsType(source, R.id.default_screen_rl, "field 'mEmptyScreenRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AutoClassifyTripsFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyScreenRl = null;

    super.unbind();
  }
}
