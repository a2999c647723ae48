package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class UnclassifiedTripsFragment_ViewBinding extends MainTripsFragment_ViewBinding {
  private UnclassifiedTripsFragment target;

  public UnclassifiedTripsFragment_ViewBinding(UnclassifiedTripsFragment target, View source) {
    super(target, source);

    this.target = target;

    // The parent's bindings already ran in super, so these two empty-state layouts are added on
    // top of the shared list views.
    target.mHiveFivesRl = Utils.findRequiredViewAsType(source, R.id.hive_five_screen_rl, "field 'mHiveFivesRl'", RelativeLayout.class);
    target.mDefaultEmptyScreen = Utils.findRequiredViewAsType(source, R.id.default_screen_rl, "field 'mDefaultEmptyScreen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnclassifiedTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class's fields are cleared before super.unbind. A second call throws here before the
    // parent's own check is reached.
    this.target = null;

    target.mHiveFivesRl = null;
    target.mDefaultEmptyScreen = null;

    super.unbind();
  }
}
