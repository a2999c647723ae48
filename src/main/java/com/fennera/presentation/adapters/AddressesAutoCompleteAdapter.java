/*
 * Supplies suggestions to an auto-complete view. It merges place predictions from the Places
 * GeoDataClient with saved addresses whose name contains the typed text. Filtering runs on the
 * filter's worker thread. There getAutocomplete blocks on the prediction task and turns each
 * prediction into a PlaceAutocomplete, and performFiltering puts matching saved addresses in
 * front. publishResults then replaces the result list that getCount and getItem read. Each item
 * holds either a saved address or a place id with a description, and toString gives the text the
 * view shows.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Places;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class AddressesAutoCompleteAdapter extends ArrayAdapter<AddressesAutoCompleteAdapter.PlaceAutocomplete> implements Filterable {

    private static final String TAG = "PlaceAutocomplete";

    private Context mContext;

    /**
     * Used here only to log its connection state; predictions come from mGeoDataClient.
     */
    private GoogleApiClient mGoogleApiClient;
    private GeoDataClient mGeoDataClient;
    private List<LocationAddress> mLocationAddresses;
    private AutocompleteFilter mPlaceFilter;
    /**
     * Replaced as a whole in publishResults; it stays null until the first non-null result, and
     * getCount treats null as zero.
     */
    private List<PlaceAutocomplete> mResultList;

    /**
     * The context must be a BaseActivity, because a failed request casts it to show a snackbar;
     * the GeoDataClient is also created from this context.
     */
    public AddressesAutoCompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient,
                                        List<LocationAddress> locationAddresses, AutocompleteFilter filter) {
        super(context, resource);
        mGoogleApiClient = googleApiClient;
        mContext = context;
        mLocationAddresses = locationAddresses;
        mPlaceFilter = filter;
        mGeoDataClient = Places.getGeoDataClient(context);
    }


    @Override
    public int getCount() {
        return (mResultList == null) ? 0 : mResultList.size();
    }

    @Nullable
    @Override
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @NonNull
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null constraint returns empty results with count 0, so publishResults
                // invalidates the view and keeps the previous list object.
                if (constraint != null) {
                    List<PlaceAutocomplete> resultList = getAutocomplete(constraint);
                    // getAutocomplete returns null on a failed or interrupted request; an empty
                    // list still lets saved addresses appear.
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }

                    for (LocationAddress locationAddress : mLocationAddresses) {
                        // Case-sensitive substring match. Each match is inserted at index 0, so
                        // saved addresses come before predictions in reverse list order: with
                        // saved A and B both matching, the list becomes B, A, then the
                        // predictions.
                        if (locationAddress.getName().contains(constraint)) {
                            resultList.add(0, new PlaceAutocomplete(locationAddress));
                        }
                    }

                    results.values = resultList;
                    results.count = resultList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    mResultList = (List<PlaceAutocomplete>) results.values;
                }
                // A count of zero invalidates the view, even when an empty list has just been
                // stored.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private List<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        Log.d(TAG, "getAutocomplete -> constraint: " + constraint + ", mGoogleApiClient.isConnected(): " + mGoogleApiClient.isConnected());

        // Null bounds means no location bias; only mPlaceFilter narrows the predictions.
        Task<AutocompletePredictionBufferResponse> results = mGeoDataClient.getAutocompletePredictions(constraint.toString(), null, mPlaceFilter);

        try {
            // Blocks until the task completes, which is allowed because performFiltering calls
            // this off the main thread.
            AutocompletePredictionBufferResponse result = Tasks.await(results);

            Iterator<AutocompletePrediction> iterator = result.iterator();
            AutocompletePrediction prediction;
            List<PlaceAutocomplete> list = new ArrayList<>();
            while (iterator.hasNext()) {
                prediction = iterator.next();
                // Predictions without a place id are dropped.
                if (prediction != null && prediction.getPlaceId() != null) {
                    list.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
                }
            }

            // Release the prediction buffer to prevent a memory leak
            result.release();
            return list;

        } catch (ExecutionException e) {
            // Request failed: tell the user to check the network
            ((BaseActivity)mContext).showSnackBarError(getContext().getString(R.string.check_network_connection));
            e.printStackTrace();

        } catch (InterruptedException e) {
            e.printStackTrace();

        }

        return null;
    }


    /**
     * Swaps the saved addresses used by the next filtering pass; the current suggestions stay
     * until the text is filtered again.
     */
    public void updateAdapterData(List<LocationAddress> locationAddresses) {
        mLocationAddresses = locationAddresses;

        notifyDataSetChanged();
    }

    /**
     * Inner class, so each item also keeps a reference to its adapter. Each constructor sets one
     * form: a saved address, or a place id with a description.
     */
    public class PlaceAutocomplete {
        private CharSequence mPlaceId;
        private CharSequence mDescription;
        private LocationAddress mLocationAddress;

        PlaceAutocomplete(LocationAddress locationAddress) {
            mLocationAddress = locationAddress;
        }

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            mPlaceId = placeId;
            mDescription = description;
        }

        @Override
        public String toString() {
            if (mLocationAddress != null) {
                return mLocationAddress.getName();
            } else {
                return mDescription.toString();
            }
        }

        public LocationAddress getLocationAddress() {
            return mLocationAddress;
        }

        public CharSequence getPlaceId() {
            return mPlaceId;
        }

        public CharSequence getDescription() {
            return mDescription;
        }
    }
}
