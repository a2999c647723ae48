/*
 * Wraps the purpose-related operations of RealmDataService. Every method forwards its arguments
 * unchanged and returns the service's Flowable as is, so ordering, validation and error behaviour
 * all come from the service.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

import java.util.List;

public class PurposesDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public PurposesDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    public Flowable<List<Purpose>> getPurposes() {
        return mRealmDataService.getPurposes();
    }

    /**
     * Despite the plural name, this returns a Flowable of a single Purpose for the given id.
     */
    public Flowable<Purpose> getPurposesById(long purposeId) {
        return mRealmDataService.getPurposesById(purposeId);
    }

    public Flowable<Purpose> addUserPurpose(Purpose purpose) {
        return mRealmDataService.addUserPurpose(purpose);
    }

    public Flowable<List<Purpose>> updatePurposes(List<Purpose> updatedPurposes) {
        return mRealmDataService.updatePurposes(updatedPurposes);
    }

    public Flowable<Boolean> updateUserPurposeVisibility(long purposeId, boolean isHidden) {
        return mRealmDataService.updateUserPurposeVisibility(purposeId, isHidden);
    }

    /**
     * The whole list is handed over in one call; how each purpose's index is taken from it is left
     * to the service.
     */
    public Flowable<List<Purpose>> updateUserPurposeIndexes(List<Purpose> userPurposes) {
        return mRealmDataService.updateUserPurposeIndexes(userPurposes);
    }

    public Flowable<Boolean> deleteUserPurpose(long purposeId) {
        return mRealmDataService.deleteUserPurpose(purposeId);
    }
}
