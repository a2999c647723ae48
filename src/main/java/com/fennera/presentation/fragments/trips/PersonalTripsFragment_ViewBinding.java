/*
 * Adds the personal fragment's empty-screen layout to the parent binding of swipe container, list
 * and replay button. On unbind it clears that layout before the parent clears its own fields.
 */
package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class PersonalTripsFragment_ViewBinding extends MainTripsFragment_ViewBinding {
  private PersonalTripsFragment target;

  public PersonalTripsFragment_ViewBinding(PersonalTripsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyScreenRl = Utils.findRequiredViewAsType(source, R.id.default_screen_rl, "field 'mEmptyScreenRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalTripsFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyScreenRl = null;

    super.unbind();
  }
}
