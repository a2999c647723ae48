/*
 * Turns plain sign-in, sign-up and password-reset inputs into the nested request bodies the auth
 * service takes, and returns its Flowables unchanged. Each call builds a fresh body, and the
 * service is the only state kept.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.login.CredentialsResetPassword;
import com.fennera.data.entities.network.login.CredentialsSignIn;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.data.entities.network.login.ForgotPasswordResponseBody;
import com.fennera.data.entities.network.login.LoginRequestBody;
import com.fennera.data.entities.network.login.ResetPasswordRequestBody;
import com.fennera.data.entities.network.login.SignUpRequestBody;
import com.fennera.data.entities.network.login.UserResponseBody;
import com.fennera.data.services.api.AuthApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class AuthAPIUC extends UseCase {

   private AuthApiService mAuthApiService;

   public AuthAPIUC(AuthApiService authApiService) {
      mAuthApiService = authApiService;
   }

   public Flowable<UserResponseBody> login(String email, String password) {
      // email and password are wrapped twice, first in CredentialsSignIn and then in
      // LoginRequestBody, and only that outer body reaches the service.
      return mAuthApiService.login(new LoginRequestBody(new CredentialsSignIn(email, password)));
   }

   public Flowable<UserResponseBody> signUp(CredentialsSignUp credentials) {
      // Callers build CredentialsSignUp themselves; only the outer SignUpRequestBody is added
      // here.
      return mAuthApiService.signUp(new SignUpRequestBody(credentials));
   }

   public Flowable<ForgotPasswordResponseBody> forgotPassword(String email) {
      // Only an email is sent, wrapped in CredentialsResetPassword inside
      // ResetPasswordRequestBody, and the reply is a ForgotPasswordResponseBody rather than a
      // user.
      return mAuthApiService.forgotPassword(new ResetPasswordRequestBody(new CredentialsResetPassword(email)));
   }
}
