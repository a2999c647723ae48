/*
 * Keeps one sorted, in-memory list of trips and a meta object describing the last change, and
 * pushes a snapshot to an RxJava subject after each change. The wrapper is created empty in the
 * instance initializer and is then changed in place by the add, update, replace and remove
 * methods, which record an action and its affected indexes in the meta before calling
 * notifyDataChange. All methods here except set lock on this, and because Java monitors are
 * reentrant, nested calls such as replaceOrAddTrip into addTrip into notifyDataChange run under
 * one lock. Trips are matched by id, and their positions come from sorting with Trip.compareTo.
 */
package com.fennera.data.providers.trips;

import android.util.Log;

import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.app.TripsProviderMeta;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.providers.SingleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The held value pairs the trip list (data1) with a TripsProviderMeta (data2) that names the last
 * action and its indexes.
 */
public abstract class TripsProvider extends SingleProvider<BiWrapper<List<Trip>, TripsProviderMeta>> {

    {
        // Starts every instance with an empty list and a fresh meta, so the methods below can call
        // getData1() and getData2() without null checks, even before setTrips runs.
        mAtomicData.set(new BiWrapper<>(new ArrayList<Trip>(), new TripsProviderMeta()));
    }

    @Override
    public void set(BiWrapper<List<Trip>, TripsProviderMeta> atomicData) {
        super.set(atomicData);
    }

    /**
     * Reads under the same lock as the mutators but returns the held wrapper itself, which later
     * in-place changes keep altering; notifyDataChange emits copies instead.
     */
    @Override
    public BiWrapper<List<Trip>, TripsProviderMeta> get() {
        synchronized (this) {
            return mAtomicData.get();
        }
    }

    /**
     * With no subject set, the change is only logged and nothing is emitted; the stored data stays
     * changed either way.
     */
    @Override
    protected void notifyDataChange() {
        synchronized (this) {
            if (mBehaviorSubject != null) {
                if (get() != null) {
                    // A copy of the list and meta is emitted, so subscribers, which get it later on
                    // the main thread, see this change and not the in-place changes made since.
                    BiWrapper<List<Trip>, TripsProviderMeta> data = mAtomicData.get();
                    mBehaviorSubject.onNext(new BiWrapper<>(new ArrayList<>(data.getData1()),
                            new TripsProviderMeta(data.getData2().getTripsAction(), data.getData2().getIndexes())));
                }
            } else {
                Log.d(TAG, "notifyDataChange -----> mBehaviorSubject == null!!!");
            }
        }
    }

    /**
     * Replaces the whole list: the given list is sorted and stored in a new wrapper whose meta is
     * SET with null indexes, so the emission carries no positions; trips must be non-null because
     * the first log line reads its size.
     */
    public void setTrips(List<Trip> trips) {
        synchronized (this) {
            Log.d(TAG, "setTrips -> START -> trips.size(): " + trips.size());
            mAtomicData.get().setData1(trips);
            Collections.sort(mAtomicData.get().getData1(), Trip::compareTo);
            // A new meta is built here instead of calling setTripsAction, so indexes left from an
            // earlier ADD or REMOVE are dropped.
            mAtomicData.set(new BiWrapper<>(trips, new TripsProviderMeta(TripsProviderMeta.SET, null)));
            notifyDataChange();
            Log.d(TAG, "setTrips -> END...");
        }
    }

    /**
     * An existing trip with the same id is not swapped for the argument here; only an ADD naming
     * its current index is emitted, while an unknown id falls through to addTrip, which inserts it
     * in sorted position.
     */
    public void updateTrip(Trip trip) {
        synchronized (this) {
            Log.d(TAG, "updateTrip -> STAR...");
            if (contains(trip)) {
                final int index = mAtomicData.get().getData1().indexOf(trip);
                mAtomicData.get().getData2().setTripsAction(TripsProviderMeta.ADD, new int[]{index});
                notifyDataChange();
            } else {
                addTrip(trip);
            }
            Log.d(TAG, "updateTrip -> END...");
        }
    }

    /**
     * contains matches by id but indexOf uses Trip.equals; when indexOf finds no equal element it
     * returns -1, which removeTrip(int) ignores.
     */
    public void removeTrip(Trip trip) {
        synchronized (this) {
            if (contains(trip)) {
                Log.d(TAG, "removing trip (" + trip.toShortString() + ")");
                final int index = mAtomicData.get().getData1().indexOf(trip);
                removeTrip(index);
            }
        }
    }

    /**
     * Linear scan that removes only the first trip with this id; an unknown id changes nothing and
     * emits nothing.
     */
    public void removeTripById(long tripId) {
        synchronized (this) {
            Log.d(TAG, "removeTripById -> START -> tripId: " + tripId);
            for (int i = 0; i < mAtomicData.get().getData1().size(); i++) {
                final Trip tripFromProvider = mAtomicData.get().getData1().get(i);
                if (tripFromProvider.getId() == tripId) {
                    Log.d(TAG, "removeTripById -> removeTrip(" + i + ")");
                    removeTrip(i);
                    break;
                }
            }
            Log.d(TAG, "removeTripById -> END...");
        }
    }

