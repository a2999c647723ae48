/*
 * Wraps the version lookup of the API service as a use case; getVersions hands back the service's
 * Flowable unchanged, with no threading, mapping or error handling added.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.VersionResponse;
import com.fennera.data.services.api.FenneRaApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class AppAPIUC extends UseCase {

   private FenneRaApiService mFenneRaApiService;

   public AppAPIUC(FenneRaApiService fenneRaApiService) {
      mFenneRaApiService = fenneRaApiService;
   }

   public Flowable<VersionResponse> getVersions() {
      return mFenneRaApiService.getVersions();
   }
   
}
