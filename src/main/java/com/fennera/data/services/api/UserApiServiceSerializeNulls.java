/*
 * Holds only a PUT to users/{userId}, matching UserApiService.updateUser, so the same call can be
 * built on a Retrofit instance whose converter handles the body differently.
 */
package com.fennera.data.services.api;

import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.login.UserResponseBody;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserApiServiceSerializeNulls {

    @PUT("users/{userId}")
    Flowable<UserResponseBody> updateUser(@Header("Authorization") String credentials,
                                          @Path("userId") long userId,
                                          @Body UserRequestBody body);
}
