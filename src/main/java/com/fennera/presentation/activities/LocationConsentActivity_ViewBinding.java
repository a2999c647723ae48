/*
 * Binds LocationConsentActivity's two buttons by id and clears them again. The constructor without
 * a source view searches the window's decor view, so the layout must be set first.
 */
package com.fennera.presentation.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class LocationConsentActivity_ViewBinding implements Unbinder {
  private LocationConsentActivity target;

  public LocationConsentActivity_ViewBinding(LocationConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationConsentActivity_ViewBinding(LocationConsentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a Button.
    target.mTurnOnBtn = Utils.findRequiredViewAsType(source, R.id.turn_on_btn, "field 'mTurnOnBtn'", Button.class);
    target.mNotNowBtn = Utils.findRequiredViewAsType(source, R.id.not_now_btn, "field 'mNotNowBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LocationConsentActivity target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTurnOnBtn = null;
    target.mNotNowBtn = null;
  }
}
