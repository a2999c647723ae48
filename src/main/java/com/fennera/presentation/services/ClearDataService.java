/*
 * Clears the local database when started: onCreate takes the app interactor from the application's
 * component, and each delivered intent, whatever it carries, triggers one clearDB call whose
 * result or error is only written to the log.
 */
package com.fennera.presentation.services;

import android.app.IntentService;
import android.content.Intent;

import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.logger.Logger;

public class ClearDataService extends IntentService {

    protected final String TAG = getClass().getSimpleName();

    AppInteractor mAppInteractor;

    public ClearDataService() {
        super(ClearDataService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched in onCreate so the interactor exists before onHandleIntent runs; the cast
        // assumes the application object is App.
        mAppInteractor = ((App) getApplication()).getAppComponent().appInteractor();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        clearDB();
    }

    private void clearDB() {
        mAppInteractor.clearDB(
                (result) -> {
                    Logger.addRecordToLog(TAG, "clearDB", "Next -> result: " + result);
                },
                (throwable) -> {
                    Logger.addRecordToLog(TAG, "clearDB", "Error: " + throwable.getMessage());
                }
        );
    }
}
