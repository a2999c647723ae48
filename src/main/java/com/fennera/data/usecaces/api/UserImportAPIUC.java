/*
 * Creates a user import job and fetches one by id through the user API service; both calls reply
 * with ImportStatusResponse.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.ImportStatusResponse;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class UserImportAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public UserImportAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<ImportStatusResponse> createImportUserJob(CreateImportJobRequestBody requestBody) {
      // Unlike most calls in this package, neither method here takes an auth token.
      return mUserApiService.createImportUserJob(requestBody);
   }

   public Flowable<ImportStatusResponse> fetchImportUserJob(String jobId) {
      // jobId is a String rather than a numeric id and is forwarded unchanged.
      return mUserApiService.fetchImportUserJob(jobId);
   }

}
