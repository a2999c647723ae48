/*
 * Shows the business trips tab by filling in the hooks that MainTripsFragment declares. These are
 * its own layout, a BusinessTripListAdapter built from the trips and vehicles providers that the
 * injected Actions expose, and the values the base class reads back. The adapter is held in one
 * field that serves getAdapter, getMapViews and onDestroy.
 */
package com.fennera.presentation.fragments.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.BusinessTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.TripViewHolder;
import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;

import java.util.ArrayList;
import java.util.HashSet;

public class BusinessTripsFragment extends MainTripsFragment<BusinessTripsFragmentContract.Actions>
        implements BusinessTripsFragmentContract.View {

    @BindView(R.id.default_screen_rl)
    RelativeLayout mEmptyScreenRl;

    private BusinessTripListAdapter mBusinessTripListAdapter;

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    protected View setUpLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bussiness_trips, container, false);
    }

    /**
     * The adapter exists only after setUpAdapter has run, so the null check covers a fragment that
     * is destroyed before that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBusinessTripListAdapter != null) {
            mBusinessTripListAdapter.destroy();
        }
    }

    @Override
    protected void setUpAdapter() {
        // getActions() must already be injected here, since both providers come from it.
        mBusinessTripListAdapter = new BusinessTripListAdapter(getContext(),
                null, getActions().getTripsProvider(),
                getActions().getVehiclesProvider(), new ArrayList<>(), this);
        mRecyclerView.setAdapter(mBusinessTripListAdapter);
        mRecyclerView.setEmptyView(mEmptyScreenRl);
        // This tab uses the left-side helper, while the personal tab uses the right-side one.
        setUpItemLeftTouchHelper();
    }

    @Override
    protected BaseTripListAdapter<TripViewHolder> getAdapter() {
        return mBusinessTripListAdapter;
    }

    /**
     * Reads the adapter field directly, so it throws NullPointerException if called before
     * setUpAdapter.
     */
    @Override
    protected HashSet<MapView> getMapViews() {
        return mBusinessTripListAdapter.mMapViews;
    }

    @Override
    protected String getCurrentTabType() {
        return "Business";
    }

    @Override
    protected boolean isAutoclassify() {
        return false;
    }
}
