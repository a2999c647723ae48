/*
 * Hosts AddMyLocationFragment under a toolbar with back and save buttons. Once the fragment
 * reports that locations were updated, it returns RESULT_OK to its caller. Callers launch it
 * through the startForResult overloads, optionally passing a LocationAddress to edit. Save clicks,
 * Google API connection and location-permission grants are forwarded to the current fragment only
 * when it is an AddMyLocationFragment.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;
import com.fennera.presentation.fragments.locations.AddMyLocationFragment;

public class AddMyLocationActivity extends BaseToolbarActivity<AddMyLocationActivityContract.Actions> implements AddMyLocationActivityContract.View
        , AddMyLocationFragment.OnFragmentListener {

    /**
     * Intent extra key for a Parcelable LocationAddress; it is absent when adding a new location.
     */
    public static final String EXTRAS_LOCATION_ADDRESS = "EXTRAS_LOCATION_ADDRESS";

    /**
     * The overloads differ only in whether an Activity or a Fragment launches, and whether a
     * LocationAddress is attached. Launching from a Fragment delivers the result to that fragment.
     */
    public static void startForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, AddMyLocationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), AddMyLocationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity,int requestCode, LocationAddress locationAddress){
        Intent intent = new Intent(activity, AddMyLocationActivity.class);
        intent.putExtra(EXTRAS_LOCATION_ADDRESS, locationAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode, LocationAddress locationAddress){
        Intent intent = new Intent(fragment.getContext(), AddMyLocationActivity.class);
        intent.putExtra(EXTRAS_LOCATION_ADDRESS, locationAddress);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void inject() {
        ((App) getApplication()).getAddMyLocationActivityComponent().inject(this);
    }

    /**
     * Counterpart of inject: drops the component that inject obtained from App.
     */
    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseAddMyLocationActivityComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView();
        getRightBtn().setImageResource(R.drawable.ic_action_save);
        // Save is forwarded to the displayed fragment; if another fragment is current, the click
        // does nothing.
        getRightBtn().setOnClickListener(v -> {
            Fragment fragment = getCurrentFragment();
            if(fragment != null && fragment instanceof AddMyLocationFragment){
                ((AddMyLocationFragment) fragment).saveLocation();
            }
        });
        showBackBtn();
        showRightBtn();

        // A missing extra and a null address both fall back to a fragment without an address.
        if(getIntent().hasExtra(EXTRAS_LOCATION_ADDRESS)){
            LocationAddress locationAddress = getIntent().getParcelableExtra(EXTRAS_LOCATION_ADDRESS);

            if(locationAddress != null){
                setFragment(AddMyLocationFragment.newInstance(locationAddress));
            } else {
                setFragment(AddMyLocationFragment.newInstance());
            }
        } else {
            setFragment(AddMyLocationFragment.newInstance());
        }

        checkHardwareState();
    }

    /**
     * Once the Google API client connects, the fragment is told to place the location on its map.
     */
    @Override
    protected void onConnectedToGoogleAPI(GoogleApiClient apiClient) {
        super.onConnectedToGoogleAPI(apiClient);
        Fragment fragment = getCurrentFragment();
        if(fragment != null && fragment instanceof AddMyLocationFragment){
            ((AddMyLocationFragment) fragment).setLocationOnMap();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before the base back handling runs, so it is already in place if
        // that handling closes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onAccessLocationPermissionGranted() {
        super.onAccessLocationPermissionGranted();
        Fragment fragment = getCurrentFragment();
        if(fragment != null && fragment instanceof AddMyLocationFragment){
            ((AddMyLocationFragment) fragment).onAccessLocationPermissionGranted();
        }
    }

    // OnFragmentListeners callbacks
    @Override
    public void onMyLocationsUpdated(){
        // Closes with RESULT_OK and no result data.
        sendResult();
    }

    private void sendResult(){
        setResult(Activity.RESULT_OK);
        finish();
    }
}
