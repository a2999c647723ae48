/*
 * Shows the user's work-hours days with an on/off switch and two spinners that choose the trip
 * purpose within and outside those hours. The switch and root view stay inert until the actions
 * object reports whether the feature is allowed. If it is, purposes and work hours are requested
 * and come back through setUserPurposes and setUserWorkHours. Switch and day edits go to the
 * actions object, while spinner choices are written straight to PreferencesUtils; an outside-hours
 * choice also restarts TrackerSchedulerService and asks the host to refresh detection state.
 */
package com.fennera.presentation.fragments.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.adapters.WorkHoursAdapter;
import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.decoration.SimpleDividerItemDecoration;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkHoursFragment extends BaseMenuFragment<WorkHoursFragmentContract.Actions>
        implements WorkHoursFragmentContract.View {
    /**
     * Root view, enabled once the feature is allowed and set to null in onDestroy.
     */
    View mView;

    @BindView(R.id.work_hours_list_view)
    RecyclerView mWorkHoursListView;
    @BindView(R.id.switch_work_hours)
    SwitchCompat mWorkHoursSwitch;
    @BindView(R.id.within_hours_purpose_spinner)
    Spinner mWithinHoursPurposeSpinner;
    @BindView(R.id.outside_hours_purpose_spinner)
    Spinner mOutsideHoursPurposeSpinner;
    @BindView(R.id.view_hidden)
    View mHiddenView;
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;

    private WorkHoursAdapter mAdapter;
    /**
     * Host callback, set in onAttach and cleared in onDetach, so each caller checks it for null.
     */
    private OnFragmentListener mListener;
    /**
     * Purposes in the order received; spinner positions are these indices shifted past the fixed
     * leading entries.
     */
    private List<Purpose> mPurposes;
    private long mPurposeWithinId;
    private long mPurposeOutsideId;
    /**
     * True only while the switch is flipped back in code, so its change listener ignores that
     * change.
     */
    private boolean mRevertingSwitch;

    public static WorkHoursFragment newInstance() {
        return new WorkHoursFragment();
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.menu_work_hours);
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement WorkHoursFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_work_hours, container, false);
        ButterKnife.bind(this, mView);
        setToolbarTitle(getFragmentTitle());

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setZ(getContext(), 4, 1, mTopLayout);

        mWorkHoursListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWorkHoursListView.addItemDecoration(
                new SimpleDividerItemDecoration(
                        ContextCompat.getDrawable(getContext(), R.drawable.decoration_light_grey)
                )
        );

        mAdapter = new WorkHoursAdapter(getContext(), new ArrayList<>(), false);
        // Per-day edits from the list are passed straight to the actions object.
        mAdapter.setListener((data, enabled) -> {
            getActions().updateWorkHours(data, enabled);
        });

        mWorkHoursListView.setAdapter(mAdapter);

        // Switch and root view stay disabled until onWorkHoursFeatureAllowed and setUserWorkHours
        // run.
        mWorkHoursSwitch.setClickable(false);
        mView.setEnabled(false);

        getActions().checkIsWorkHoursFeatureAllowed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }

    @Override
    public void onWorkHoursFeatureAllowed() {
        mView.setEnabled(true);
        getActions().getUserPurposes();
        getActions().getUserWorkHours();
    }

    /**
     * Requires the host activity to be MainActivity; any other host fails the cast.
     */
    @Override
    public void onWorkHoursFeatureDisallowed() {
        ((MainActivity)getActivity()).createCompareAlertDialog();
    }

    @Override
    public void setUserWorkHours(WorkHours workHours) {
        // The change listener is attached after setChecked, so applying the stored value does not
        // send an update request.
        boolean isEnabled = workHours.getEnabled();
        setHiddenViewVisible(isEnabled);
        mAdapter.setData(workHours.getDays(), isEnabled);
        mWorkHoursSwitch.setChecked(isEnabled);
        mWorkHoursSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mRevertingSwitch) {
                return;
            }
            // Online, the switch is locked until onWorkHoursStateUpdated unlocks it, and the list
            // gets the new flag before the request. Offline, the toggle is undone with
            // mRevertingSwitch set, so that reversed setChecked returns early instead of reaching
            // this branch, and an error is shown.
            if (FenneraAppUtils.isConnectionAvailable(getContext())) {
                // Set not clickable for avoid repeated clicking while catch response
                mWorkHoursSwitch.setClickable(false);
                mAdapter.setUseWorkHours(isChecked);
                getActions().updateWorkHoursEnable(isChecked);
            } else {
                mRevertingSwitch = true;
                buttonView.setChecked(!isChecked);
                mRevertingSwitch = false;
                showSnackBarError(getString(R.string.check_network_connection));
            }
        });

        mWorkHoursSwitch.setClickable(true);
    }

    @Override
    public void setHiddenViewVisible(boolean visible) {
        // A true argument removes the overlay view and false shows it; setUserWorkHours passes the
        // enabled flag.
        if (visible) {
            mHiddenView.setVisibility(View.GONE);
        } else {
            mHiddenView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWorkHoursStateUpdated() {
        // Unlocks the switch that was locked during the enable request, then lets the host refresh
        // detection state.
        mWorkHoursSwitch.setClickable(true);

        if (mListener != null) {
            mListener.updateDetectionState();
        }
    }

    /**
     * A stored purpose id of 0 means none was chosen. An unset within-hours id falls back to the
     * first purpose whose type and name are both business, ignoring case, and an unset
     * outside-hours id to the first such personal purpose. Each fallback is saved. If nothing
     * matches, the id stays 0 and is passed on unchanged.
     */
    @Override
    public void setUserPurposes(List<Purpose> purposes) {
        mPurposes = purposes;
        mPurposeWithinId = PreferencesUtils.getWithinWorkHoursPurposeId(getContext());

        if (mPurposeWithinId == 0) {
            for (Purpose purpose : mPurposes) {
                if (purpose.getType().equalsIgnoreCase("business")
                        && purpose.getName().equalsIgnoreCase("business")) {
                    mPurposeWithinId = purpose.getId();
                    PreferencesUtils.setWithinWorkHoursPurposeId(getContext(), purpose.getId());
                    break;
                }
            }
        }

        setWithinPurposeAdapter(mPurposeWithinId);

        mPurposeOutsideId = PreferencesUtils.getOutsideWorkHoursPurposeId(getContext());

        if (mPurposeOutsideId == 0) {
            for (Purpose purpose : mPurposes) {
                if (purpose.getType().equalsIgnoreCase("personal")
                        && purpose.getName().equalsIgnoreCase("personal")) {
                    mPurposeOutsideId = purpose.getId();
                    PreferencesUtils.setOutsideWorkHoursPurposeId(getContext(), purpose.getId());
                    break;
                }
            }
        }

        setOutsidePurposeAdapter(mPurposeOutsideId);
    }

    /**
     * The within-hours list puts no action first and then each purpose, so the purpose at index i
     * is at position i + 1, and position p maps back to index p - 1.
     */
    private void setWithinPurposeAdapter(long purposeId) {
        if (mPurposes != null) {
            mWithinHoursPurposeSpinner.setAdapter(getSpinnerAdapter(setDataForPurposeSpinner(mPurposes, false)));

            if (purposeId == Constants.WORK_HOURS_NO_ACTIONS) {
                // No action
                mWithinHoursPurposeSpinner.setSelection(0);
            } else {

                // The loop does not stop at a match, so the last purpose with the id wins; an id
                // with no match leaves the adapter's default selection.
                for (int i = 0; i < mPurposes.size(); i++) {
                    if (mPurposes.get(i).getId() == purposeId) {
                        mWithinHoursPurposeSpinner.setSelection(i + 1);
                    }
                }
            }

            mWithinHoursPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    setTextStyle(view);
                    if (position == 0) {
                        // No action
                        PreferencesUtils.setWithinWorkHoursPurposeId(getContext(), Constants.WORK_HOURS_NO_ACTIONS);
                    } else {
                        Purpose purpose = mPurposes.get(position - 1);
                        PreferencesUtils.setWithinWorkHoursPurposeId(getContext(), purpose.getId());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Do nothing
                }
            });
        }
    }

    /**
     * The outside-hours list puts do not log trips first, then no action, then each purpose, so
     * the offset is 2. For example, purposes with ids 5 and 7 give four rows, and id 7 selects
     * position 3.
     */
    private void setOutsidePurposeAdapter(long purposeId) {
        if (mPurposes != null) {
            mOutsideHoursPurposeSpinner.setAdapter(getSpinnerAdapter(setDataForPurposeSpinner(mPurposes, true)));

            if (purposeId == Constants.WORK_HOURS_DO_NOT_LOG_TRIPS) {
                // Don't log
                mOutsideHoursPurposeSpinner.setSelection(0);
            } else if (purposeId == Constants.WORK_HOURS_NO_ACTIONS) {
                // No action
                mOutsideHoursPurposeSpinner.setSelection(1);
            } else {
                for (int i = 0; i < mPurposes.size(); i++) {
                    if (mPurposes.get(i).getId() == purposeId) {
                        mOutsideHoursPurposeSpinner.setSelection(i + 2);
                    }
                }
            }

            mOutsideHoursPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    setTextStyle(view);
                    // Each branch saves its value and restarts the scheduler service after the
                    // value is stored; afterwards the host is asked to refresh detection state.
                    if (position == 0) {
                        // We do not want to log trips for outside hours
                        PreferencesUtils.setOutsideWorkHoursPurposeId(getContext(), Constants.WORK_HOURS_DO_NOT_LOG_TRIPS);
                        TrackerSchedulerService.startService(getActivity(), TAG, "setOutsidePurposeAdapter");
                    } else if (position == 1) {
                        PreferencesUtils.setOutsideWorkHoursPurposeId(getContext(), Constants.WORK_HOURS_NO_ACTIONS);
                        TrackerSchedulerService.startService(getActivity(), TAG, "setOutsidePurposeAdapter");
                    } else {
                        Purpose purpose = mPurposes.get(position - 2);
                        PreferencesUtils.setOutsideWorkHoursPurposeId(getContext(), purpose.getId());
                        TrackerSchedulerService.startService(getActivity(), TAG, "setOutsidePurposeAdapter");
                    }

                    if (mListener != null) {
                        mListener.updateDetectionState();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Do nothing
                }
            });
        }
    }

    private ArrayAdapter<String> getSpinnerAdapter(List<String> data) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, data);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }

    /**
     * Builds the labels in the order that the position offsets rely on; an empty purpose list
     * leaves only the fixed entries.
     */
    private List<String> setDataForPurposeSpinner(List<Purpose> purposes, boolean isOutsideHours) {
        List<String> data = new ArrayList<>();

        if (isOutsideHours) {
            data.add(getString(R.string.do_not_log_trips));
        }

        data.add(getString(R.string.no_action));

        if (purposes.size() != 0) {
            for (Purpose purpose : purposes) {
                data.add(purpose.getName());
            }
        }

        return data;
    }

    /**
     * Styles the selected row view, which may be null, as right-aligned 18sp text; the cast relies
     * on each row being a TextView.
     */
    private void setTextStyle(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            textView.setGravity(Gravity.END);
            textView.setTextSize(18);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
        }
    }

    /**
     * Implemented by the host activity to refresh trip detection state after work-hours changes.
     */
    public interface OnFragmentListener {
        void updateDetectionState();
    }
}
