/*
 * Wraps the rule calls of the user API service: fetching rules with a sync date, adding a rule,
 * and two delete variants that differ only in how the reply is typed.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.CreateRuleRequestBody;
import com.fennera.data.entities.network.RulesResponseBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import retrofit2.Response;

public class RulesAPIUC extends UseCase {

   private UserApiService mUserApiService;

   public RulesAPIUC(UserApiService userApiService) {
      this.mUserApiService = userApiService;
   }

   public Flowable<RulesResponseBody> getUserRules(String authToken, String lastSyncDate) {
      return mUserApiService.getUserRules(authToken, lastSyncDate);
   }

   public Flowable<CreateRuleRequestBody> addRule(String authToken, CreateRuleRequestBody newRuleRequest) {
      // The reply is parsed as CreateRuleRequestBody, the same type that was sent.
      return mUserApiService.addRule(authToken, newRuleRequest);
   }

   public Flowable<RulesResponseBody> deleteRule(String authToken, int ruleId) {
      // This delete variant reads the reply as RulesResponseBody.
      return mUserApiService.deleteRule(authToken, ruleId);
   }

   public Flowable<Response<Void>> deleteRule2(String authToken, int ruleId) {
      // This variant returns a Response with no body, so callers check its status instead of
      // reading rules.
      return mUserApiService.deleteRule2(authToken, ruleId);
   }
}
