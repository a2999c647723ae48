// Stand-in for Places compat's GeoDataClient (places-compat): autocomplete by geocoding. A query is
// looked up with android.location.Geocoder (the device's geocoder; under Robolectric what a test
// sets on ShadowGeocoder) and each Address found becomes one prediction whose place id is
// "geo:<lat>,<lng>". The places behind the predictions are kept in a process-wide cache, which
// getPlaceById answers from; an id not in it fails with ApiException. Bounds and filter are not
// used.
package com.google.android.libraries.places.compat;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Autocomplete here returns at most five geocoder addresses per query, so predictions and their
 * ids differ from what the Places service returns, and a geocoder error fails the task with
 * IOException rather than ApiException.
 */
public class GeoDataClient {

    private static final int MAX_RESULTS = 5;
    private static final Map<String, Place> PLACES = new ConcurrentHashMap<>();

    private final Context context;

    GeoDataClient(Context context) {
        this.context = context;
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return geocode(query).continueWith(Runnable::run, task -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address address : task.getResult()) {
                // Addresses without both coordinates give no prediction and no cached place.
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    continue;
                }
                String id = "geo:" + address.getLatitude() + "," + address.getLongitude();
                String fullText = fullText(address);
                String name = address.getFeatureName() != null ? address.getFeatureName() : fullText;
                PLACES.put(id, new Place(name, fullText,
                        new LatLng(address.getLatitude(), address.getLongitude())));
                predictions.add(new AutocompletePrediction(id, fullText));
            }
            return new AutocompletePredictionBufferResponse(predictions);
        });
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            Place place = PLACES.get(id);
            // Here a single uncached id fails the whole request with ERROR status.
            if (place == null) {
                return Tasks.forException(new ApiException(
                        new Status(CommonStatusCodes.ERROR, "Unknown place id: " + id)));
            }
            places.add(place);
        }
        return Tasks.forResult(new PlaceBufferResponse(places));
    }

    private Task<List<Address>> geocode(String query) {
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            final TaskCompletionSource<List<Address>> source = new TaskCompletionSource<>();
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    source.setResult(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    source.setException(new IOException(errorMessage));
                }
            });
            return source.getTask();
        }
        try {
            List<Address> addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
            return Tasks.forResult(addresses != null ? addresses : new ArrayList<>());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private static String fullText(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.length() > 0 ? text.toString() : String.valueOf(address.getFeatureName());
    }
}
