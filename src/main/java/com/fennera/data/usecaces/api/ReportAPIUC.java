/*
 * Sends a report-creation request through the user API service for a given auth token.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.CreateReportRequestBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class ReportAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public ReportAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<CreateReportRequestBody> createReport(String authToken, CreateReportRequestBody createReportRequestBody) {
      // The reply is typed as CreateReportRequestBody, the same class that is sent.
      return mUserApiService.createReport(authToken, createReportRequestBody);
   }


}
