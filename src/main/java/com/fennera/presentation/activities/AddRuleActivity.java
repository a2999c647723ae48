/*
 * Hosts AddRuleFragment for a given Trip. It returns RESULT_OK once the fragment reports a created
 * rule, and RESULT_CANCELED on back press. A Trip extra is required: if it is absent or null, the
 * activity finishes right after creation without showing a fragment.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennera.data.entities.network.Trip;
import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.AddRuleActivityContract;
import com.fennera.presentation.fragments.rules.AddRuleFragment;

public class AddRuleActivity extends BaseToolbarActivity<AddRuleActivityContract.Actions> implements AddRuleActivityContract.View
        , AddRuleFragment.OnFragmentListener {

    /**
     * Intent key for the Parcelable Trip handed to AddRuleFragment.
     */
    public static final String EXTRAS_TRIP = "EXTRAS_TRIP";

    public static void startForResult(Activity activity, int requestCode, Trip trip){
        Intent intent = new Intent(activity, AddRuleActivity.class);
        intent.putExtra(EXTRAS_TRIP, trip);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode, Trip trip){
        Intent intent = new Intent(fragment.getContext(), AddRuleActivity.class);
        intent.putExtra(EXTRAS_TRIP, trip);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void inject() {
        ((App) getApplication()).getAddRuleActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseAddRuleActivityComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView();
        showBackBtn();

        if(getIntent().hasExtra(EXTRAS_TRIP)){
            Trip trip = getIntent().getParcelableExtra(EXTRAS_TRIP);

            if(trip != null){
                setFragment(AddRuleFragment.newInstance(trip));
            } else {
                // finish only schedules closing, so onCreate still completes. No result is set, so
                // the caller sees RESULT_CANCELED.
                finish();
            }
        } else {
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }


    // OnFragmentListeners callbacks
    @Override
    public void onRuleCreated(Trip trip){
        sendResult();
    }

    private void sendResult(){
        setResult(Activity.RESULT_OK);
        finish();
    }
}
