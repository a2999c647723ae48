/*
 * Shows the signed-in user's account and subscription state and forwards button taps to the
 * hosting activity. After the layout is inflated and bound, onViewCreated asks the injected
 * actions object for the user. updateStatusText renders a User by picking one of three panels
 * (premium, trial or free) from the subscription status and its expiry time. Plan buttons and the
 * edit button reach the host through OnFragmentListener, which onAttach requires and onDetach
 * clears, while the FAQ, terms and privacy texts open web pages. The fragment also listens to
 * back-stack changes from onStart until onDestroy.
 */
package com.fennera.presentation.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennera.data.entities.network.Subscription;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AccountFragmentContract;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.old.TimestampUtils;

public class AccountFragment extends BaseMenuFragment<AccountFragmentContract.Actions> implements AccountFragmentContract.View {

    @BindView(R.id.account_fragment_trial_account_view)
    ViewGroup mTrialAccountView;
    @BindView(R.id.account_fragment_premium_account_view)
    ViewGroup mPremiumAccountView;
    @BindView(R.id.account_subscription_layout_title)
    TextView mTrialViewTitle;

    @BindView(R.id.paid_monthly_image_btn)
    ImageView mPaidMonthlyBtn;
    @BindView(R.id.paid_annually_image_btn)
    ImageView mPaidAnnuallyBtn;

    @BindView(R.id.subs_end_time_tv)
    TextView mSubsEndTimeTv;
    @BindView(R.id.premium_plan_tv)
    TextView mUserPremiumPlanTv;
    @BindView(R.id.edit_profile_btn)
    Button mEditProfileBtn;

    @BindView(R.id.account_subscription_layout_auto_logging_txt)
    TextView mFirstBulletPointTxt;
    @BindView(R.id.account_subscription_layout_auto_logging_img)
    ImageView mFirstBulletPointImg;
    @BindView(R.id.account_subscription_layout_terms_of_use_txt)
    TextView mTermsOfUseTxt;
    @BindView(R.id.account_subscription_layout_subscription_faq_txt)
    TextView mFaqTxt;
    @BindView(R.id.account_subscription_layout_privacy_policy_txt)
    TextView mPrivacyPolicy;

