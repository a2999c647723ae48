/*
 * Declares the Retrofit calls for the user account and its related records: vehicles, work hours,
 * purposes, auto-classify rules, countries, deleted records, reports, imports and VIN lookups.
 * Most calls take the Authorization header value first and return a Flowable. The deleted-record
 * calls return an Observable instead, and the import and VIN calls take no header. Several list
 * calls accept an updated_at_start string, which Retrofit leaves out of the URL when it is null.
 */
package com.fennera.data.services.api;

import com.fennera.data.entities.network.CountriesResponseBody;
import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.CreatePurposeRequestBody;
import com.fennera.data.entities.network.CreateReportRequestBody;
import com.fennera.data.entities.network.CreateRuleRequestBody;
import com.fennera.data.entities.network.DeletedRecordsResponse;
import com.fennera.data.entities.network.ImportStatusResponse;
import com.fennera.data.entities.network.PasswordUpdateResponseBody;
import com.fennera.data.entities.network.PurposeRequestBody;
import com.fennera.data.entities.network.PurposeResponseBody;
import com.fennera.data.entities.network.PurposesResponseBody;
import com.fennera.data.entities.network.RulesResponseBody;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.VehicleCreate;
import com.fennera.data.entities.network.VehicleResponseBody;
import com.fennera.data.entities.network.VehiclesResponseBody;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.network.WorkHoursRequestBody;
import com.fennera.data.entities.network.login.UserResponseBody;
import com.fennera.data.entities.network.vin_models.VinScanModelsSecond;
import com.fennera.data.entities.network.vin_models.VinScanResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApiService {

        @GET("users/{user_id}")
        Flowable<UserResponseBody> getUser(@Header("Authorization") String credentials, @Path("user_id") long userId);

        @GET("auto_classify_rules")
        Flowable<RulesResponseBody> getUserRules(@Header("Authorization") String credentials,
                                                 @Query("updated_at_start") String updatedAtStart);

        /**
         * Observable rather than Flowable, matching deleteRecord, so these two calls are composed
         * without backpressure.
         */
        @GET("deleted")
        Observable<DeletedRecordsResponse> getDeletedRecords(@Header("Authorization") String credentials);

        @GET("vehicles")
        Flowable<VehiclesResponseBody> getUserVehicles(@Header("Authorization") String credentials,
                                                       @Query("updated_at_start") String updatedAtStart);

        @GET("work_hours")
        Flowable<WorkHours> getUserWorkHours(@Header("Authorization") String credentials);

        /**
         * Hits the same DELETE as deleteRule, but this one yields only the Response status, while
         * deleteRule runs the converter on the body as RulesResponseBody.
         */
        @DELETE("auto_classify_rules/{auto_classify_rule_id}")
        Flowable<Response<Void>> deleteRule2(@Header("Authorization") String credentials,
                                             @Path("auto_classify_rule_id") int ruleId);

        @DELETE("auto_classify_rules/{auto_classify_rule_id}")
        Flowable<RulesResponseBody> deleteRule(@Header("Authorization") String credentials,
                                             @Path("auto_classify_rule_id") int ruleId);

        @POST("purposes")
        Flowable<PurposeResponseBody> addPurpose(@Header("Authorization") String credentials,
                                                 @Body CreatePurposeRequestBody body);

        /**
         * Response<Void> means success is judged by the status code alone.
         */
        @DELETE("purposes/{purpose_id}")
        Flowable<Response<Void>> deletePurpose(@Header("Authorization") String credentials, @Path("purpose_id") long purposeId);

        /*
            TODO - Why do we need to create another UserApiService just for serialize nulls?
            TODO - Is there some other way to make it?
         */
        @PUT("vehicles/{vehicleId}")
        Flowable<VehicleResponseBody> updateVehicle(@Header("Authorization") String credentials,
                                                    @Path("vehicleId") long vehicleId,
                                                    @Body VehicleResponseBody body);

        /**
         * Declared identically in UserApiServiceSerializeNulls; a Retrofit interface uses the
         * converter of the Retrofit instance that builds it, so the two can encode the same body
         * differently.
         */
        @PUT("users/{userId}")
        Flowable<UserResponseBody> updateUser(@Header("Authorization") String credentials,
                                              @Path("userId") long userId,
                                              @Body UserRequestBody body);

        /**
         * Reuses UserRequestBody for the password change, POSTed to its own path with no user id.
         */
        @POST("users/update_password")
        Flowable<PasswordUpdateResponseBody> updateUserPassword(@Header("Authorization") String credentials,
                                                                @Body UserRequestBody body);

        @POST("auto_classify_rules")
        Flowable<CreateRuleRequestBody> addRule(@Header("Authorization") String credentials,
                                                @Body CreateRuleRequestBody body);

        @PUT("work_hours")
        Flowable<WorkHours> updateWorkHours(@Header("Authorization") String credentials,
                                            @Body WorkHoursRequestBody body);

        @PUT("purposes/{purpose_id}")
        Flowable<PurposeResponseBody> updatePurpose(@Header("Authorization") String credentials,
                                                    @Path("purpose_id") long purposeId,
                                                    @Body PurposeRequestBody body);

        /**
         * PUT to the collection path with no id, answered with the whole purposes list rather than
         * a single purpose.
         */
        @PUT("purposes")
        Flowable<PurposesResponseBody> updatePurposes(@Header("Authorization") String credentials,
                                                      @Body PurposeRequestBody body);

        /**
         * Both country_code and updated_at_start go into the query, and a null value drops that
         * parameter.
         */
        @GET("countries")
        Flowable<CountriesResponseBody> getCountryByCode(@Header("Authorization") String credentials,
                                                         @Query("country_code") String countryCode,
                                                         @Query("updated_at_start") String updatedAtStart);

        /**
         * Observable like getDeletedRecords; Response<Void> exposes only the status.
         */
        @DELETE("deleted/{deleted_record_id}")
        Observable<Response<Void>> deleteRecord(@Header("Authorization") String credentials,
                                                    @Path("deleted_record_id") long deletedRecordId);

        @GET("purposes")
        Flowable<PurposesResponseBody> getPurposes(@Header("Authorization") String credentials);

        @POST("vehicles")
        Flowable<VehicleResponseBody> addVehicle(@Header("Authorization") String credentials, @Body VehicleCreate body);

        @DELETE("vehicles/{vehicle_id}")
        Flowable<Response<Void>> deleteVehicle(@Header("Authorization") String credentials,
                                               @Path("vehicle_id") long vehicleId);

        @POST("reports")
        Flowable<CreateReportRequestBody> createReport(@Header("Authorization") String credentials,
                                                       @Body CreateReportRequestBody body);

        /**
         * The import calls take no Authorization header, so no credentials come from this
         * interface for them.
         */
        @POST("imports")
        Flowable<ImportStatusResponse> createImportUserJob(@Body CreateImportJobRequestBody body);

        /**
         * The job id is a String path value, unlike the numeric ids elsewhere, and Retrofit
         * URL-encodes it.
         */
        @GET("imports/{job_id}")
        Flowable<ImportStatusResponse> fetchImportUserJob(@Path("job_id") String jobId);

        /**
         * VIN lookups send the vin and an email as plain query parameters, with no Authorization
         * header.
         */
        @GET("vin_info")
        Flowable<VinScanResponse> getVehicleVinInfo(@Query("vin") String vin, @Query("email") String email);

        /**
         * Same query as getVehicleVinInfo, sent to vin_info_second and parsed into
         * VinScanModelsSecond.
         */
        @GET("vin_info_second")
        Flowable<VinScanModelsSecond> getVehicleVinInfoSecond(@Query("vin") String vin, @Query("email") String email);
}
