/*
 * Lets the user switch automatic trip detection on or off and, while it is off, pick when it
 * resumes. The view asks its actions object for the detection state, and setTripDetectionState
 * redraws the switch and rows for an integer state code, forwarding that code to the host
 * activity. Toggling the switch or confirming a date saves the choice through PreferencesUtils and
 * starts TrackerSchedulerService, with a resume time when detection goes off. While the fragment
 * is started, an UpdateDetectionUiEvent from EventBus makes it request the state again.
 */
package com.fennera.presentation.fragments.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;
import com.fennera.presentation.events.UpdateDetectionUiEvent;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.widgets.SettingItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TripDetectionFragment extends BaseMenuFragment<TripDetectionFragmentContract.Actions> implements TripDetectionFragmentContract.View {
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000, which fits in int
     * arithmetic before it is widened to long.
     */
    private static final long DEFAULT_RESUME_TIME = 2 * 24 * 60 * 60 * 1000;


    @BindView(R.id.trip_detection_si)
    SettingItem mTripDetectionSI;
    @BindView(R.id.resume_detection_ll)
    LinearLayout mResumeDetectionLL;
    @BindView(R.id.detection_by_scheduler_ll)
    LinearLayout mDetectionBySchedulerLL;
    @BindView(R.id.resumed_time_tv)
    TextView mResumedTimeTv;

    /**
     * Date-time picker created in onCreateView, configured by setDateTimeFragmentValues and given
     * its button listener in onViewCreated, so it must exist before either of those runs.
     */
    SwitchDateTimeDialogFragment mDateTimeFragment;
    private OnFragmentListener mListener;
    /**
     * Candidate resume time, reset to now plus two days whenever the switch changes or the UI
     * updates, and replaced by the picked time when the dialog is confirmed.
     */
    private long mDefaultResumeTime = System.currentTimeMillis() + DEFAULT_RESUME_TIME;

    public static TripDetectionFragment newInstance() {
        return new TripDetectionFragment();
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentListener, or attaching throws, so mListener is
        // non-null between attach and detach.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement TripDetectionFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_detection, container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getFragmentTitle());
        mDateTimeFragment = SwitchDateTimeDialogFragment
                .newInstance(
                        getString(R.string.resume_date),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                );

        setDateTimeFragmentValues();

        // Initial state request; the result arrives through setTripDetectionState.
        getActions().getTripDetectionState();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTripDetectionSI.setListener((isChecked) -> onTripDetectionChanged(isChecked));

        mDateTimeFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // The chosen instant replaces the default, is shown, saved as the resume time and
                // given to the scheduler service as the moment to resume.
                mDefaultResumeTime = date.getTime();
                mResumedTimeTv.setText(getResumeDetectionTime(mDefaultResumeTime));

                PreferencesUtils.setTripDetectionResumeTime(getContext(), mDefaultResumeTime);

                TrackerSchedulerService.startService(
                        getActivity(),
                        mDefaultResumeTime,
                        TAG,
                        "onTripDetectionChanged"
                );
            }

            @Override
            public void onNegativeButtonClick(Date date) {
                // Do nothing
            }
        });

        mResumeDetectionLL.setOnClickListener(v -> {
            // Skips showing the dialog while it is already added, so repeated taps do not add the
            // same fragment twice.
            if (!mDateTimeFragment.isAdded()) {
                mDateTimeFragment.show(getActivity().getSupportFragmentManager(), "dialog_time");
            }
        });

        mDetectionBySchedulerLL.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.navigateToWorkHours();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so onEvent is not delivered to a stopped fragment; onStop
        // unregisters before calling super.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void setTripDetectionState(int state) {
        if (mTripDetectionSI.hasListener()) {
            mTripDetectionSI.setListener((isChecked) -> onTripDetectionChanged(isChecked));
        }

        updateFragmentUI(state);
    }

    /**
     * Turning detection on stores 0 as the resume time, resets the picker to the current moment
     * and starts the scheduler without a resume time. Turning it off stores now plus two days and
     * schedules the service for then. The stored 0 is what updateFragmentUI later reads as no
     * resume time.
     */
    private void onTripDetectionChanged(boolean isEnabled) {
        mDefaultResumeTime = System.currentTimeMillis() + DEFAULT_RESUME_TIME;

        PreferencesUtils.setTripDetection(getContext(), isEnabled);
        getActions().getTripDetectionState();

        if (isEnabled) {
            PreferencesUtils.setTripDetectionResumeTime(getContext(), 0);
            setDateTimeFragmentValues();
            TrackerSchedulerService.startService(
                    getActivity(),
                    TAG,
                    "onTripDetectionChanged"
            );
        } else {
            PreferencesUtils.setTripDetectionResumeTime(getContext(), mDefaultResumeTime);

            TrackerSchedulerService.startService(
                    getActivity(),
                    mDefaultResumeTime,
                    TAG,
                    "onTripDetectionChanged"
            );
        }
    }

    /**
     * State 0 shows the switch checked with both rows hidden, 2 checked with the scheduler row
     * shown, and 1 unchecked with the resume row shown. Any other value only resets the default
     * time and informs the host.
     */
    private void updateFragmentUI(int state) {
        if (mListener != null) {
            mListener.setTripDetectionState(state);
        }

        mDefaultResumeTime = System.currentTimeMillis() + DEFAULT_RESUME_TIME;
        long savedTime = PreferencesUtils.getTripDetectionResumeTime(getContext());

        if (state == 0) {
            mTripDetectionSI.setTitle(getContext().getString(R.string.trip_detection_is_on));
            mTripDetectionSI.setChecked(true);
            mResumeDetectionLL.setVisibility(View.GONE);
            mDetectionBySchedulerLL.setVisibility(View.GONE);
        } else if (state == 2) {
            mTripDetectionSI.setTitle(getContext().getString(R.string.trip_detection_by_schedule));
            mTripDetectionSI.setChecked(true);
            mResumeDetectionLL.setVisibility(View.GONE);
            mDetectionBySchedulerLL.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            mTripDetectionSI.setTitle(getContext().getString(R.string.trip_detection_is_off));
            mTripDetectionSI.setChecked(false);
            mDetectionBySchedulerLL.setVisibility(View.GONE);
            mResumeDetectionLL.setVisibility(View.VISIBLE);

            // A stored 0 means no resume time yet, so the two-day default is shown and saved;
            // otherwise the stored time, such as one picked in the dialog, is shown.
            if (savedTime == 0) {
                mResumedTimeTv.setText(getResumeDetectionTime(mDefaultResumeTime));
                PreferencesUtils.setTripDetectionResumeTime(getContext(), mDefaultResumeTime);
            } else {
                mResumedTimeTv.setText(getResumeDetectionTime(savedTime));
            }
        }
    }

    /**
     * Formats epoch milliseconds with a fixed English pattern whatever the device locale: full
     * weekday, a comma, day, full month name, year, the word at, then a 24-hour time.
     */
    private String getResumeDetectionTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE',' d MMMM yyyy 'at' HH:mm", Locale.ENGLISH);
        return formatter.format(time);
    }

    @Subscribe
    public void onEvent(UpdateDetectionUiEvent event) {
        // Skipped while no actions object is set.
        if (getActions() != null) {
            getActions().getTripDetectionState();
        }
    }

    /**
     * The picker opens on the calendar and follows the device 12/24-hour setting. Dates run from
     * today's midnight to 30 days later, with today and the current hour and minute preselected.
     * The upper bound adds 30 to the day of the month, and a default GregorianCalendar is lenient,
     * so day 20 + 30 = 50 of a 31-day month rolls over to the 19th of the next month.
     */
    private void setDateTimeFragmentValues(){
        // Init format
        mDateTimeFragment.startAtCalendarView();
        mDateTimeFragment.set24HoursMode(DateFormat.is24HourFormat(getContext()));

        Calendar calendar = Calendar.getInstance();
        mDateTimeFragment.setMinimumDateTime(new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTime());
        mDateTimeFragment.setMaximumDateTime(new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 30).getTime());
        mDateTimeFragment.setDefaultDateTime(new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).getTime());
        mDateTimeFragment.setDefaultHourOfDay(calendar.get(Calendar.HOUR_OF_DAY));
        mDateTimeFragment.setDefaultMinute(calendar.get(Calendar.MINUTE));

        // The month-and-day format setter declares a checked exception, which is logged rather
        // than propagated.
        try {
            mDateTimeFragment.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("dd MMMM", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.title_trip_detection);
    }

    /**
     * Implemented by the host activity: it receives each state shown here and opens the work-hours
     * screen from the scheduler row.
     */
    public interface OnFragmentListener {
        void setTripDetectionState(int state);

        void navigateToWorkHours();
    }
}
