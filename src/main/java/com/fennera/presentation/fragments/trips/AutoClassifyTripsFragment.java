/*
 * Shows trips in the auto-classify tab by filling the protected hooks of MainTripsFragment.
 * setUpAdapter builds an AutoClassifyTripListAdapter from the Actions' trips and vehicles
 * providers, starting with an empty list. It attaches that adapter to mRecyclerView together with
 * the empty-state layout and installs the left and right swipe helpers. onDestroy destroys the
 * adapter.
 */
package com.fennera.presentation.fragments.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.fennera.data.entities.network.Trip;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.AutoClassifyTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.TripViewHolder;
import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AutoClassifyTripsFragment extends MainTripsFragment<AutoClassifyTripsFragmentContract.Actions> implements AutoClassifyTripsFragmentContract.View {

    @BindView(R.id.default_screen_rl)
    RelativeLayout mEmptyScreenRl;

    private AutoClassifyTripListAdapter mAutoClassifyTripListAdapter;

    @Override
    protected void inject() {
        ((App)(getActivity().getApplication())).getMainActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setUpAdapter has created the
        // adapter.
        if (mAutoClassifyTripListAdapter != null)
            mAutoClassifyTripListAdapter.destroy();
    }

    @Override
    protected View setUpLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_autoclassify_trips, container, false);
    }

    public void setNewAdapter(List<Trip> tripList) {
    }

    @Override
    protected void setUpAdapter() {
        mAutoClassifyTripListAdapter = new AutoClassifyTripListAdapter(getContext(), null,
                getActions().getTripsProvider(), getActions().getVehiclesProvider(), new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAutoClassifyTripListAdapter);
        mRecyclerView.setEmptyView(mEmptyScreenRl);
        setUpItemLeftTouchHelper();
        setUpItemRightTouchHelper();
    }

    @Override
    protected BaseTripListAdapter<TripViewHolder> getAdapter() {
        return mAutoClassifyTripListAdapter;
    }

    @Override
    protected HashSet<MapView> getMapViews() {
        // Returns the adapter's own set, so this is valid only after setUpAdapter has run.
        return mAutoClassifyTripListAdapter.mMapViews;
    }

    @Override
    protected String getCurrentTabType() {
        // Identifier of this tab, returned to MainTripsFragment, which also gets a fixed true from
        // isAutoclassify below.
        return "AutoClassify";
    }

    @Override
    protected boolean isAutoclassify() {
        return true;
    }
}
