/*
 * Shows the navigation menu and forwards each tap to the host activity as a fixed integer code
 * through OnFragmentListener. The host must implement that listener, which onAttach checks and
 * onDetach clears. Trip detection status is requested from the injected Actions when the view is
 * created, when updateDetectionState is called, and when an UpdateDetectionUiEvent arrives on the
 * default EventBus between onStart and onStop; the answer comes back through
 * setTripDetectionState. onUserSubscriptionReceived decides whether the trial or logging warning
 * is shown, and tapping that warning sends the account code.
 */
package com.fennera.presentation.fragments.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennera.data.entities.network.User;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.NavigationFragmentContract;
import com.fennera.presentation.events.UpdateDetectionUiEvent;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.widgets.CircularIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigationFragment extends BaseFragment<NavigationFragmentContract.Actions>
        implements NavigationFragmentContract.View {
    /**
     * Host activity, set in onAttach and nulled in onDetach; the click lambdas dereference it
     * directly, so they expect taps only while the fragment is attached.
     */
    private OnFragmentListener mListener;

    @BindView(R.id.menu_item_trial_period_warning)
    TextView mTrialPeriodWarning;
    @BindView(R.id.menu_item_account)
    Button mAccountBtn;
    @BindView(R.id.menu_item_trips)
    Button mTripsBtn;
    @BindView(R.id.menu_item_settings)
    Button mSettingsBtn;
    @BindView(R.id.menu_item_auto_classify)
    Button mAutoClassifyBtn;
    @BindView(R.id.menu_item_work_hours)
    Button mWorkHoursBtn;
    @BindView(R.id.menu_item_my_garage)
    Button mMyGarageBtn;
    @BindView(R.id.menu_item_reports)
    Button mReportsBtn;
    @BindView(R.id.menu_item_my_location)
    Button mMyLocationBtn;
    @BindView(R.id.menu_item_about)
    Button mAboutBtn;
    @BindView(R.id.menu_item_rate_fennera_pro)
    Button mRateFenneraProBtn;
    @BindView(R.id.menu_trip_detection_rl)
    RelativeLayout mTripDetectionLayout;
    @BindView(R.id.menu_trip_detection_tv)
    TextView mTripDetectionTV;
    @BindView(R.id.menu_trip_detection_indicator_ci)
    CircularIndicator mTripDetectionIndicatorCI;

    /**
     * Codes step by 100 from ACCOUNT = 100 up to TRIP_DETECTION = 1100, e.g. MY_LOCATION = 100 + 7
     * * 100 = 800; the host receives these values, so each must stay distinct.
     */
    public static final int ACCOUNT = 100;
    public static final int TRIPS = ACCOUNT + 100;
    public static final int SETTINGS = TRIPS + 100;
    public static final int AUTOCLASSIFY = SETTINGS + 100;
    public static final int WORK_HOURS = AUTOCLASSIFY + 100;
    public static final int MY_GARAGE = WORK_HOURS + 100;
    public static final int REPORTS = MY_GARAGE + 100;
    public static final int MY_LOCATION = REPORTS + 100;
    public static final int ABOUT = MY_LOCATION + 100;
    public static final int RATE_APP = ABOUT + 100;
    public static final int TRIP_DETECTION = RATE_APP + 100;

    public NavigationFragment() {
        // Required empty public constructor
    }

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }

    /**
     * Reaches the component through getActivity().getApplication(), so it needs the fragment to be
     * attached to an activity.
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a RuntimeException when the host lacks the listener, rather
        // than later on a tap.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view;
        // ButterKnife then fills the @BindView fields that onViewCreated uses.
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each button sends one menu code; the trip detection row is a RelativeLayout rather than
        // a Button but is wired the same way.
        mAccountBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(ACCOUNT));
        mTripsBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(TRIPS));
        mSettingsBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(SETTINGS));
        mAutoClassifyBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(AUTOCLASSIFY));
        mWorkHoursBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(WORK_HOURS));
        mMyGarageBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(MY_GARAGE));
        mReportsBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(REPORTS));
        mMyLocationBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(MY_LOCATION));
        mAboutBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(ABOUT));
        mRateFenneraProBtn.setOnClickListener(v ->
                mListener.onMenuItemClick(RATE_APP));
        mTripDetectionLayout.setOnClickListener(v ->
                mListener.onMenuItemClick(TRIP_DETECTION));
        // Requests the status at once so the label and indicator are set on first display through
        // setTripDetectionState.
        getActions().getTripDetectionState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; onStop unregisters before calling super, so
        // UpdateDetectionUiEvent is handled only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Maps the status to a label and indicator color: 0 gives green, 2 yellow, 1 red; any other
     * value leaves text and color as they were.
     */
    @Override
    public void setTripDetectionState(int tripRecordingStatus) {
        // 0 = on, 2 = by schedule, 1 = off
        if (tripRecordingStatus == 0) {
            mTripDetectionTV.setText(R.string.trip_detection_is_on);
            mTripDetectionIndicatorCI.setCenterCircleColor(
                    ContextCompat.getColor(getContext(), R.color.green));
        } else if (tripRecordingStatus == 2) {
            mTripDetectionTV.setText(R.string.trip_detection_by_schedule);
            mTripDetectionIndicatorCI.setCenterCircleColor(
                    ContextCompat.getColor(getContext(), R.color.yellow));
        } else if (tripRecordingStatus == 1) {
            mTripDetectionTV.setText(R.string.trip_detection_is_off);
            mTripDetectionIndicatorCI.setCenterCircleColor(
                    ContextCompat.getColor(getContext(), R.color.red));
        }
    }

    /**
     * Checked in order: a trial shows the remaining days, a premium subscription hides the
     * warning, otherwise the logging-disabled text appears only when trip logging is not allowed.
     * Because trial is tested first, a subscription reporting both trial and premium still shows
     * the days.
     */
    @Override
    public void onUserSubscriptionReceived(User user) {
        if (user.getSubscription().isInTrialPeriod()) {
            mTrialPeriodWarning.setVisibility(View.VISIBLE);
            // The remaining day count fills the placeholder in menu_trial_period_warning.
            mTrialPeriodWarning.setText(getString(R.string.menu_trial_period_warning,
                    user.getSubscription().getTrialPeriodRemainingDays()));
        } else if (user.getSubscription().isPremiumUser()) {
            mTrialPeriodWarning.setVisibility(View.GONE);
        } else {
            if (!user.isTripLoggingAllowed()) {
                mTrialPeriodWarning.setVisibility(View.VISIBLE);
                mTrialPeriodWarning.setText(R.string.menu_trial_period_logging_disabled);
            } else {
                mTrialPeriodWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called through the generated binding's debouncing listener; tapping the warning sends the
     * same ACCOUNT code as the account button.
     */
    @OnClick(R.id.menu_item_trial_period_warning)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_item_trial_period_warning:
                mListener.onMenuItemClick(ACCOUNT);
                break;
        }
    }

    /**
     * Lets the host ask for a fresh status; the reply arrives through setTripDetectionState.
     */
    public void updateDetectionState() {
        getActions().getTripDetectionState();
    }

    @Subscribe
    public void onEvent(UpdateDetectionUiEvent event) {
        // Skips the request when getActions returns null.
        if (getActions() != null) {
            getActions().getTripDetectionState();
        }
    }

    public interface OnFragmentListener {
        /**
         * menuItemCode is one of the menu codes above, not a list index.
         */
        void onMenuItemClick(int menuItemCode);
    }

}
