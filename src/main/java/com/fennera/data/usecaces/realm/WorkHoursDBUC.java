/*
 * Reads and replaces the work-hours record via RealmDataService; both methods forward directly and
 * return the service's Flowable, and updateWorkHours hands over the whole WorkHours object rather
 * than single fields.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class WorkHoursDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public WorkHoursDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    public Flowable<WorkHours> getWorkHours() {
        return mRealmDataService.getWorkHours();
    }

    public Flowable<WorkHours> updateWorkHours(WorkHours workHours) {
        return mRealmDataService.updateWorkHours(workHours);
    }
}
