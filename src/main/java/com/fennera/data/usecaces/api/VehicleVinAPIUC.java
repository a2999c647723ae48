/*
 * Passes VIN lookups straight to UserApiService. Both methods forward the vin and email unchanged
 * and return the service's Flowable as is, with no threading, mapping or error handling added
 * here.
 */
package com.fennera.data.usecaces.api;

import com.fennera.data.entities.network.vin_models.VinScanModelsSecond;
import com.fennera.data.entities.network.vin_models.VinScanResponse;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class VehicleVinAPIUC extends UseCase {
  private UserApiService mUserApiService;

  public VehicleVinAPIUC(UserApiService userApiService) {
    mUserApiService = userApiService;
  }

  public Flowable<VinScanResponse> getVehicleVinInfo(String vin, String email) {
    return mUserApiService.getVehicleVinInfo(vin, email);
  }

  public Flowable<VinScanModelsSecond> getVehicleVinInfoSecond(String vin, String email) {
    return mUserApiService.getVehicleVinInfoSecond(vin, email);
  }
}
