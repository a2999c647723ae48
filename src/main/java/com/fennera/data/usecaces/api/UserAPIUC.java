/*
 * Wraps user fetch, profile update and password update calls. It holds two services, the user API
 * service and UserApiServiceSerializeNulls, and updateUser and updateUserSerializeNulls take the
 * same arguments and differ only in which of the two sends the body.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.PasswordUpdateResponseBody;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.login.UserResponseBody;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.services.api.UserApiServiceSerializeNulls;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class UserAPIUC extends UseCase {

   private UserApiService mUserApiService;
   /**
    * Used only by updateUserSerializeNulls; every other call goes through mUserApiService.
    */
   private UserApiServiceSerializeNulls mUserApiServiceSerializeNulls;

   public UserAPIUC(UserApiService userApiService, UserApiServiceSerializeNulls userApiServiceSerializeNulls) {
      this.mUserApiService = userApiService;
      this.mUserApiServiceSerializeNulls = userApiServiceSerializeNulls;
   }

   public Flowable<UserResponseBody> getUser(String authToken, long id) {
      return mUserApiService.getUser(authToken, id);
   }

   public Flowable<UserResponseBody> updateUser(String authToken, long id, UserRequestBody userRequestBody) {
      return mUserApiService.updateUser(authToken, id, userRequestBody);
   }

   public Flowable<UserResponseBody> updateUserSerializeNulls(String authToken, long id, UserRequestBody userRequestBody) {
      // Same arguments and reply type as updateUser, so which of the two methods a caller picks
      // decides which service sends the body.
      return mUserApiServiceSerializeNulls.updateUser(authToken, id, userRequestBody);
   }

   public Flowable<PasswordUpdateResponseBody> updateUserPassword(String authToken, UserRequestBody userRequestBody) {
      // Takes no user id, unlike updateUser, and the reply is a PasswordUpdateResponseBody rather
      // than a UserResponseBody.
      return mUserApiService.updateUserPassword(authToken, userRequestBody);
   }
}