    /**
     * Host activity callback, set in onAttach and cleared in onDetach; it is null while the
     * fragment is detached.
     */
    private OnFragmentListener mListener;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Gets the main activity component from the App instance and lets it inject this fragment,
     * which supplies its actions object; getActivity must be non-null when this runs.
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnFragmentListener fails at once with a
        // RuntimeException, so later callbacks can rely on a host listener while attached.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AccountFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, and ButterKnife.bind must
        // run before any bound field is read.
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, v);
        setToolbarTitle(getString(R.string.account_title));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the user from the actions object; updateStatusText is the view method that
        // turns a User into the subscription panels.
        getActions().getUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Removing before adding keeps exactly one registration of this fragment as a back-stack
        // listener however many times onStart runs; onDestroy removes it for good.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Setting a listener replaces the previous one, so attaching these on every start does not
        // stack handlers.
        mFaqTxt.setOnClickListener(v -> showFAQ());
        mTermsOfUseTxt.setOnClickListener(v -> showTermsOfService());
        mPrivacyPolicy.setOnClickListener(v -> showPrivacyPolicy());

    }

    /**
     * Hands the web address to whatever app handles ACTION_VIEW; startActivity throws if no app
     * can handle it.
     */
    private void showPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.tripapp.example/legalpro"));
        startActivity(browserIntent);
    }

    private void showTermsOfService() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.tripapp.example/legalpro"));
        startActivity(browserIntent);
    }

    private void showFAQ() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.tripapp.example/support"));
        startActivity(browserIntent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.account_title);
    }

    @Override
    protected void onFragmentBackToStackTop() {
        super.onFragmentBackToStackTop();
    }

    @Override
    public void updateStatusText(User user) {
        setupSubscriptionView(user);
    }

    /**
     * Chooses the panel from the status, compared case-insensitively, and from the expiry
     * converted by TimestampUtils, compared with the current time in milliseconds. For example,
     * status ACTIVE with an expiry one day ahead shows the premium panel, while the same status
     * with a past expiry shows the free panel. in_trial before expiry shows the trial panel, and
     * any other status shows the free panel. The user must have a subscription with a non-null
     * status.
     */
    private void setupSubscriptionView(User user) {
        Subscription subscription = user.getSubscription();

        long expireOn = TimestampUtils.convertToTimestamp(subscription.getExpiresOn());
        long currentDate = System.currentTimeMillis();

        Logger.d(TAG, "setSubscriptionView -> subscription: " + subscription);
        Logger.d(TAG, "setSubscriptionView -> expireOn: " + expireOn + ", currentDate: " + currentDate);

        if (subscription.getStatus().equalsIgnoreCase("active")) {

            if (currentDate < expireOn) {
                setupPremiumView(expireOn);
            } else {
                setupFreeView(user);
            }

        } else if (subscription.getStatus().equalsIgnoreCase("in_trial")) {
            if (currentDate < expireOn) {
                setupTrialView(user);
            } else {
                setupFreeView(user);
            }
        } else {
            setupFreeView(user);
        }
    }

    /**
     * Hides the trial panel, puts the expiry date formatted by TimestampUtils into the end-time
     * text, shows the premium panel and turns the plan text into a FAQ link.
     */
    private void setupPremiumView(long expireOn) {
        Logger.d(TAG, "setUpPremiumView -> expireOn: " + expireOn);

        mTrialAccountView.setVisibility(View.GONE);
        mSubsEndTimeTv.setText(
                getString(R.string.subs_end_subscription_account_text,
                        TimestampUtils.getFormattedSubscriptionDateFromTimestamp(expireOn))
        );
        mPremiumAccountView.setVisibility(View.VISIBLE);
        createHyperLink(mUserPremiumPlanTv);
    }

    private void setupTrialView(User user) {

        long expireOn = TimestampUtils.convertToTimestamp(user.getSubscription().getExpiresOn());
        long currentDate = System.currentTimeMillis();

        Logger.d(TAG, "setUpTrialView -> currentDate: " + currentDate + ", expireOn: " + expireOn);

        mPremiumAccountView.setVisibility(View.GONE);
        // The title takes two format arguments: the trial length (14 days for an old user, 30
        // otherwise) and the remaining days reported by the subscription. A new user with 9 days
        // left therefore gets 30 and 9.
        int trialDaysRemaining = user.isOldUser() ? 14 : 30;
        mTrialViewTitle.setText(
                getString(R.string.account_fragment_subscription_status_trial,
                        trialDaysRemaining, user.getSubscription().getTrialPeriodRemainingDays())
        );
        mTrialAccountView.setVisibility(View.VISIBLE);
    }

    /**
     * The free state reuses the trial panel; only its title, first bullet text and icon change.
     */
    private void setupFreeView(User user) {
        Logger.d(TAG, "setUpFreeView...");

        mPremiumAccountView.setVisibility(View.GONE);
        mTrialAccountView.setVisibility(View.VISIBLE);

        // When trip logging is not allowed, the first bullet advertises automatic trip logging;
        // otherwise it advertises the web portal.
        if (!user.isTripLoggingAllowed()) {
            mTrialViewTitle.setText(R.string.account_fragment_subscription_status_logging_disabled);
            mFirstBulletPointTxt.setText(R.string.account_fragment_auto_trip_logging_title);
            mFirstBulletPointImg.setImageResource(R.drawable.ic_automatic_trip_logging);

        } else {
            mTrialViewTitle.setText(R.string.account_fragment_subscription_status_free_subscription);
            mFirstBulletPointTxt.setText(R.string.account_fragment_web_portal_title);
            mFirstBulletPointImg.setImageResource(R.drawable.ic_web_portal);
        }
    }

    /**
     * Converts the millisecond gap between the two times to whole days by dividing by 1000, 60, 60
     * and 24 in turn. A gap of 172,800,000 ms gives 2, and a zero or negative gap gives 0.
     */
    private int getDaysLeft(long currentDate, long expireOn) {
        long diff = expireOn - currentDate;
        int days;

        int seconds = 1000;
        int minutes = 60;
        int hours = 60;

        if (diff > 0) {

            days = (int) diff / seconds / minutes / hours / 24;
        } else {
            days = 0;
        }

        return days;
    }

    /**
     * Creates hyperlink and binds it to the passed Textview.
     */
    private void createHyperLink(TextView textView) {
        SpannableString premiumAutoLogging = new SpannableString(getActivity().getString(R.string.premium_plan_subscription_account_text));
        // The link starts at the first occurrence of the FAQ phrase in the resource string and
        // covers the next 12 characters, so the string must contain that phrase.
        int index = premiumAutoLogging.toString().indexOf("Check out our FAQ");
        SpannableString ss = new SpannableString(premiumAutoLogging);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mListener.onShowFAQsClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the linked text underlined and in the blue_tab colour, on top of the
                // default link paint.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_tab));
            }
        };
        ss.setSpan(clickableSpan, index, index + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setEnabled(true);
    }

    /**
     * Handles the two plan buttons and the edit button wired up by the view binding; plan taps are
     * dropped when no host listener is attached.
     */
    @OnClick({R.id.paid_monthly_image_btn, R.id.paid_annually_image_btn, R.id.edit_profile_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paid_monthly_image_btn:
                if (mListener != null) {
                    mListener.onPaidMonthlyClick();
                }
                break;
            case R.id.paid_annually_image_btn:
                if (mListener != null) {
                    mListener.onPaidAnnuallyClick();
                }
                break;
            case R.id.edit_profile_btn:
                mListener.onEditProfileClick();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks the hosting activity must implement to handle plan purchases, profile editing and
     * FAQ display.
     */
    public interface OnFragmentListener {
        void onEditProfileClick();

        void onComparePlansClick();

        void onShowFAQsClick();

        void onPaidMonthlyClick();

        void onPaidAnnuallyClick();
    }
}
