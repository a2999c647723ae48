/*
 * Exposes vehicle fetch, add, update and delete calls on the user API service, forwarding tokens,
 * ids and bodies unchanged.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.VehicleCreate;
import com.fennera.data.entities.network.VehicleResponseBody;
import com.fennera.data.entities.network.VehiclesResponseBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import retrofit2.Response;

public class VehiclesAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public VehiclesAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<VehiclesResponseBody> getUserVehicles(String authToken, String lastSyncDate) {
      // lastSyncDate is passed as a string without parsing or checking.
      return mUserApiService.getUserVehicles(authToken, lastSyncDate);
   }

   public Flowable<VehicleResponseBody> addVehicle(String authToken, VehicleCreate newVehicleRequest) {
      // Creation sends a VehicleCreate but replies with a full VehicleResponseBody.
      return mUserApiService.addVehicle(authToken, newVehicleRequest);
   }

   public Flowable<VehicleResponseBody> updateVehicle(String authToken, long id, VehicleResponseBody vehicle) {
      // The update body is a VehicleResponseBody, the same type returned, and the id is passed
      // separately from it.
      return mUserApiService.updateVehicle(authToken, id, vehicle);
   }

   public Flowable<Response<Void>> deleteVehicle(String authToken, long id) {
      // Returns a Response with no body, so callers check its status.
      return mUserApiService.deleteVehicle(authToken, id);
   }
}
