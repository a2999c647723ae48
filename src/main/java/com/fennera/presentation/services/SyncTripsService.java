/*
 * Uploads trips that have not yet reached the server, and can change one trip's type first.
 * Callers use the static startService helpers, which attach a trip type and ID only when both are
 * valid. onHandleIntent reads them back, runs changeTripType when they are present, and then calls
 * syncNotUploadedTrips whether that change succeeded or failed. The sync is skipped without a
 * network connection, logs each trip's outcome and posts an UpdateExpenseEvent when at least one
 * trip was returned. Interactors are fetched in onCreate, cleared in onDestroy and fetched again
 * on demand.
 */
package com.fennera.presentation.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.ConnectivityUtils;

import org.greenrobot.eventbus.EventBus;

public class SyncTripsService extends IntentService {

    private static final String TAG = SyncTripsService.class.getSimpleName();

    private TripsInteractor mTripsInteractor;
    private TrackerInteractor mTrackerInteractor;

    public static void startService(Context context, String from, String method) {
        // Passes an empty type and ID -1, which fail the check in the full overload, so the intent
        // carries no extras and only the plain sync runs.
        startService(context, "", -1, from, method);
    }

    public static void startService(Context context, String tripType, long tripId, String from, String method) {
        Logger.d(TAG, "startService -> from: " + from + " -> " + method);
        Logger.addRecordToLog(from, method, "START SyncTripsService -> tripType: " + tripType + ", tripId: " + tripId);
        Intent notificationSyncIntent = new Intent(context, SyncTripsService.class);
        // Both extras are added together or not at all, and onHandleIntent reads them only when
        // both are present, so a lone type or ID is never sent.
        if (!TextUtils.isEmpty(tripType) && (tripId >= 0)) {
            notificationSyncIntent.putExtra("TRIP_TYPE", tripType);
            notificationSyncIntent.putExtra("TRIP_ID", tripId);
        }
        context.startService(notificationSyncIntent);
    }

    public SyncTripsService() {
        super(SyncTripsService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addRecordToLog(TAG, "onCreate", "");
        mTripsInteractor = ((App) getApplication()).getAppComponent().tripsInteractor();
        mTrackerInteractor = ((App) getApplication()).getAppComponent().trackerInteractor();
    }

    @Override
    public void onDestroy() {
        mTripsInteractor = null;
        mTrackerInteractor = null;

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        String tripType = "";
        long tripId = -1;

        // The defaults match the no-extras case; getLongExtra falls back to -1, so a missing ID
        // still fails the check below.
        if (workIntent != null) {
            if (workIntent.hasExtra("TRIP_TYPE") && workIntent.hasExtra("TRIP_ID")) {

                tripType = workIntent.getStringExtra("TRIP_TYPE");
                tripId = workIntent.getLongExtra("TRIP_ID", -1);
            }

        }

        if (!TextUtils.isEmpty(tripType) && (tripId >= 0)) {

            // The sync runs in both the result and the error callback, so a failed type change
            // still leads to an upload attempt.
            mTripsInteractor.changeTripType(
                    tripId,
                    tripType,
                    (result) -> {
                        Logger.addRecordToLog(TAG, "changeTripType", "Next -> result: " + result);
                        syncNotUploadedTrips();
                    },
                    (throwable) -> {
                        Logger.addRecordToLog(TAG, "changeTripType", "Error: " + throwable.getMessage());
                        syncNotUploadedTrips();
                    }
            );

        } else {
            syncNotUploadedTrips();
        }
    }

    public void syncNotUploadedTrips() {

        boolean isInternetAvailable = FenneraAppUtils.isConnectionAvailable(getApplicationContext());
        // Only the first check gates the sync; the reachability result is just logged.
        boolean isInternetReachable = ConnectivityUtils.checkInternetConnection(getApplicationContext());
        Logger.addRecordToLog(TAG, "onHandleIntent", "isConnectionAvailable: " + isInternetAvailable + ", checkInternetConnection: " + isInternetReachable);
        if (!isInternetAvailable) {
            return;
        }

        // onDestroy nulls the interactors, so they are fetched again here if this method runs
        // after that.
        if (mTrackerInteractor == null) {
            mTrackerInteractor = ((App) getApplication()).getAppComponent().trackerInteractor();
        }
        if (mTripsInteractor == null) {
            mTripsInteractor = ((App) getApplication()).getAppComponent().tripsInteractor();
        }

        mTripsInteractor.syncNotUploadedTrips(
                (result) -> {

                    // An empty list returns before the event is posted, so listeners are told to
                    // refresh only when at least one trip came back.
                    if (result.size() == 0) {
                        Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Next -> No new Trips");
                        return;
                    }

                    Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Next -> New Trips count: " + result.size());

                    for (int i = 0; i < result.size(); i++) {
                        // Each wrapper holds either the uploaded trip in getData1 or the error in
                        // getData2; the checks go in that order, and a wrapper with neither is
                        // logged as an unknown failure.
                        BiWrapper<Trip, BaseThrowable> res = result.get(i);
                        if (res.getData1() != null) {
                            Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Next -> (" + i + ") Trip uploaded: " + res.getData1().getId());
                        } else if (res.getData2() != null) {
                            Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Next -> (" + i + ") Fail: " + res.getData2().getMessage());
                        } else {
                            Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Next -> (" + i + ") Fail: unknown");
                        }
                    }

                    EventBus.getDefault().post(new UpdateExpenseEvent(true));
                },
                (throwable) -> {
                    Logger.addRecordToLog(TAG, "syncNotUploadedTrips", "Error: " + throwable.getMessage());
                    Logger.e(TAG, "Error: " + throwable.getMessage());
                }
        );
    }

}
