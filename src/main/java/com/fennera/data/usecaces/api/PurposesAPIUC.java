/*
 * Exposes purpose fetch, create, update and delete calls on the user API service, passing each
 * token, id and body through unchanged. Every method returns the service's Flowable without
 * mapping, so response types come straight from the service.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.CreatePurposeRequestBody;
import com.fennera.data.entities.network.PurposeRequestBody;
import com.fennera.data.entities.network.PurposeResponseBody;
import com.fennera.data.entities.network.PurposesResponseBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import retrofit2.Response;

public class PurposesAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public PurposesAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<PurposesResponseBody> getPurposes(String authToken) {
      return mUserApiService.getPurposes(authToken);
   }

   public Flowable<PurposeResponseBody> addPurpose(String authToken, CreatePurposeRequestBody newPurposeRequest) {
      // New purposes are sent as CreatePurposeRequestBody, while both update methods take
      // PurposeRequestBody.
      return mUserApiService.addPurpose(authToken, newPurposeRequest);
   }

   public Flowable<Response<Void>> deletePurpose(String authToken, long id) {
      // The result is a retrofit2 Response with no body, so success has to be read from the
      // Response itself, for example isSuccessful().
      return mUserApiService.deletePurpose(authToken, id);
   }

   public Flowable<PurposeResponseBody> updatePurpose(String authToken, long id, PurposeRequestBody purposeRequest) {
      // Targets one purpose by id and yields a single PurposeResponseBody.
      return mUserApiService.updatePurpose(authToken, id, purposeRequest);
   }

   public Flowable<PurposesResponseBody> updatePurposes(String authToken, PurposeRequestBody purposesRequest) {
      // Takes no id and yields PurposesResponseBody, the same type getPurposes returns, unlike
      // updatePurpose which targets one id.
      return mUserApiService.updatePurposes(authToken, purposesRequest);
   }
}
