/*
 * Reads and updates the user's work hours through the user API service.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.network.WorkHoursRequestBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class WorkHoursAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public WorkHoursAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<WorkHours> getUserWorkHours(String authToken) {
      return mUserApiService.getUserWorkHours(authToken);
   }

   public Flowable<WorkHours> updateWorkHours(String authToken, WorkHours workHours) {
      // The WorkHours value is wrapped in a new WorkHoursRequestBody before sending, while the
      // reply comes back as plain WorkHours, the type getUserWorkHours also returns.
      return mUserApiService.updateWorkHours(authToken, new WorkHoursRequestBody(workHours));
   }
}
