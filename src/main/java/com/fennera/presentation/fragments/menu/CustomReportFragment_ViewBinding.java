/*
 * ButterKnife Unbinder that attaches the seven @BindView fields of CustomReportFragment to views
 * in the inflated layout and clears them again. The constructor looks up each id under source.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must hold
 * all seven ids with these widget classes. unbind can run once only.
 */
package com.fennera.presentation.fragments.menu;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;
import com.fennera.presentation.widgets.DropDownItem;
import com.fennera.presentation.widgets.SettingItem;
import com.fennera.presentation.widgets.TextInputWidget;

public class CustomReportFragment_ViewBinding implements Unbinder {
    private CustomReportFragment target;

    /**
     * Keeps the target so that unbind can later null the same fields.
     */
    public CustomReportFragment_ViewBinding(CustomReportFragment target, View source) {
        this.target = target;

        target.mFromDateDDI = Utils.findRequiredViewAsType(source, R.id.from_ddi, "field 'mFromDateDDI'", DropDownItem.class);
        target.mToDateDDI = Utils.findRequiredViewAsType(source, R.id.to_ddi, "field 'mToDateDDI'", DropDownItem.class);
        target.mVehicleDDI = Utils.findRequiredViewAsType(source, R.id.vehicle_ddi, "field 'mVehicleDDI'", DropDownItem.class);
        target.mDeductibleSI = Utils.findRequiredViewAsType(source, R.id.deductible_si, "field 'mDeductibleSI'", SettingItem.class);
        target.mCcEmailsTIW = Utils.findRequiredViewAsType(source, R.id.cc_emails_tiw, "field 'mCcEmailsTIW'", TextInputWidget.class);
        target.mSendReportBtn = Utils.findRequiredViewAsType(source, R.id.generate_custom_report_btn, "field 'mSendReportBtn'", Button.class);
        target.mGenerateWeeklyReportBtn = Utils.findRequiredViewAsType(source, R.id.generate_weekly_report_btn, "field 'mGenerateWeeklyReportBtn'", Button.class);
    }

    @Override
    public void unbind() {
        CustomReportFragment target = this.target;
        // A second unbind call throws because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops references to the old view hierarchy, so they must not be used
        // again until the next bind.
        target.mFromDateDDI = null;
        target.mToDateDDI = null;
        target.mVehicleDDI = null;
        target.mDeductibleSI = null;
        target.mCcEmailsTIW = null ;
        target.mSendReportBtn = null;
        target.mGenerateWeeklyReportBtn = null;

    }
}
