/*
 * Wires the views of an inflated account layout to AccountFragment's fields and routes clicks to
 * its onClick, then undoes both. The constructor looks up each id under the source view and casts
 * it to the field's type. For the two plan buttons and the edit button, it also installs a
 * debouncing listener and keeps the view so unbind can detach it. unbind nulls every field and
 * listener once; a second call throws.
 */
package com.fennera.presentation.fragments.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennera.presentation.R;

public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;

    /**
     * The three views that carry click listeners, kept only so unbind can remove those listeners;
     * all are null after unbind.
     */
    private View view2131231173;
    private View view2131231172;
    private View view2131230922;

    /**
     * target is final so the anonymous listeners can call its onClick.
     */
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        target.mTrialAccountView = Utils.findRequiredViewAsType(source, R.id.account_fragment_trial_account_view, "field 'mTrialAccountView'", ViewGroup.class);
        target.mPremiumAccountView = Utils.findRequiredViewAsType(source, R.id.account_fragment_premium_account_view, "field 'mPremiumAccountView'", ViewGroup.class);
        target.mTrialViewTitle = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_title, "field 'mTrialViewTitle'", TextView.class);
        // One local is reused for each clickable view: it is found first as a plain View, given to
        // its field by a checked cast, stored for unbind, and then given its listener.
        View view;
        // The description names both the field and the method, so a missing id reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.paid_monthly_image_btn, "field 'mPaidMonthlyBtn' and method 'onClick'");
        target.mPaidMonthlyBtn = Utils.castView(view, R.id.paid_monthly_image_btn, "field 'mPaidMonthlyBtn'", ImageView.class);
        view2131231173 = view;
        // DebouncingOnClickListener lets one click through and ignores others that arrive before
        // it resets, so a rapid double tap reaches onClick once; all three buttons share the same
        // target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paid_annually_image_btn, "field 'mPaidAnnuallyBtn' and method 'onClick'");
        target.mPaidAnnuallyBtn = Utils.castView(view, R.id.paid_annually_image_btn, "field 'mPaidAnnuallyBtn'", ImageView.class);
        view2131231172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSubsEndTimeTv = Utils.findRequiredViewAsType(source, R.id.subs_end_time_tv, "field 'mSubsEndTimeTv'", TextView.class);
        target.mUserPremiumPlanTv = Utils.findRequiredViewAsType(source, R.id.premium_plan_tv, "field 'mUserPremiumPlanTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_profile_btn, "field 'mEditProfileBtn' and method 'onClick'");
        target.mEditProfileBtn = Utils.castView(view, R.id.edit_profile_btn, "field 'mEditProfileBtn'", Button.class);
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three link texts are bound as plain fields; their click listeners are set by the
        // fragment in onStart, not here.
        target.mFirstBulletPointTxt = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_auto_logging_txt, "field 'mFirstBulletPointTxt'", TextView.class);
        target.mFirstBulletPointImg = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_auto_logging_img, "field 'mFirstBulletPointImg'", ImageView.class);
        target.mTermsOfUseTxt = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_terms_of_use_txt, "field 'mTermsOfUseTxt'", TextView.class);
        target.mFaqTxt = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_subscription_faq_txt, "field 'mFaqTxt'", TextView.class);
        target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.account_subscription_layout_privacy_policy_txt, "field 'mPrivacyPolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // Nulling target before touching any field makes a repeated unbind fail straight away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrialAccountView = null;
        target.mPremiumAccountView = null;
        target.mTrialViewTitle = null;
        target.mPaidMonthlyBtn = null;
        target.mPaidAnnuallyBtn = null;
        target.mSubsEndTimeTv = null;
        target.mUserPremiumPlanTv = null;
        target.mEditProfileBtn = null;
        target.mFirstBulletPointTxt = null;
        target.mFirstBulletPointImg = null;
        target.mTermsOfUseTxt = null;
        target.mFaqTxt = null;
        target.mPrivacyPolicy = null;

        // Removing the listeners drops the references they hold to the fragment, so the views no
        // longer keep it reachable.
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131231172.setOnClickListener(null);
        view2131231172 = null;
        view2131230922.setOnClickListener(null);
        view2131230922 = null;
    }
}
