package com.fennera.presentation.fragments.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.UnclassifiedTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter;
import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Trips list tab for unclassified trips. Autoclassification is off, and the tab reports its type
 * as "Unclassified".
 */
public class UnclassifiedTripsFragment extends MainTripsFragment<UnclassifiedTripsFragmentContract.Actions> implements UnclassifiedTripsFragmentContract.View {

    private UnclassifiedTripListAdapter mUnclassifiedTripListAdapter;

    @BindView(R.id.hive_five_screen_rl)
    RelativeLayout mHiveFivesRl;

    @BindView(R.id.default_screen_rl)
    RelativeLayout mDefaultEmptyScreen;

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after setUpAdapter has run, so destroy is skipped if the
        // fragment ends before that.
        if (mUnclassifiedTripListAdapter != null) {
            mUnclassifiedTripListAdapter.destroy();
        }
    }

    @Override
    protected View setUpLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_unclassified_trips, container, false);
    }

    @Override
    protected void setUpAdapter() {
        mUnclassifiedTripListAdapter = new UnclassifiedTripListAdapter(getContext(),
                null,
                getActions().getTripsProvider(),
                getActions().getVehiclesProvider(),
                new ArrayList<>(),
                this);
        mRecyclerView.setAdapter(mUnclassifiedTripListAdapter);
        // The preference chooses which empty-state layout the list shows. It is read only here, so
        // a later change applies only when the adapter is set up again.
        if (PreferencesUtils.isShowFiveScreen(getContext())) {
            mRecyclerView.setEmptyView(mHiveFivesRl);
        } else {
            mRecyclerView.setEmptyView(mDefaultEmptyScreen);
        }
        // Shows the empty view at once because the adapter starts with an empty list.
        mRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
        setUpItemLeftTouchHelper();
        setUpItemRightTouchHelper();
    }

    @Override
    protected BaseTripListAdapter<UnclassifiedTripListAdapter.UnclassifiedTripViewHolder> getAdapter() {
        return mUnclassifiedTripListAdapter;
    }

    @Override
    protected HashSet<MapView> getMapViews() {
        // Returns the adapter's own set, not a copy. Calling this before setUpAdapter throws
        // NullPointerException.
        return mUnclassifiedTripListAdapter.mMapViews;
    }

    @Override
    protected String getCurrentTabType() {
        return "Unclassified";
    }

    @Override
    protected boolean isAutoclassify() {
        return false;
    }
}
