/*
 * Hosts one of three trip screens, chosen by an integer type extra: trip details, more options for
 * a trip, or adding a trip. The static starters build the intent, and onCreate reads the type and
 * shows the matching fragment. For the first two screens it also stores the trip and tab type, but
 * only when both extras are present. Fragments report back through onTripUpdated, onTripCreated
 * and updateTripPurpose. A changed trip goes back to the caller under EXTRAS_TRIP with RESULT_OK,
 * while back returns RESULT_CANCELED.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.TripActivityContract;
import com.fennera.presentation.fragments.trips.AddTripFragment;
import com.fennera.presentation.fragments.trips.MoreOptionsFragment;
import com.fennera.presentation.fragments.trips.TripDetailsFragment;

public class TripActivity extends BaseToolbarActivity<TripActivityContract.Actions> implements TripActivityContract.View {

    /**
     * Values of the EXTRAS_TYPE extra that onCreate switches on; any other value shows no
     * fragment.
     */
    private static final int TYPE_TRIP_DETAILS = 10;
    private static final int TYPE_TRIP_MORE_OPTIONS = 20;
    private static final int TYPE_ADD_TRIP = 30;

    private Trip mTrip;
    private String mTripsTabType;

    /**
     * A plain start with no result; the details screen still needs both the trip and the tab type,
     * which onCreate requires.
     */
    public static void startTripDetails(Fragment fragment, Trip trip, String tripsTabType) {
        Intent intent = new Intent(fragment.getContext(), TripActivity.class);
        intent.putExtra("EXTRAS_TYPE", TYPE_TRIP_DETAILS);
        intent.putExtra("EXTRAS_TRIP", trip);
        intent.putExtra("EXTRAS_TRIPS_TAB_TYPE", tripsTabType);
        fragment.startActivity(intent);
    }

    public static void startTripMoreOptionsForResult(Fragment fragment, Trip trip, String tripsTabType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TripActivity.class);
        intent.putExtra("EXTRAS_TYPE", TYPE_TRIP_MORE_OPTIONS);
        intent.putExtra("EXTRAS_TRIP", trip);
        intent.putExtra("EXTRAS_TRIPS_TAB_TYPE", tripsTabType);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startAddTripForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, TripActivity.class);
        intent.putExtra("EXTRAS_TYPE", TYPE_ADD_TRIP);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void inject() {
        ((App) getApplication()).getTripActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseTripActivityComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView();
        showBackBtn();
        // An intent without a type can't pick a screen, so the activity closes before showing
        // anything.
        if (!getIntent().hasExtra("EXTRAS_TYPE")) {
            finish();
            return;
        }

        switch (getIntent().getIntExtra("EXTRAS_TYPE", -1)) {
            case TYPE_TRIP_DETAILS:
                // Both extras must be present; if either one is missing, no fragment is set and
                // mTrip stays null.
                if (getIntent().hasExtra("EXTRAS_TRIP") && getIntent().hasExtra("EXTRAS_TRIPS_TAB_TYPE")) {
                    Log.d(TAG, "onCreate -> TYPE_TRIP_DETAILS");
                    mTrip = getIntent().getParcelableExtra("EXTRAS_TRIP");
                    mTripsTabType = getIntent().getStringExtra("EXTRAS_TRIPS_TAB_TYPE");
                    setFragment(TripDetailsFragment.newInstance(mTrip));
                }
                break;
            case TYPE_TRIP_MORE_OPTIONS:
                if (getIntent().hasExtra("EXTRAS_TRIP") && getIntent().hasExtra("EXTRAS_TRIPS_TAB_TYPE")) {
                    Log.d(TAG, "onCreate -> TYPE_TRIP_MORE_OPTIONS");
                    mTrip = getIntent().getParcelableExtra("EXTRAS_TRIP");
                    mTripsTabType = getIntent().getStringExtra("EXTRAS_TRIPS_TAB_TYPE");
                    setFragment(MoreOptionsFragment.newInstance(mTrip, ""));
                }
                break;
            case TYPE_ADD_TRIP:
                Log.d(TAG, "onCreate -> TYPE_ADD_TRIP");
                setFragment(AddTripFragment.newInstance());
                break;
        }
        checkHardwareState(false);
    }

    @Override
    public void onBackPressed() {
        // The cancelled result is set before the default back handling finishes the activity, so
        // callers that started it for a result get RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onConnectedToGoogleAPI(GoogleApiClient googleApiClient) {
        super.onConnectedToGoogleAPI(googleApiClient);

        // Only the add-trip fragment receives the connected client; the other screens ignore it.
        final Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof AddTripFragment) {
            ((AddTripFragment) fragment).setGoogleApiClient(googleApiClient);
        }
    }

    @Override
    public void onTripUpdated(Trip trip) {
        sendResult(trip);
    }

    public void updateTripPurpose(Purpose purpose) {
        // Uses the trip and tab type stored in onCreate; both are null in the add-trip flow.
        getActions().updateTripPurpose(mTrip, purpose, mTripsTabType);
    }

    public void onTripCreated(Trip trip) {
        sendResult(trip);
    }

    private void sendResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Wraps the trip in a new intent under the same EXTRAS_TRIP key used for input, then finishes
     * with RESULT_OK.
     */
    private void sendResult(Trip data) {
        Intent intent = new Intent();
        intent.putExtra("EXTRAS_TRIP", data);
        sendResult(intent);
    }

    private void sendResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }
}
