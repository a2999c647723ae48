/*
 * Adds the business fragment's empty-screen layout to the parent binding of swipe container, list
 * and replay button. On unbind it clears that layout before the parent clears its own fields.
 */
package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class BusinessTripsFragment_ViewBinding extends MainTripsFragment_ViewBinding {
  private BusinessTripsFragment target;

  public BusinessTripsFragment_ViewBinding(BusinessTripsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout has no default_screen_rl RelativeLayout.
    target.mEmptyScreenRl = Utils.findRequiredViewAsType(source, R.id.default_screen_rl, "field 'mEmptyScreenRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusinessTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyScreenRl = null;

    super.unbind();
  }
}