    public void removeTrip(int index) {
        synchronized (this) {
            Log.d(TAG, "removeTrip -> START -> index: " + index);
            // Out-of-range indexes, including the -1 that indexOf returns for a missing trip, are
            // skipped without a notification.
            if (index >= 0 && index < mAtomicData.get().getData1().size()) {
                mAtomicData.get().getData1().remove(index);
                int[] startIndex = {index};
                // The meta records the removed position; for example, removing index 2 from five
                // trips emits four trips with REMOVE and {2}.
                mAtomicData.get().getData2().setTripsAction(TripsProviderMeta.REMOVE, startIndex);
                notifyDataChange();
            }
            Log.d(TAG, "removeTrip -> END...");
        }
    }

    /**
     * The old entry is removed without notifying, and addTrip then sorts the new one in and emits
     * a single ADD, so subscribers never get a list that lacks the trip.
     */
    public void replaceOrAddTrip(Trip trip) {
        synchronized (this) {
            Log.d(TAG, "replaceOrAddTrip -> STAR -> size: " + mAtomicData.get().getData1().size());
            for (int i = 0; i < mAtomicData.get().getData1().size(); i++) {
                final Trip tripFromReceiver = mAtomicData.get().getData1().get(i);
                if (trip.getId() == tripFromReceiver.getId()) {
                    Log.d(TAG, "replaceOrAddTrip -> remove(" + i + ")");
                    mAtomicData.get().getData1().remove(i);
                    Log.d(TAG, "replaceOrAddTrip -> after remove size: " + mAtomicData.get().getData1().size());
                    break;
                }
            }
            addTrip(trip);
            Log.d(TAG, "replaceOrAddTrip -> after add size: " + mAtomicData.get().getData1().size());
            Log.d(TAG, "replaceOrAddTrip -> END...");
        }
    }

    /**
     * There is no duplicate check: adding a trip whose id is already present leaves two entries,
     * and the reported index is that of the first one found.
     */
    public void addTrip(Trip trip) {
        synchronized (this) {
            Log.d(TAG, "addTrip -> STAR...");
            mAtomicData.get().getData1().add(trip);
            Collections.sort(mAtomicData.get().getData1(), Trip::compareTo);
            // After sorting, the new trip's position is found by scanning for the first entry with
            // its id; if it sorts between two existing trips, the array becomes {1}.
            final int[] startIndex = new int[]{-1};
            for (int i = 0; i < mAtomicData.get().getData1().size(); i++) {
                final Trip nextTrip = mAtomicData.get().getData1().get(i);
                if (trip.getId() == nextTrip.getId()) {
                    startIndex[0] = i;
                    break;
                }
            }
            mAtomicData.get().getData2().setTripsAction(TripsProviderMeta.ADD, startIndex);
            notifyDataChange();
            Log.d(TAG, "addTrip -> END...");
        }
    }

    /**
     * Matches by id alone, not equals, with an O(n) scan, so addTrips checking each of m incoming
     * trips costs O(n·m).
     */
    public boolean contains(Trip trip) {
        synchronized (this) {
            for (int i = 0; i < mAtomicData.get().getData1().size(); i++) {
                final Trip tripFromProvider = mAtomicData.get().getData1().get(i);
                if (trip.getId() == tripFromProvider.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Merges a batch and skips trips whose id is already present; because the check also sees
     * trips added earlier in the same loop, a repeated id within the batch goes in once.
     */
    public void addTrips(List<Trip> trips) {
        synchronized (this) {
            Log.d(TAG, "addTrips -> START -> trips.size(): " + trips.size());
            final List<Trip> newTrips = new ArrayList<>();
            for (int i = 0; i < trips.size(); i++) {
                final Trip trip = trips.get(i);
                if (!contains(trip)) {
                    mAtomicData.get().getData1().add(trip);
                    newTrips.add(trip);
                }
            }
            Log.d(TAG, "addTrips -> newTrips.size(): " + newTrips.size());
            // The list is sorted once after all inserts; empty input, or a batch of only known
            // ids, emits nothing.
            if (newTrips.size() > 0) { //if it is no 0 -> there were new Trips -> so we can notify listeners about data change
                Collections.sort(mAtomicData.get().getData1(), Trip::compareTo);
                final int[] startIndexes = new int[newTrips.size()];
                for (int i = 0; i < newTrips.size(); i++) {
                    startIndexes[i] = -1;
                    final Trip newTrip = newTrips.get(i);
                    Log.d(TAG, "addTrips -> newTrip: " + newTrip);
                    // Indexes are read after the sort, so they are final positions listed in
                    // newTrips order; for example, two new trips landing at 4 and 0 give {4, 0}.
                    if (contains(newTrip)) {
                        startIndexes[i] = mAtomicData.get().getData1().indexOf(newTrip);
                    }
                }
                mAtomicData.get().getData2().setTripsAction(TripsProviderMeta.ADD, startIndexes);
                notifyDataChange();
            }
            Log.d(TAG, "addTrips -> END...");
        }
    }
}
