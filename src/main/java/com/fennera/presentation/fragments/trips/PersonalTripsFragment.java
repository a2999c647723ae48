/*
 * Shows the personal trips tab by filling in the hooks that MainTripsFragment declares. These are
 * its own layout, a PersonalTripListAdapter built from the trips and vehicles providers that the
 * injected Actions expose, and the values the base class reads back. The adapter lives in one
 * field that getAdapter, getMapViews and onDestroy all read.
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
import com.fennera.presentation.adapters.PersonalTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.TripViewHolder;
import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;

import java.util.ArrayList;
import java.util.HashSet;

public class PersonalTripsFragment extends MainTripsFragment<PersonalTripsFragmentContract.Actions>
        implements PersonalTripsFragmentContract.View {

    @BindView(R.id.default_screen_rl)
    RelativeLayout mEmptyScreenRl;

    private PersonalTripListAdapter mPersonalTripListAdapter;

    /**
     * Needs an attached activity, since getActivity() is dereferenced to reach the App.
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    protected View setUpLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personal_trips, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPersonalTripListAdapter is set only in setUpAdapter, so it can still be null here if
        // the fragment ends before that ran.
        if (mPersonalTripListAdapter != null) {
            mPersonalTripListAdapter.destroy();
        }
    }

    @Override
    protected void setUpAdapter() {
        mPersonalTripListAdapter = new PersonalTripListAdapter(getContext(),
                null, getActions().getTripsProvider(),
                getActions().getVehiclesProvider(), new ArrayList<>(), this);
        mRecyclerView.setAdapter(mPersonalTripListAdapter);
        mRecyclerView.setEmptyView(mEmptyScreenRl);
        // This tab uses the right-side helper, while the business tab uses the left-side one.
        setUpItemRightTouchHelper();
    }

    @Override
    protected BaseTripListAdapter<TripViewHolder> getAdapter() {
        return mPersonalTripListAdapter;
    }

    @Override
    protected HashSet<MapView> getMapViews() {
        // Throws NullPointerException if called before setUpAdapter has built the adapter.
        return mPersonalTripListAdapter.mMapViews;
    }

    @Override
    protected String getCurrentTabType() {
        return "Personal";
    }

    @Override
    protected boolean isAutoclassify() {
        return false;
    }
}
