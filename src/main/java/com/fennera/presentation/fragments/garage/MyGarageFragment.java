/*
 * Shows the user's vehicles in a vertical list and leaves loading, updating and deleting to the
 * injected Actions object, which reports back through updateAdapter and showErrorMessage. Adding
 * and editing open AddVehicleActivity for a result, and an OK result reloads the list. Row actions
 * come back from the adapter through the VehicleListener methods. Between onStart and onStop the
 * fragment receives UpdateVehiclesListEvent from the default EventBus, which picks a reload from
 * the database or from the server, and it is also registered as a back-stack listener during that
 * time.
 */
package com.fennera.presentation.fragments.garage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddVehicleActivity;
import com.fennera.presentation.adapters.VehiclesListAdapter;
import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;
import com.fennera.presentation.decoration.CustomDividerItemDecoration;
import com.fennera.presentation.events.UpdateVehiclesListEvent;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyGarageFragment extends BaseMenuFragment<MyGarageFragmentContract.Actions>
        implements MyGarageFragmentContract.View, VehiclesListAdapter.VehicleListener {

    /**
     * Both request codes are handled the same way in onActivityResult; a result with any other
     * code goes to the superclass.
     */
    private static final int ADD_VEHICLE_REQUEST_CODE = 2001;
    private static final int EDIT_VEHICLE_REQUEST_CODE = 2002;

    @BindView(R.id.vehicle_recycle_view)
    RecyclerView mVehicleRv;

    private VehiclesListAdapter mVehiclesListAdapter;

    /**
     * Starts empty and is handed to the adapter at creation; real data arrives later through
     * updateAdapter.
     */
    private List<Vehicle> vehicles = new ArrayList<>();

    public static MyGarageFragment newInstance() {
        return new MyGarageFragment();
    }

    /**
     * Casts the host activity's application to App, so this needs an attached activity running
     * inside that application class.
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_garage, container, false);
        // Binding must happen before mVehicleRv is used in onViewCreated.
        ButterKnife.bind(this, view);
        setToolbarTitle(getFragmentTitle());
        FloatingActionButton fabAddVehicle = view.findViewById(R.id.fab);
        fabAddVehicle.setOnClickListener(v -> createVehicle());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer height is passed in pixels, and this fragment is the adapter's listener, so
        // row actions reach editVehicle, updateVehicle and deleteVehicle.
        mVehiclesListAdapter = new VehiclesListAdapter(getContext(), vehicles, getResources().getDimensionPixelSize(R.dimen.footer_height), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVehicleRv.setHasFixedSize(true);
        mVehicleRv.setLayoutManager(layoutManager);
        mVehicleRv.addItemDecoration(new CustomDividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.list_item_decoration),
                LinearLayoutManager.VERTICAL, 1, false));
        mVehicleRv.setAdapter(mVehiclesListAdapter);
        // The first load is requested only after the adapter exists, so the updateAdapter callback
        // has a non-null adapter to fill.
        getActions().getUserVehicles();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are delivered only while
        // the fragment is started.
        EventBus.getDefault().register(this);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener added in onStart is removed in onStop and again here, before super.onDestroy.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.d(TAG, "onActivityResult -> requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == ADD_VEHICLE_REQUEST_CODE || requestCode == EDIT_VEHICLE_REQUEST_CODE) {
            // Only RESULT_OK triggers a reload; a cancelled add or edit leaves the list as it is.
            if (resultCode == Activity.RESULT_OK) {
                getActions().getUserVehicles();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void updateAdapter(List<Vehicle> vehicles) {
        // Expects a non-null list, because its size is read for the log before the data is handed
        // to the adapter.
        Logger.d(TAG, "updateAdapter -> vehicles.size(): " + vehicles.size());
        mVehiclesListAdapter.setData(vehicles);
    }

    public void createVehicle() {
        AddVehicleActivity.startForResult(this, ADD_VEHICLE_REQUEST_CODE);
    }

    @Override
    public void editVehicle(Vehicle vehicle) {
        // Only the vehicle id is passed to the activity, not the Vehicle object.
        AddVehicleActivity.startForResult(this, EDIT_VEHICLE_REQUEST_CODE, vehicle.getId());
    }

    @Override
    public void updateVehicle(Vehicle vehicle) {
        getActions().updateVehicle(vehicle);
    }

    @Override
    public void deleteVehicle(long id) {
        getActions().deleteVehicle(id);
    }

    @Override
    public void showErrorMessage(String string) {
        showSnackBarError(string);
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.menu_my_garage);
    }

    @Override
    protected void onFragmentBackToStackTop() {
        super.onFragmentBackToStackTop();
    }

    /**
     * An event handler that reloads the list of vehicles from the database or the server.
     *
     * @param event {@link UpdateVehiclesListEvent} event data
     */
    @Subscribe
    public void onEvent(UpdateVehiclesListEvent event) {
        Logger.d(TAG, "onEvent -> UpdateVehiclesListEvent: " + event);
        // For example, an event with mValue true reloads from the database, and one with false
        // fetches from the server.
        if (event.mValue) {
            getActions().getUserVehiclesFromDb();
        } else {
            getActions().getUserVehiclesFromServer();
        }
    }
}
