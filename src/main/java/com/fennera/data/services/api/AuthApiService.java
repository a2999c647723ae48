/*
 * Declares the Retrofit calls for signing in, signing up and requesting a password recovery email;
 * each POSTs its body and returns a Flowable of the parsed response. Unlike the other API
 * interfaces, none of these take an Authorization header.
 */
package com.fennera.data.services.api;

import com.fennera.data.entities.network.login.ForgotPasswordResponseBody;
import com.fennera.data.entities.network.login.LoginRequestBody;
import com.fennera.data.entities.network.login.ResetPasswordRequestBody;
import com.fennera.data.entities.network.login.SignUpRequestBody;
import com.fennera.data.entities.network.login.UserResponseBody;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApiService {

        @POST("users/sign_in")
        Flowable<UserResponseBody> login(@Body LoginRequestBody body);

        @POST("users")
        Flowable<UserResponseBody> signUp(@Body SignUpRequestBody body);

        @POST("users/send_recovery_email")
        Flowable<ForgotPasswordResponseBody> forgotPassword(@Body ResetPasswordRequestBody body);
}
