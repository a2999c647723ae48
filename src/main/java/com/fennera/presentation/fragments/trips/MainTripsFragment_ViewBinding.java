/*
 * Binds the views the trips tabs share, namely the swipe container, the custom recycler view and
 * the replay-intro button, into the fragment's fields, and nulls them on unbind. Subclass bindings
 * call this constructor first and this unbind last.
 */
package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.CustomRecyclerViewPager;

public class MainTripsFragment_ViewBinding implements Unbinder {
  private MainTripsFragment target;

  public MainTripsFragment_ViewBinding(MainTripsFragment target, View source) {
    this.target = target;

    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // Each lookup fails with an exception if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", CustomRecyclerViewPager.class);
    target.mReplayIntroBtn = Utils.findRequiredViewAsType(source, R.id.btn_replay_intro, "field 'mReplayIntroBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MainTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeContainer = null;
    target.mRecyclerView = null;
    target.mReplayIntroBtn = null;
  }
}
