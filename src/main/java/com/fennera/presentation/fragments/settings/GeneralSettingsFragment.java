/*
 * Settings tab with five switch rows. Trip notifications and traffic warnings are read from and
 * written to PreferencesUtils on the device. Battery saver, weekly report and monthly report are
 * filled in by setSettings after onViewCreated asks the actions for the user settings, and later
 * toggles of those three go back through the actions. A radio group change posts rate and expense
 * refresh events that other settings tabs subscribe to. A touch in the layout hides the soft
 * keyboard.
 */
package com.fennera.presentation.fragments.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Settings;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.events.UpdateRatesEvent;
import com.fennera.presentation.widgets.SettingItem;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

import org.greenrobot.eventbus.EventBus;

public class GeneralSettingsFragment extends BaseSettingFragment<GeneralSettingsFragmentContract.Actions> implements RadioGroup.OnCheckedChangeListener, GeneralSettingsFragmentContract.View, OnTouchCallBack {

    @BindView(R.id.trip_notifications_si) SettingItem mTripNotificationsSI;
    @BindView(R.id.traffic_warnings_si) SettingItem mTrafficWarningsSI;
    @BindView(R.id.weekly_report_si) SettingItem mWeeklyReportSI;
    @BindView(R.id.monthly_report_si) SettingItem mMonthlyReportSI;
    @BindView(R.id.battery_saver) SettingItem mBatterySaver;

    @Override
    protected void onFragmentSelected() {
        // Skip method
    }

    /**
     * Needs an attached activity, since getActivity() is cast through its application to reach the
     * main activity component.
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_settings, container, false);
        // ButterKnife fills the @BindView fields here, before onViewCreated touches them. The view
        // is also passed to ViewUtils along with this fragment as the touch callback.
        ButterKnife.bind(this, view);
        ViewUtils.setUpListener(view, this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The result comes back through setSettings, which sets the three switches stored with the
        // user settings.
        getActions().getUserSettings();

        // These two switches are purely local. The stored value is applied before the listener is
        // attached, and each later toggle writes straight back to preferences without calling the
        // actions.
        mTripNotificationsSI.setChecked(PreferencesUtils.isActivePushNotifications(getContext()));
        mTripNotificationsSI.setListener(checked -> PreferencesUtils.setActivePushNotifications(getContext(), checked));

        mTrafficWarningsSI.setChecked(PreferencesUtils.isActiveTrafficWarning(getContext()));
        mTrafficWarningsSI.setListener(checked -> PreferencesUtils.setActiveTrafficWarning(getContext(), checked));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores changes while the fragment has no view.
        if (getView() == null) {
            return;
        }

        // Both events carry true. PurposesSettingsFragment and RatesSettingsFragment react to an
        // UpdateRatesEvent with true by reloading from cache, as long as they are between onStart
        // and onStop.
        EventBus.getDefault().post(new UpdateExpenseEvent(true));
        EventBus.getDefault().post(new UpdateRatesEvent(true));
    }

    @Override
    public void showCreateReportAlert() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_report);
        // Not cancelable, so Back or an outside tap will not close it. Only the OK button
        // dismisses it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialogOk).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    @Override
    public void setSettings(Settings settings) {
        setBatterySaverSwitchState(settings.isBatterySaver());
        setWeeklySwitchState(settings.isWeeklyReport());
        setMonthlySwitchState(settings.isMonthlyReport());
    }

    /**
     * Each of these helpers sets the state without animation and then attaches a listener that
     * forwards user toggles to the matching actions update. The same pattern applies to weekly,
     * monthly and battery saver.
     */
    private void setWeeklySwitchState(boolean isEnabled) {
        mWeeklyReportSI.setCheckedWithoutAnimation(isEnabled);
        mWeeklyReportSI.setListener(checked -> getActions().updateWeeklyReportSettings(checked));
    }

    private void setMonthlySwitchState(boolean isEnabled) {
        mMonthlyReportSI.setCheckedWithoutAnimation(isEnabled);
        mMonthlyReportSI.setListener(checked -> getActions().updateMonthlyReportSettings(checked));
    }

    private void setBatterySaverSwitchState(boolean isEnabled) {
        mBatterySaver.setCheckedWithoutAnimation(isEnabled);
        mBatterySaver.setListener(checked -> getActions().updateBatterySaverSettings(checked));
    }

    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
    }

}
