/*
 * Hosts AddVehicleFragment in add or edit mode. It returns RESULT_OK after the fragment reports a
 * vehicle created or updated, and RESULT_CANCELED on back press. The startForResult overloads
 * choose between launching from an Activity or a Fragment, and between a new vehicle and an
 * existing vehicle id.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennera.data.entities.network.Vehicle;
import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;
import com.fennera.presentation.fragments.garage.AddVehicleFragment;

public class AddVehicleActivity extends BaseToolbarActivity<AddVehicleActivityContract.Actions> implements AddVehicleActivityContract.View
        , AddVehicleFragment.OnFragmentListener {

    /**
     * Intent key for a long vehicle id; the value 0 counts as no vehicle.
     */
    public static final String EXTRAS_VEHICLE_ID = "EXTRAS_VEHICLE_ID";

    public static void startForResult(Activity activity,int requestCode){
        Intent intent = new Intent(activity, AddVehicleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), AddVehicleActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Passing id 0 gives the same add mode as the overload without an id.
     */
    public static void startForResult(Activity activity, int requestCode, long id){
        Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra(EXTRAS_VEHICLE_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode, long id){
        Intent intent = new Intent(fragment.getContext(), AddVehicleActivity.class);
        intent.putExtra(EXTRAS_VEHICLE_ID, id);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void inject() {
        ((App) getApplication()).getAddVehicleActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseAddVehicleActivityComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView();
        showBackBtn();

        // mode 1 edits an existing vehicle, mode 0 adds a new one
        if(getIntent().hasExtra(EXTRAS_VEHICLE_ID)){
            // With the default of 0, an absent id and a zero id behave the same. For example, id
            // 42 opens edit mode for vehicle 42, while id 0 opens add mode.
            long vehicleId = getIntent().getLongExtra(EXTRAS_VEHICLE_ID,0);

            if(vehicleId != 0){
                setFragment(AddVehicleFragment.newInstanceWithArg(vehicleId,AddVehicleFragment.EDIT_VEHICLE_TYPE));
            } else {
                setFragment(AddVehicleFragment.newInstanceWithArg(0,AddVehicleFragment.ADD_VEHICLE_TYPE));
            }
        } else {
            setFragment(AddVehicleFragment.newInstanceWithArg(0,AddVehicleFragment.ADD_VEHICLE_TYPE));
        }


    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before the base back handling, so it is already in place if that
        // handling closes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }


    // OnFragmentListeners callbacks
    @Override
    public void onVehicleCreated(Vehicle vehicle){
        sendResult();
    }

    @Override
    public void onVehicleUpdated(Vehicle vehicle){
        sendResult();
    }

    private void sendResult(){
        setResult(Activity.RESULT_OK);
        finish();
    }
}
