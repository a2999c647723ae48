/*
 * Lets the user pick a date range, a vehicle, a deductible flag and CC email addresses, then asks
 * the injected Actions object to send either a custom or a weekly report. ButterKnife fills the
 * view fields in onCreateView, and onViewCreated then requests vehicles and the current date and
 * wires every listener, so that order must hold. The View methods further down are the contract
 * callbacks through which the actions object shows data: vehicle labels, dates and a confirmation
 * dialog. The one piece of shared state is mVehicleItemClick, which the spinner listener writes
 * and the send button reads.
 */
package com.fennera.presentation.fragments.menu;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Vehicle;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.fragments.DatePickerFragment;
import com.fennera.presentation.widgets.DropDownItem;
import com.fennera.presentation.widgets.SettingItem;
import com.fennera.presentation.widgets.TextInputWidget;
import com.fennera.utilities.AutoCompleteUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment for generating custom and weekly reports.
 */
public class CustomReportFragment extends BaseMenuFragment<CustomReportFragmentContract.Actions>
        implements CustomReportFragmentContract.View {
    /**
     * Argument key under which newInstance stores the boolean flag.
     */
    private static final String IS_FROM_LEFT_MENU = "isFromLeftMenu";
    /**
     * Position of the chosen row in the vehicle spinner's label list, not a vehicle id; it stays
     * 0, the first label, until the listener records another row.
     */
    private int mVehicleItemClick = 0;

    @BindView(R.id.from_ddi)
    DropDownItem mFromDateDDI;
    @BindView(R.id.to_ddi)
    DropDownItem mToDateDDI;
    @BindView(R.id.vehicle_ddi)
    DropDownItem mVehicleDDI;
    @BindView(R.id.deductible_si)
    SettingItem mDeductibleSI;
    @BindView(R.id.cc_emails_tiw)
    TextInputWidget mCcEmailsTIW;
    @BindView(R.id.generate_custom_report_btn)
    Button mSendReportBtn;
    @BindView(R.id.generate_weekly_report_btn)
    Button mGenerateWeeklyReportBtn;


    /**
     * The flag goes into the arguments bundle rather than a field, so it is still there when the
     * fragment manager re-creates the fragment.
     */
    public static CustomReportFragment newInstance(boolean isFromLeftMenu) {
        CustomReportFragment fragment = new CustomReportFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_LEFT_MENU, isFromLeftMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Return view's title.
     *
     * @return Returns view's title.
     */
    @Override
    protected String getFragmentTitle() {
        return getString(R.string.custom_report);
    }

    /**
     * Binds custom report fragment with his actions.
     */
    @Override
    protected void inject() {
        // Needs the fragment to be attached, since getActivity() is dereferenced, and the
        // Application to be an App.
        App app = (App) getActivity().getApplication();
        app.getMainActivityComponent().inject(this);
    }

    /**
     * Returns view to display.
     *
     * @param inflater           the layout inflater.
     * @param container          the views container.
     * @param savedInstanceState the saved instance state.
     * @return Returns view to display.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container,
                                          Bundle savedInstanceState) {

        android.view.View view = inflater.inflate(R.layout.fragment_custom_report, container, false);
        // Fills the @BindView fields from the inflated view; onViewCreated relies on them being
        // non-null.
        ButterKnife.bind(this, view);
        setToolbarTitle(getFragmentTitle());
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isFromLeftMenu = bundle.getBoolean(IS_FROM_LEFT_MENU);
        }
        return view;
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup,
     * Bundle) has returned, but before any saved state has been restored in to the view.
     *
     * @param view               The View returned by onCreateView(LayoutInflater,
     *                           ViewGroup, Bundle).
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomReportFragmentContract.Actions actions = getActions();

        // These two calls only ask the actions object for data; the fields are filled when it
        // calls setVehicleAdapter and setCurrentDate.
        actions.getVehiclesDb();
        actions.getCurrentDate();


        // Each date field opens a DatePickerFragment, and the picked year, month and day go raw to
        // the actions object. Android's picker gives a zero-based month, e.g. March arrives as 2.
        // The text shown changes only when setStartDate or setEndDate is called back.
        mFromDateDDI.setOnClickListener(v -> createDatePicker(getString(R.string.date_picker),
                (datePicker, year, month, day) -> getActions().setDateStart(year, month, day)));

        mToDateDDI.setOnClickListener(v -> createDatePicker(getString(R.string.date_picker),
                (datePicker, year, month, day) -> getActions().setDateEnd(year, month, day)));

        mVehicleDDI.setOnClickListener(v -> {

        });

        // Sends the stored spinner position, the deductible switch state and the unparsed CC text;
        // the date range is not passed here.
        mSendReportBtn.setOnClickListener(v -> getActions().sendReport(mVehicleItemClick,
                mDeductibleSI.isChecked(),
                mCcEmailsTIW.getValue()));

        mGenerateWeeklyReportBtn.setOnClickListener(v -> getActions().sendWeeklyReport(mCcEmailsTIW.getValue()));

        // Copying the HashSet gives suggestions in the set's iteration order, which is
        // unspecified.
        HashSet<String> emails = AutoCompleteUtils.getEmailHistorySet(getContext());
        ArrayList<String> stringEmails = new ArrayList<>(emails);
        mCcEmailsTIW.setAutoCompleteCollection(stringEmails);
    }

    @Override
    public void setVehicleAdapter(List<Vehicle> vehicles) {
        // The labels come from actions.setDataForVehicleSpinner, so spinner positions index that
        // list and not the vehicles list directly.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                getActions().setDataForVehicleSpinner(vehicles));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mVehicleDDI.setSpinnerAdapter(adapter);
        // Selects the first row without animation; adapter.getItem(0) needs at least one label, or
        // ArrayAdapter throws.
        mVehicleDDI.setSpinnerSelection(0, false);
        mVehicleDDI.setValue(adapter.getItem(0));
        mVehicleDDI.setOnClickListener(v -> {

        });

        // Styles the initially shown row the same way onItemSelected styles later selections: 20
        // sp text in text_color.
        TextView tv = (TextView) mVehicleDDI.getSpinnerSelectedView();
        tv.setTextSize(20);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));

        mVehicleDDI.setSpinnerOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // A selection is recorded and restyled only when the spinner supplies a row view;
                // a null view leaves the previous position in place.
                if (view != null) {
                    mVehicleItemClick = position;
                    TextView tv = (TextView) view;
                    tv.setTextSize(20);
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                    mVehicleDDI.setValue((String) parent.getAdapter().getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first label, matching the default of mVehicleItemClick.
                mVehicleItemClick = 0;
                mVehicleDDI.setValue((String) parent.getAdapter().getItem(0));
            }

        });
    }

    @Override
    public void setCurrentDate(String currDate) {
        // Both ends get the same date, so the starting range covers a single day.
        mFromDateDDI.setValue(currDate);
        mToDateDDI.setValue(currDate);
    }

    @Override
    public void setStartDate(String startDate) {
        mFromDateDDI.setValue(startDate);
    }

    @Override
    public void setEndDate(String endDate) {
        mToDateDDI.setValue(endDate);
    }

    @Override
    public void invalidCcEmails(String error) {

    }

    @Override
    public void showCreateReportAlert() {
        // Non-cancelable and without a title, so only the OK button closes it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_report);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialogOk).setOnClickListener(v -> dialog.dismiss());

        dialog.show();

    }

    private void setEmailsToAutoCompleteAdapter(List<String> emails) {

    }

    /**
     * The tag names the picker inside the activity's support fragment manager; the listener
     * receives the chosen date.
     */
    private void createDatePicker(String tag, DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment newFragment = DatePickerFragment.newInstance();
        newFragment.setCallBack(listener);

        newFragment.show(getActivity().getSupportFragmentManager(), tag);
    }
}
