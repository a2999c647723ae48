package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.fennera.presentation.R;

/**
 * Binds the three fragment view fields to views in an inflated layout.
 */
public class TripDetailsFragment_ViewBinding implements Unbinder {
  private TripDetailsFragment target;

  public TripDetailsFragment_ViewBinding(TripDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change surfaces at binding time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mSpeedInfoTv = Utils.findRequiredViewAsType(source, R.id.speed_info_tv, "field 'mSpeedInfoTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_container, "field 'mBottomLl'", LinearLayout.class);
  }

  /**
   * Nulls the three view fields so the fragment holds no references to a destroyed view hierarchy.
   * A second call throws because target is already cleared.
   */
  @Override
  public void unbind() {
    TripDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mSpeedInfoTv = null;
    target.mBottomLl = null;
  }
}
