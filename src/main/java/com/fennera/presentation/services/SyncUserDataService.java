/*
 * Refreshes the user's data in a fixed chain. Work is queued through enqueueWork under one fixed
 * job ID. onHandleWork loads the first page of trips from cache and passes the resulting IDs, or
 * null if the cache read failed, to a server fetch of that page. After that fetch, whether it
 * succeeded or failed, it requests rules, country rates and vehicles. Each network step first
 * checks the connection and ends the chain if there is none. Interactors are fetched once in
 * onCreate.
 */
package com.fennera.presentation.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.ConnectivityUtils;

public class SyncUserDataService extends JobIntentService {

    private UserInteractor mUserInteractor;
    private AppDataInteractor mAppDataInteractor;
    private TripsInteractor mTripsInteractor;

    protected final String TAG = getClass().getSimpleName();

    /**
     * Unique job ID for this service.
     */
    private static final int SYNC_USER_DATA_SERVICE_JOB_ID = 1;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService expects one job ID per service class, so every enqueue for this service
        // reuses the same constant.
        enqueueWork(context, SyncUserDataService.class, SYNC_USER_DATA_SERVICE_JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUserInteractor = ((App) getApplication()).getAppComponent().userInteractor();
        mAppDataInteractor = ((App) getApplication()).getAppComponent().appDataInteractor();
        mTripsInteractor = ((App) getApplication()).getAppComponent().tripsInteractor();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        getFirstPageTripsFromCache();
    }

    /**
     * Public as well as reached from onHandleWork; calling it starts the whole chain from the
     * cache step.
     */
    public void getFirstPageTripsFromCache() {
        Logger.d(TAG, "getFirstPageTripsFromCache...");
        mTripsInteractor.getFirstPageTripsFromCache(
                (result) -> {
                    Logger.d(TAG, "getFirstPageTripsFromCache -> Next -> result: " + result);
                    getFirstPageTripsFromServer(result);
                },
                (throwable) -> {
                    Logger.d(TAG, "getFirstPageTripsFromCache -> Error: " + throwable.getMessage());
                    getFirstPageTripsFromServer(null);
                }
        );
    }

    /**
     * filledTripIds may be null; it is handed to the interactor unchanged.
     */
    public void getFirstPageTripsFromServer(long[] filledTripIds) {

        // The connection is checked here and again in syncUserData, because that second step runs
        // only from this fetch's callbacks.
        boolean isConnectionAvailable = ConnectivityUtils.checkInternetConnection(getApplicationContext());
        if (!isConnectionAvailable) {
            return;
        }
        Logger.d(TAG, "getFirstPageTripsFromServer...");

        mTripsInteractor.getFirstPageTripsFromServer(
                filledTripIds,
                (result) -> {
                    Logger.d(TAG, "getFirstPageTripsFromServer -> Next -> result: " + result);
                    syncUserData();
                },
                (throwable) -> {
                    Logger.d(TAG, "getFirstPageTripsFromServer -> Error: " + throwable.getMessage());
                    syncUserData();
                }
        );
    }

    private void syncUserData() {
        boolean isConnectionAvailable = ConnectivityUtils.checkInternetConnection(getApplicationContext());
        if (!isConnectionAvailable) {
            return;
        }
        // None of the three calls depends on another's result, and each callback only logs, so a
        // failure in one still leaves the others to run.
        getUserRules();
        getUserCountryData();
        getUserVehicles();
    }

    private void getUserRules() {
        mAppDataInteractor.getRulesFromAPI(
                (result) -> Logger.d(TAG, "getUserRules -> Next..."),
                (throwable) -> Logger.d(TAG, "getUserRules -> Error: " + throwable.getMessage())
        );
    }

    private void getUserCountryData() {
        mUserInteractor.getCountryRatesFromApi(
                (result) -> Logger.d(TAG, "getUserCountryData -> Next..."),
                (throwable) -> Logger.d(TAG, "getUserCountryData -> Error: " + throwable.getMessage())
        );
    }

    private void getUserVehicles() {
        mAppDataInteractor.getVehiclesFromAPI(
                (result) -> Logger.d(TAG, "getUserVehicles -> Next..."),
                (throwable) -> Logger.d(TAG, "getUserVehicles -> Error: " + throwable.getMessage())
        );
    }
}
