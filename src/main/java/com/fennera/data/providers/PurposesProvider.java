/*
 * Caches the list of purposes, starting from an empty list. getFlowable returns the cached list
 * when it has entries; otherwise it loads from PurposesDBUC and stores each emitted list through
 * set, which also notifies subscribers. addPurpose changes the cached list in place and then
 * notifies.
 */
package com.fennera.data.providers;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.usecaces.realm.PurposesDBUC;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PurposesProvider extends SingleProvider<List<Purpose>> {
    private PurposesDBUC mPurposesDBUC;

    public PurposesProvider(PurposesDBUC purposesDBUC) {
        mPurposesDBUC = purposesDBUC;
        mAtomicData.set(new ArrayList<>());
    }

    @Override
    public List<Purpose> get() {
        return mAtomicData.get();
    }

    public synchronized Flowable<List<Purpose>> getFlowable() {
        // An empty list counts as not loaded, so an empty database result leads to another load on
        // the next call.
        if (mAtomicData.get().size() > 0) {
            return Flowable.just(get());
        } else {
            return mPurposesDBUC.getPurposes()
                    .map(purposes -> {
                        set(purposes);
                        return purposes;
                    });
        }
    }

    /**
     * Adds to the list object itself, which is the same instance that get returns and that
     * subscribers have already received.
     */
    public void addPurpose(Purpose purpose) {
        mAtomicData.get().add(purpose);
        notifyDataChange();
    }
}
