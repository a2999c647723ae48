/*
 * Looks up the vehicle RecyclerView by id and stores it in the fragment, failing if the view is
 * missing or has the wrong type. The unbind method clears the field and throws if it is called a
 * second time.
 */
package com.fennera.presentation.fragments.garage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class MyGarageFragment_ViewBinding implements Unbinder {
  private MyGarageFragment target;

  public MyGarageFragment_ViewBinding(MyGarageFragment target, View source) {
    this.target = target;

    target.mVehicleRv = Utils.findRequiredViewAsType(source, R.id.vehicle_recycle_view, "field 'mVehicleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGarageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleRv = null;
  }
}
