/*
 * Forwards trip create, query, sync, update, delete, recalculation and reverse-geocoding calls to
 * the trips service. The getTripsByType overloads turn long from/to timestamps into the service's
 * string form with TimestampUtils; every other argument goes through unchanged. Unlike the other
 * classes in this package, it does not extend UseCase, so it has no TAG.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.RecalculatedTrip;
import com.fennera.data.entities.network.ReverseGeocoding;
import com.fennera.data.entities.network.TripRequestBody;
import com.fennera.data.entities.network.TripSummaryResponse;
import com.fennera.data.entities.network.TripsResponseBody;
import com.fennera.data.services.api.TripsApiService;
import com.fennera.utilities.old.TimestampUtils;

import io.reactivex.Flowable;

import retrofit2.Response;

public class TripsAPIUC {

   /**
    * Page size sent by the shorter getTripsByType overload; callers needing another size use the
    * overload that takes pageSize.
    */
   private final int DEFAULT_PAGE_SIZE = 10;

   private TripsApiService mTripsApiService;

   public TripsAPIUC(TripsApiService tripsApiService) {
      mTripsApiService = tripsApiService;
   }

   public Flowable<TripRequestBody> createTrip(String authToken, TripRequestBody tripRequest) {
      return mTripsApiService.createTrip(authToken, tripRequest);
   }

   public Flowable<TripsResponseBody> getTripsByType(String authToken, boolean isAutoclassified, String type, int page, long from, long to) {
      // Same as the next overload with pageSize fixed at DEFAULT_PAGE_SIZE, so a call for page 2
      // reaches the service as pageSize 10, page 2.
      return mTripsApiService.getTripsByType(authToken, isAutoclassified, type, DEFAULT_PAGE_SIZE, page, TimestampUtils.convertFromTimestamp(from), TimestampUtils.convertFromTimestamp(to));
   }

   public Flowable<TripsResponseBody> getTripsByType(String authToken, boolean isAutoclassified, String type, int pageSize, int page, long from, long to) {
      // Both bounds are converted with TimestampUtils.convertFromTimestamp before the call, and
      // the service receives pageSize before page, the reverse of neither overload's own order
      // mattering to callers.
      return mTripsApiService.getTripsByType(authToken, isAutoclassified, type, pageSize, page, TimestampUtils.convertFromTimestamp(from), TimestampUtils.convertFromTimestamp(to));
   }


   /**
    * since and filterStart are forwarded untouched; no timestamp conversion happens here, unlike
    * getTripsByType.
    */
   public Flowable<TripsResponseBody> syncTripsFromServer(String authToken, String since, String filterStart) {
      return mTripsApiService.syncTripsFromServer(authToken, since, filterStart);
   }

   public Flowable<TripSummaryResponse> getTripsSummary(String authToken) {
      // Takes only the token, with no date range or paging.
      return mTripsApiService.getTripsSummary(authToken);
   }

   public Flowable<TripRequestBody> updateTrip(String authToken, long tripId, TripRequestBody tripRequest) {
      // The reply is parsed as TripRequestBody, the same type that was sent.
      return mTripsApiService.updateTrip(authToken, tripId, tripRequest);
   }

   public Flowable<Response<Void>> deleteTrip(String authToken, long id) {
      // Returns a Response with no body, so callers read the outcome from its status.
      return mTripsApiService.deleteTrip(authToken, id);
   }


   /**
    * Takes the whole request URL as a String, while updateTrip and deleteTrip take a long trip id.
    */
   public Flowable<RecalculatedTrip> recalculateTrip(String authToken, String url) {
      return mTripsApiService.recalculateTrip(authToken, url);
   }

   public Flowable<ReverseGeocoding> reverseGeocode(String authToken, double latitude, double longitude) {
      // latitude and longitude are passed as given; no range check happens here.
      return mTripsApiService.reverseGeocode(authToken, latitude, longitude);
   }
}
