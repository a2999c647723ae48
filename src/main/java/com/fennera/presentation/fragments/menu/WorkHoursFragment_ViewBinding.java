/*
 * Connects the views of an inflated work-hours layout to the six view fields of WorkHoursFragment,
 * and later releases them. The constructor looks up each id under the source view and casts it to
 * the field's type. unbind sets the same six fields back to null, so the constructor must run
 * first and unbind only once.
 */
package com.fennera.presentation.fragments.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class WorkHoursFragment_ViewBinding implements Unbinder {
    private WorkHoursFragment target;

    public WorkHoursFragment_ViewBinding(WorkHoursFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type; the hidden view is kept as a plain View with no cast.
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
        target.mWorkHoursListView = Utils.findRequiredViewAsType(source, R.id.work_hours_list_view, "field 'mWorkHoursListView'", RecyclerView.class);
        target.mWorkHoursSwitch = Utils.findRequiredViewAsType(source, R.id.switch_work_hours, "field 'mWorkHoursSwitch'", SwitchCompat.class);
        target.mHiddenView = Utils.findRequiredView(source, R.id.view_hidden, "field 'mHiddenView'");
        target.mWithinHoursPurposeSpinner = Utils.findRequiredViewAsType(source, R.id.within_hours_purpose_spinner, "field 'mWithinHoursPurposeSpinner'", Spinner.class);
        target.mOutsideHoursPurposeSpinner = Utils.findRequiredViewAsType(source, R.id.outside_hours_purpose_spinner, "field 'mOutsideHoursPurposeSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        WorkHoursFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopLayout = null;
        target.mWorkHoursListView = null;
        target.mWorkHoursSwitch = null;
        target.mHiddenView = null;
        target.mWithinHoursPurposeSpinner = null;
        target.mOutsideHoursPurposeSpinner = null;
    }
}
