/*
 * Records GPS trips by forwarding each call to a TrackerDBUC flow and delivering results through
 * the base subscriber, mostly on the io scheduler, so callbacks run off the main thread. The
 * location, buffered-location, warning, breadcrumb and file writes pass null callbacks, so their
 * results are dropped and their errors are only logged by the base subscriber. getTripDistance
 * merges any last not-valid trip before it reads the distance. saveTripInfoToFile writes a trip's
 * locations as JSON only once canWriteToFile emits.
 */
package com.fennera.domain.interactors.implementations;

import android.content.Context;
import android.location.Location;
import android.os.Environment;
import android.util.Log;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

public class TrackerInteractorImpl extends BaseInteractorImpl implements TrackerInteractor {

    private TrackerDBUC mTrackerDBUC;

    public TrackerInteractorImpl(Context appContext, TrackerDBUC trackerDBUC) {
        super(appContext);

        mTrackerDBUC = trackerDBUC;
    }

    @Override
    public void addTrip(long tripId, Next<Trip> nextAction, Error errorAction) {
        mTrackerDBUC.addTrip(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    @Override
    public void addTripLocation(long tripId, Location location) {
        // Fire-and-forget: with null callbacks a failure reaches only the base onError. That
        // method logs it and still requires the application to implement CommonAppErrorListener.
        mTrackerDBUC.addTripLocation(tripId, location)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), null, null));
    }

    @Override
    public void addTripLocationsFromBuffer(long tripId, List<Location> locations) {
        // Same fire-and-forget pattern as addTripLocation. The whole buffered list goes to the
        // database use case in one call.
        mTrackerDBUC.addTripLocationsFromBuffer(tripId, locations)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), null, null));
    }

    @Override
    public void addTripWarning(long tripId, Location location, int warningType) {
        mTrackerDBUC.addTripWarning(tripId, location, warningType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), null, null));
    }

    @Override
    public void addTripBreadCrumb(long tripId, Location locationToAdd) {
        mTrackerDBUC.addTripBreadCrumb(tripId, locationToAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), null, null));
    }

    @Override
    public void updateTrip(long tripId, String endTime, double distance, double slowTrafficTime, float maxSpeed,
                           Location maxSpeedLocation, Next<Boolean> nextAction, Error errorAction) {
        mTrackerDBUC.updateTrip(tripId, endTime, distance, slowTrafficTime, maxSpeed, maxSpeedLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    @Override
    public void updateTripType(long tripId, String tripType, Next<Boolean> nextAction, Error errorAction) {
        mTrackerDBUC.updateTripType(tripId, tripType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    @Override
    public void getTripById(long tripId, Next<Trip> nextAction, Error errorAction) {
        mTrackerDBUC.getTripById(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    @Override
    public void getTripDistance(long tripId, Next<Double> nextAction, Error errorAction) {
        mTrackerDBUC.getLastNotValidTrip(tripId)
                .flatMap(lastNotValidTrip -> {
                    Log.d(TAG, "getTripDistance -> lastNotValidTrip != null: " + lastNotValidTrip.isEmpty());
                    if (lastNotValidTrip.isEmpty()) {
                        // no need to merge trips
                        return mTrackerDBUC.getTripDistance(tripId);
                    }

                    // The distance query is chained after mergeTripsLocally with flatMap, so it
                    // reads the trip only after the merge has emitted. The merge's Boolean value
                    // is discarded.
                    return mTrackerDBUC.mergeTripsLocally(tripId, lastNotValidTrip.getId())
                            .flatMap(aBoolean -> mTrackerDBUC.getTripDistance(tripId));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createSubscriber(subscription -> subscription.request(1), nextAction, errorAction));
    }

    /**
     * Deprecation is suppressed for getExternalStoragePublicDirectory. The mapping runs only for a
     * value emitted by canWriteToFile. An error there skips the write and goes to the base
     * onError, and exceptions thrown while writing, such as an IOException from FileWriter, take
     * the same path.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void saveTripInfoToFile(long tripId, List<Location> locations) {
        canWriteToFile()
                .flatMap(can -> {
                    // One file per trip, named <tripId>.json, in a Fennera folder under the
                    // public Downloads directory.
                    File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Fennera/");
                    if (!root.exists()) {
                        root.mkdirs(); // this will create folder.
                    }
                    String filename = tripId + ".json";

                    File tripFile = new File(root, filename);

                    // Opened in append mode, so a second call for the same trip adds another JSON
                    // object after the existing one rather than replacing the file.
                    BufferedWriter locationsWriter = new BufferedWriter(new FileWriter(tripFile, true));

                    locationsWriter.append("{\n");

                    locationsWriter.append(" \"locations\": [\n");

                    // Sum of the gaps between consecutive fix times in milliseconds, which reduces
                    // to last minus first. For example, times 1000, 4000, 2500 give 3000 + (-1500)
                    // = 1500.
                    long tripDuration = 0;
                    for (int i = 0; i < locations.size(); i++) {
                        Location location = locations.get(i);

                        if ((i + 1) < locations.size()) {
                            Location nextLoc = locations.get(i + 1);
                            tripDuration += (nextLoc.getTime() - location.getTime());
                        }

                        // Values are written with %s, so each number appears unquoted in Java's
                        // toString form.
                        locationsWriter.append(String.format("{\"latitude\": %s, \"longitude\": %s, \"speed\": %s, " +
                                        "\"accuracy\": %s, " +
                                        "\"time\": %s}", location.getLatitude(), location.getLongitude(),
                                location.getSpeed(), location.getAccuracy(), location.getTime()));

                        // A separator follows every entry but the last, which keeps the array
                        // valid. An empty list writes an empty locations array and a duration of
                        // 0.
                        if (i != (locations.size() - 1)) {
                            locationsWriter.append(",\n");
                        }
                    }

                    // The activities array is always written empty.
                    locationsWriter.append("\n],\n\"activities\":[\n");
                    //ACTIVITIES
                    locationsWriter.append("\n]");

                    // A last fix earlier than the first gives a negative sum, which is clamped to
                    // 0. For example, times 5000 then 2000 give -3000, written as 0.
                    tripDuration = Math.max(0, tripDuration);
                    locationsWriter.append(String.format(", \n\"tripDuration\": %s", tripDuration));

                    locationsWriter.append("\n}");

                    // Closing flushes any text still buffered to the file.
                    locationsWriter.close();

                    return Flowable.just(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), null, null));
    }

    // Writing to file is switched off: always emits an error
    private Flowable<Boolean> canWriteToFile() {
        // A false flag becomes a plain Throwable, which handleError wraps as an UnknownThrowable
        // with the message "Can't write to file".
        return Flowable.just(false)
                .flatMap(canWrite -> {
                    if (canWrite) {
                        return Flowable.just(true);
                    }
                    return Flowable.error(new Throwable("Can't write to file"));
                });
    }
}
