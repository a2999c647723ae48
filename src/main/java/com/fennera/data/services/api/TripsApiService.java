/*
 * Declares the Retrofit calls for creating, updating and deleting trips, for paged and incremental
 * listing, and for the summary, reverse geocoding and recalculation. Every method takes the
 * Authorization header value first and returns a Flowable, so no request is sent until it is
 * subscribed to.
 */
package com.fennera.data.services.api;

import com.fennera.data.entities.network.RecalculatedTrip;
import com.fennera.data.entities.network.ReverseGeocoding;
import com.fennera.data.entities.network.TripRequestBody;
import com.fennera.data.entities.network.TripSummaryResponse;
import com.fennera.data.entities.network.TripsResponseBody;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TripsApiService {

    @POST("trips")
    Flowable<TripRequestBody> createTrip(@Header("Authorization") String credentials, @Body TripRequestBody requestBody);

    @PUT("trips/{trip_id}")
    Flowable<TripRequestBody> updateTrip(@Header("Authorization") String credentials, @Path("trip_id") long tripId, @Body TripRequestBody requestBody);

    /**
     * Typed as Response<Void> so the caller reads only the HTTP status and no body converter runs.
     */
    @DELETE("trips/{trip_id}")
    Flowable<Response<Void>> deleteTrip(@Header("Authorization") String credentials, @Path("trip_id") long tripId);

    /**
     * Same trips endpoint as syncTripsFromServer with different query parameters; Retrofit leaves
     * out any String query passed as null, such as an unused filter_end.
     */
    @GET("trips")
    Flowable<TripsResponseBody> getTripsByType(@Header("Authorization") String credentials,
                                              @Query("autoclassified") boolean isAutoclassified,
                                              @Query("trip_type") String tripType,
                                              @Query("page_size") int pageSize,
                                              @Query("page") int pageNumber,
                                              @Query("filter_start") String filterStart,
                                              @Query("filter_end") String filterEnd);

    @GET("trips")
    Flowable<TripsResponseBody> syncTripsFromServer(@Header("Authorization") String credentials,
                                               @Query("updated_at_start") String updatedAtStart,
                                               @Query("filter_start") String filterStart);

    @GET("trips_summary")
    Flowable<TripSummaryResponse> getTripsSummary(@Header("Authorization") String credentials);

    /**
     * Both coordinates go out under the repeated point[] key in parameter order, latitude first
     * and then longitude.
     */
    @GET("maps/geocode/reverse")
    Flowable<ReverseGeocoding> reverseGeocode(@Header("Authorization") String credentials,
                                              @Query("point[]") double latitude,
                                              @Query("point[]") double longitude);

    @GET
    Flowable<RecalculatedTrip> recalculateTrip(@Header("Authorization") String credentials,
                                               @Url String url);
}
