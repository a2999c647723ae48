/*
 * Settings screen for granting a second user access by email and choosing whether that user gets
 * all trips or only deductible ones. Every control starts disabled. When the screen is selected,
 * onFragmentSelected asks the actions whether the feature is allowed. If it is, the controls are
 * enabled, the portal link is built and the settings are requested; if not, they stay disabled and
 * MainActivity shows an alert. Settings come back through updateView. The switch, the radio group
 * and the email field's Done key forward user changes only after updateView has attached their
 * listeners.
 */
package com.fennera.presentation.fragments.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Settings;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

public class AdminAccessFragment extends BaseSettingFragment<AdminAccessFragmentContract.Actions> implements AdminAccessFragmentContract.View, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, OnTouchCallBack {

    /**
     * Root view kept from onCreateView for enabling and findViewById; set to null in onDestroy.
     */
    View mView;

    @BindView(R.id.allow_access_switch_layout)
    RelativeLayout mAllowAccessLayout;
    @BindView(R.id.allow_second_user_access_switch)
    SwitchCompat mAllowSecondUserAccessSwitch;
    @BindView(R.id.email_et)
    EditText mEmailEt;
    @BindView(R.id.user_access_radio_group)
    RadioGroup mUserAccessRg;
    @BindView(R.id.all_trips_radio_button)
    RadioButton mAllTripsRBtn;
    @BindView(R.id.deductible_only_radio_button)
    RadioButton mDeductibleTripsRBtn;

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_admin_access, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Controls stay disabled until the feature check answers in onAdminAccessFeatureAllowed.
        mView.setEnabled(false);
        mAllowAccessLayout.setEnabled(false);
        mEmailEt.setEnabled(false);
        mUserAccessRg.setEnabled(false);
        mAllTripsRBtn.setEnabled(false);
        mDeductibleTripsRBtn.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }

    @Override
    protected void onFragmentSelected() {
        // Each selection repeats the check, so the enabled state follows the latest answer.
        getActions().checkIsAdminAccessFeatureAllowed();
    }

    @Override
    public void onAdminAccessFeatureAllowed() {
        mView.setEnabled(true);
        mAllowAccessLayout.setEnabled(true);
        mEmailEt.setEnabled(true);
        mUserAccessRg.setEnabled(true);
        mAllTripsRBtn.setEnabled(true);
        mDeductibleTripsRBtn.setEnabled(true);
        createHyperLink((TextView) mView.findViewById(R.id.link_text_tv));
        ViewUtils.setUpListener(mView, this);
        // Settings are requested only once the feature is allowed. Until updateView runs, the
        // switch, radio group and email field have no listeners, so earlier edits are not
        // forwarded.
        getActions().getSettings();
    }

    @Override
    public void onAdminAccessFeatureDisallowed() {
        mView.setEnabled(false);
        mAllowAccessLayout.setEnabled(false);
        mEmailEt.setEnabled(false);
        mUserAccessRg.setEnabled(false);
        mAllTripsRBtn.setEnabled(false);
        mDeductibleTripsRBtn.setEnabled(false);
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DisplayUtils.hideKeyboard(getActivity());
        // Sends the new switch state together with whatever email text is present, which may be
        // empty.
        getActions().changeAllowSecondUser(isChecked, mEmailEt.getText().toString());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DisplayUtils.hideKeyboard(getActivity());
        if (getView() != null) {
            RadioButton radioButton = getView().findViewById(radioGroup.getCheckedRadioButtonId());
            // The flag is true when the checked button's label differs from the all-trips string.
            // For example, checking the deductible-only button sends true and checking all trips
            // sends false; the check compares label text, not view ids.
            getActions().changeTripsForUser(!radioButton.getText().equals(getString(R.string.all_trips_admin_access)));
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Masking with IME_MASK_ACTION strips option flags from actionId, so Done is recognised
        // even when flags are set. Returning false below lets the default editor handling still
        // run.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            DisplayUtils.hideKeyboard(getActivity());
            mEmailEt.clearFocus();
            if (TextUtils.isEmpty(textView.getText().toString())) {
                // An empty email on Done turns the switch off. If it was on, its listener fires
                // and sends changeAllowSecondUser(false, "").
                mAllowSecondUserAccessSwitch.setChecked(false);
            } else {
                getActions().changeSecondUserEmail(textView.getText().toString());
            }
        }
        return false;
    }

    @Override
    public void onTouchDetected() {
        DisplayUtils.hideKeyboard(getActivity());
        mEmailEt.clearFocus();
    }

    @Override
    public void updateView(Settings settings) {
        DisplayUtils.hideKeyboard(getActivity());
        if (settings != null) {
            // Listeners are detached while values are written from the server; otherwise
            // setChecked and the radio change would call back into the actions and echo the same
            // settings back.
            mAllowSecondUserAccessSwitch.setOnCheckedChangeListener(null);
            mUserAccessRg.setOnCheckedChangeListener(null);
            mEmailEt.setOnEditorActionListener(null);
            mAllowSecondUserAccessSwitch.setChecked(settings.getSecondUserAccess());
            // The stored email is shown only when it is non-empty and passes isValidEmail;
            // otherwise the field keeps its current text.
            if (settings.getAdminEmail() != null && !settings.getAdminEmail().isEmpty()) {
                if (FenneraAppUtils.isValidEmail(settings.getAdminEmail()))
                    mEmailEt.setText(settings.getAdminEmail());
            }
            if (settings.isAdminDeductibleTrips()) {
                mDeductibleTripsRBtn.setChecked(true);
            } else {
                mAllTripsRBtn.setChecked(true);
            }
        }
        // Listeners are attached again even when settings is null, so user input is forwarded from
        // this point on.
        mAllowSecondUserAccessSwitch.setOnCheckedChangeListener(this);
        mUserAccessRg.setOnCheckedChangeListener(this);
        mEmailEt.setOnEditorActionListener(this);

    }

    @Override
    public void disableAccess() {
        // With the listener attached, this also sends changeAllowSecondUser(false, …) to the
        // actions.
        mAllowSecondUserAccessSwitch.setChecked(false);
    }

    private void createHyperLink(TextView view) {
        SpannableString spannableString = new SpannableString(getActivity().getString(R.string.text_email_admin_access));
        // Finds the link phrase in the localised string; the clickable span starts at that index.
        int start = spannableString.toString().indexOf("FenneRa web portal.");
        SpannableString hyperlink = new SpannableString(spannableString);
        hyperlink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openFenneRaPortal();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // getContext() is null once the fragment is detached; the link colour is then left
                // to the default.
                if (getContext() != null) {
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_tab));
                }
            }
        }, start, start + 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(hyperlink);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight removes the pressed background.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
        view.setEnabled(true);
    }

    /**
     * Opens the fixed web portal address in a browser through FenneraAppUtils.
     */
    public void openFenneRaPortal() {
        FenneraAppUtils.openUrlInBrowser(getActivity(), "https://portal.example/");
    }

}
