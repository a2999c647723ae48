/*
 * Starts the app version lookup and the local database wipe as RxJava flows, and passes results to
 * the caller's callbacks through the base class's subscriber, which records each subscription so
 * release() can cancel it.
 */
package com.fennera.domain.interactors.implementations;

import android.content.Context;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.VersionResponse;
import com.fennera.data.usecaces.api.AppAPIUC;
import com.fennera.data.usecaces.realm.AppDBUC;
import com.fennera.domain.interactors.interfaces.AppInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppInteractorImpl extends BaseInteractorImpl implements AppInteractor {

    private AppAPIUC mAppAPIUC;
    private AppDBUC mAppDBUC;

    public AppInteractorImpl(Context appContext, AppAPIUC appAPIUC, AppDBUC appDBUC) {
        super(appContext);

        mAppAPIUC = appAPIUC;
        mAppDBUC = appDBUC;
    }

    @Override
    public void checkAppVersion(Next<VersionResponse> nextAction, Error errorAction) {
        // No request is made without a connection: an offline check becomes an ApiThrowable that
        // reaches errorAction unchanged. The version result is delivered on the Android main
        // thread.
        getInternetCheckFlowable(true)
                .flatMap(hasInternet -> mAppAPIUC.getVersions())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    @Override
    public void clearDB(Next<Boolean> nextAction, Error errorAction) {
        // Both subscribing and observing use the io scheduler, so nextAction runs on a background
        // thread rather than the main thread.
        mAppDBUC.clearDB()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }
}
