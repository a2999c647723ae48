/*
 * Binds the fragment's RecyclerView field to the view with the location_recycle_view id when
 * constructed, and clears it in unbind; unbind works once per binding, since a second call finds
 * target null and throws.
 */
package com.fennera.presentation.fragments.locations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class MyLocationsFragment_ViewBinding implements Unbinder {
  private MyLocationsFragment target;

  public MyLocationsFragment_ViewBinding(MyLocationsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view there is not a RecyclerView, naming the
    // field in the message.
    target.mLocationsRv = Utils.findRequiredViewAsType(source, R.id.location_recycle_view, "field 'mLocationsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLocationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationsRv = null;
  }
}
