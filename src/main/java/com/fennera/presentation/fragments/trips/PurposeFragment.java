/*
 * Shows a grid of trip purposes and reports a tapped one to the host. newInstance stores the
 * purposes and a start time in the arguments. onCreateView builds the grid adapter over an empty
 * list, and onViewCreated then reads the arguments and pushes that list into the adapter, so this
 * order must hold. A tap sets a preference flag and, when the host is a TripActivity, calls
 * updateTripPurpose with the purpose at the tapped position.
 */
package com.fennera.presentation.fragments.trips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.adapters.PurposeGridAdapter;
import com.fennera.presentation.fragments.BaseFragment;

import java.util.ArrayList;

public class PurposeFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    public static final String KEY_PURPOSES = "KEY_PURPOSES";

    public static final String KEY_START_TIME = "KEY_START_TIME";

    private PurposeGridAdapter mPurposeGridAdapter;

    private ArrayList<Purpose> mPurposeArrayList = new ArrayList<>();

    private String mStartTime;

    /**
     * The arguments go into a Bundle so the framework can restore them when it re-creates the
     * fragment.
     */
    public static PurposeFragment newInstance(ArrayList<Purpose> purposes, String pickUpTime, String log) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_PURPOSES, purposes);
        bundle.putString(KEY_START_TIME, pickUpTime);
        PurposeFragment purposeFragment = new PurposeFragment();
        purposeFragment.setArguments(bundle);

        return purposeFragment;
    }

    @Override
    protected void inject() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_purpose, container, false);
        GridView gridview = root.findViewById(R.id.purpose_grid);
        // The adapter starts on the field's empty list, and onViewCreated swaps in the list from
        // the arguments.
        mPurposeGridAdapter = new PurposeGridAdapter(getActivity(), mPurposeArrayList);
        gridview.setAdapter(mPurposeGridAdapter);
        gridview.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without KEY_PURPOSES yields null here.
            mPurposeArrayList = bundle.getParcelableArrayList(KEY_PURPOSES);
            mStartTime = bundle.getString(KEY_START_TIME);
        }
        // This runs even without arguments, and then the adapter simply gets the initial empty
        // list again.
        mPurposeGridAdapter.updateAdapterData(mPurposeArrayList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The flag is written before the host check, so it is stored whatever the host is.
        PreferencesUtils.setShowFiveScreen(getContext(), true);
        Purpose purpose = mPurposeArrayList.get(position);
        if (getActivity() != null) {
            if (getActivity() instanceof TripActivity) {
                ((TripActivity) getActivity()).updateTripPurpose(purpose);
            }
        }
    }
}
