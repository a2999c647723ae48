package com.fennera.presentation.fragments.trips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fennera.presentation.R;
import com.fennera.presentation.widgets.StatsColumn;
import com.fennera.presentation.widgets.TripsViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binds TripsFragment's view fields from the inflated layout. The same instance is the Unbinder
 * that clears them again, so keep it until the view is torn down.
 */
public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws here with the field
   * named in the message, instead of leaving a null field.
   */
  public TripsFragment_ViewBinding(TripsFragment target, View source) {
    this.target = target;

    target.mStatContainerLl = Utils.findRequiredViewAsType(source, R.id.main_container_ll, "field 'mStatContainerLl'", LinearLayout.class);
    target.mFilterSlidingLayout = Utils.findRequiredViewAsType(source, R.id.filter_sliding_layout, "field 'mFilterSlidingLayout'", SlidingUpPanelLayout.class);
    target.mFilterAllTripsBtn = Utils.findRequiredViewAsType(source, R.id.filter_all_trips_btn, "field 'mFilterAllTripsBtn'", Button.class);
    target.mFilterLastYearTripsBtn = Utils.findRequiredViewAsType(source, R.id.filter_last_year_btn, "field 'mFilterLastYearTripsBtn'", Button.class);
    target.mFilterThisWeekBtn = Utils.findRequiredViewAsType(source, R.id.filter_this_week_btn, "field 'mFilterThisWeekBtn'", Button.class);
    target.mFilterPreviousWeekBtn = Utils.findRequiredViewAsType(source, R.id.filter_previous_week_btn, "field 'mFilterPreviousWeekBtn'", Button.class);
    target.mFilterThisMonthBtn = Utils.findRequiredViewAsType(source, R.id.filter_this_month_btn, "field 'mFilterThisMonthBtn'", Button.class);
    target.mFilterPreviousMonthBtn = Utils.findRequiredViewAsType(source, R.id.filter_previous_month_btn, "field 'mFilterPreviousMonthBtn'", Button.class);
    target.mFilterLastThreeMonthBtn = Utils.findRequiredViewAsType(source, R.id.filter_last_three_month_btn, "field 'mFilterLastThreeMonthBtn'", Button.class);
    // Shadow and block views are bound as plain View, so no type check applies to them.
    target.mShadow0 = Utils.findRequiredView(source, R.id.shadow0, "field 'mShadow0'");
    target.mShadow1 = Utils.findRequiredView(source, R.id.shadow1, "field 'mShadow1'");
    target.mShadow2 = Utils.findRequiredView(source, R.id.shadow2, "field 'mShadow2'");
    target.mShadow3 = Utils.findRequiredView(source, R.id.shadow3, "field 'mShadow3'");
    target.mShadow4 = Utils.findRequiredView(source, R.id.shadow4, "field 'mShadow4'");
    target.mShadow5 = Utils.findRequiredView(source, R.id.shadow5, "field 'mShadow5'");
    target.mShadow6 = Utils.findRequiredView(source, R.id.shadow6, "field 'mShadow6'");
    target.mStatsSlidingLayout = Utils.findRequiredViewAsType(source, R.id.stats_sliding_layout, "field 'mStatsSlidingLayout'", SlidingUpPanelLayout.class);
    target.mArrowStatIv = Utils.findRequiredViewAsType(source, R.id.arrow_stats_iv, "field 'mArrowStatIv'", ImageView.class);
    target.mBlockView = Utils.findRequiredView(source, R.id.block_view, "field 'mBlockView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", TripsViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mExpenseTv = Utils.findRequiredViewAsType(source, R.id.expense_text_view, "field 'mExpenseTv'", TextView.class);
    target.mTotalDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'mTotalDistanceTv'", TextView.class);
    target.mNonClassifiedColumn = Utils.findRequiredViewAsType(source, R.id.unclassified_trips_layout, "field 'mNonClassifiedColumn'", StatsColumn.class);
    target.mPersonalColumn = Utils.findRequiredViewAsType(source, R.id.personal_trips_layout, "field 'mPersonalColumn'", StatsColumn.class);
    target.mBusinessColumn = Utils.findRequiredViewAsType(source, R.id.business_trips_layout, "field 'mBusinessColumn'", StatsColumn.class);
    target.mAutoClassifiedColumn = Utils.findRequiredViewAsType(source, R.id.autoclassified_trips_layout, "field 'mAutoClassifiedColumn'", StatsColumn.class);
  }

  @Override
  public void unbind() {
    // Takes target into a local before clearing the field so the nulling below still has a
    // reference. A second call finds null and throws, so unbind must run exactly once per binding.
    TripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view hierarchy so it is not
    // kept alive. Any field bound in the constructor needs a matching line here.
    target.mStatContainerLl = null;
    target.mFilterSlidingLayout = null;
    target.mFilterAllTripsBtn = null;
    target.mFilterLastYearTripsBtn = null;
    target.mFilterThisWeekBtn = null;
    target.mFilterPreviousWeekBtn = null;
    target.mFilterThisMonthBtn = null;
    target.mFilterPreviousMonthBtn = null;
    target.mFilterLastThreeMonthBtn = null;
    target.mShadow0 = null;
    target.mShadow1 = null;
    target.mShadow2 = null;
    target.mShadow3 = null;
    target.mShadow4 = null;
    target.mShadow5 = null;
    target.mShadow6 = null;
    target.mStatsSlidingLayout = null;
    target.mArrowStatIv = null;
    target.mBlockView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mExpenseTv = null;
    target.mTotalDistanceTv = null;
    target.mNonClassifiedColumn = null;
    target.mPersonalColumn = null;
    target.mBusinessColumn = null;
    target.mAutoClassifiedColumn = null;
  }
}
