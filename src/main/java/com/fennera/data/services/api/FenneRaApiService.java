/*
 * Retrofit interface with a single GET to versions, returning a Flowable of VersionResponse.
 */
package com.fennera.data.services.api;

import com.fennera.data.entities.network.VersionResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface FenneRaApiService {

        @GET("versions")
        Flowable<VersionResponse> getVersions();
}
