/*
 * Connects the six @BindView fields of AddMyLocationFragment to views in an inflated layout and
 * clears them again on unbind. The constructor resolves each id under the given root view, checks
 * its type and assigns it; unbind drops the fragment reference and nulls every field.
 */
package com.fennera.presentation.fragments.locations;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.fennera.presentation.R;

public class AddMyLocationFragment_ViewBinding implements Unbinder {
  private AddMyLocationFragment target;

  public AddMyLocationFragment_ViewBinding(AddMyLocationFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type; the
    // quoted field name appears in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mLocationNameEt = Utils.findRequiredViewAsType(source, R.id.location_name_et, "field 'mLocationNameEt'", EditText.class);
    target.mLocationContainer = Utils.findRequiredViewAsType(source, R.id.location_container_ll, "field 'mLocationContainer'", LinearLayout.class);
    target.mMarkerIv = Utils.findRequiredViewAsType(source, R.id.marker, "field 'mMarkerIv'", ImageView.class);
    target.mCurrentLocationBtn = Utils.findRequiredViewAsType(source, R.id.current_location_ib, "field 'mCurrentLocationBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddMyLocationFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind sees the cleared state
    // and throws.
    this.target = null;

    target.mMapView = null;
    target.mAddressTv = null;
    target.mLocationNameEt = null;
    target.mLocationContainer = null;
    target.mMarkerIv = null;
    target.mCurrentLocationBtn = null;
  }
}
