/*
 * Exposes one database-clearing operation by passing the call straight to the AppDBService given
 * at construction and returning its Flowable unchanged.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class AppDBUC extends UseCase {

    private AppDBService mAppDBService;

    public AppDBUC(AppDBService appDBService) {
        mAppDBService = appDBService;
    }

    public Flowable<Boolean> clearDB() {
        return mAppDBService.clearDB();
    }
}
