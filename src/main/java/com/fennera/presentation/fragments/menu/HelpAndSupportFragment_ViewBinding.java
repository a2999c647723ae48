/*
 * ButterKnife Unbinder for HelpAndSupportFragment that looks up its four TextViews by id in the
 * inflated layout and assigns them to the fragment's fields. Each lookup throws if the view is
 * absent or not a TextView. unbind nulls all four fields and clears the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.fennera.presentation.fragments.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class HelpAndSupportFragment_ViewBinding implements Unbinder {
    private HelpAndSupportFragment target;

    public HelpAndSupportFragment_ViewBinding(HelpAndSupportFragment target, View source) {
        this.target = target;

        // Every id must exist in the layout passed as source, or construction fails.
        target.mPolicyTv = Utils.findRequiredViewAsType(source, R.id.policy_tv, "field 'mPolicyTv'", TextView.class);
        target.mTermsTv = Utils.findRequiredViewAsType(source, R.id.terms_tv, "field 'mTermsTv'", TextView.class);
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_number_tv, "field 'mVersionTv'", TextView.class);
        target.mHelpAndSupportTv = Utils.findRequiredViewAsType(source, R.id.help_and_suport_tv, "field 'mHelpAndSupportTv'", TextView.class);

    }

    @Override
    public void unbind() {
        HelpAndSupportFragment target = this.target;
        // The target being null marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPolicyTv = null;
        target.mTermsTv = null;
        target.mVersionTv = null;
        target.mHelpAndSupportTv = null;
    }
}
