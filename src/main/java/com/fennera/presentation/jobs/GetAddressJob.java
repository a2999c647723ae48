/*
 * Turns a LatLng into an address off the main thread. The queue runs onRun, which asks the
 * platform Geocoder for one result. It then posts either the first address line with its locality,
 * or an error string, as an UpdateAutocompleteEvent on the default EventBus. The optional id
 * travels with the event unchanged so subscribers can tell which request it answers; it is null
 * when the one-argument constructor is used.
 */
package com.fennera.presentation.jobs;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.android.gms.maps.model.LatLng;
import com.fennera.data.constants.Constants;
import com.fennera.presentation.R;
import com.fennera.presentation.events.UpdateAutocompleteEvent;
import com.fennera.presentation.logger.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GetAddressJob extends Job {
    private static final int PRIORITY = 1;

    protected final String TAG = getClass().getSimpleName();

    private LatLng mLatLng;
    private String mId;

    public GetAddressJob(LatLng latLng) {
        // The job needs network before the queue runs it, and the shared single-instance id lets
        // the queue collapse duplicate pending lookups into one.
        super(new Params(PRIORITY).requireNetwork().singleInstanceBy("locationUpdate"));
        this.mLatLng = latLng;
    }

    public GetAddressJob(LatLng latLng, String id) {
        this(latLng);
        this.mId = id;
    }

    @Override public void onAdded() {

    }

    @Override public void onRun() {
        Log.d(TAG, "onRun...");

        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        List<Address> addresses = null;
        // Stays empty unless a catch fills it, which is how the else branch below tells a thrown
        // failure from a lookup that simply found nothing.
        String errorMessage = "";

        try {
            addresses = geocoder.getFromLocation(mLatLng.latitude, mLatLng.longitude, 1);
        } catch (IOException e) {
            errorMessage = getApplicationContext().getString(R.string.service_not_available);
        } catch (IllegalArgumentException e) {
            // Geocoder rejects latitudes outside -90..90 and longitudes outside -180..180 this
            // way.
            errorMessage = getApplicationContext().getString(R.string.invalid_lat_long_used);
        }

        Log.d(TAG, "onRun -> addresses: " + addresses);
        if (addresses != null) {
            for (Address address : addresses) {
                Log.d(TAG, "onRun -> address: " + address);
            }
        }

        if (addresses != null && !addresses.isEmpty()){
            Address address = addresses.get(0);
            String cityName = addresses.get(0).getLocality();
            deliverResultToReceiver(Constants.SUCCESS_RESULT, address.getAddressLine(0), cityName);
        } else {
            // A null or empty list without an exception gets the generic no-address message.
            if (errorMessage.isEmpty()) {
                errorMessage = getApplicationContext().getString(R.string.no_address_found);
            }
            deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage, "");
        }
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Success carries the address line and the city; failure carries the error text and an empty
     * city.
     */
    private void deliverResultToReceiver(int resultCode, String message, String cityName) {
        Logger.d(TAG, "deliverResultToReceiver -> " +
                        "resultCode: " + resultCode + ", " +
                        "message: " + message + ", " +
                        "cityName: " + cityName);
        EventBus.getDefault().post(new UpdateAutocompleteEvent(mId, resultCode, message, cityName));
    }
}
