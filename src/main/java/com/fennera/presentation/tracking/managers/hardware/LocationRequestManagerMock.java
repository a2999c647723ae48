package com.fennera.presentation.tracking.managers.hardware;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.TestRoutes;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Replays recorded locations from assets as local broadcasts, stamped with the current time.
 */
public class LocationRequestManagerMock extends LocationRequestManagerImpl {
  private static final String TAG = LocationRequestManagerMock.class.getSimpleName();
  private List<Location> locations;
  private int counter;
  private Long testDuration;
  private Long startTime;
  private Subscription mSubscription;

  public LocationRequestManagerMock(Context context) {
    super(context);
  }

  /**
   * The interval is only logged; replay pacing is fixed at one tick per millisecond.
   */
  public void requestLocationUpdates(GoogleApiClient googleApiClient, long pollIntervalMillis) {
    requestLocationUpdatesTest(googleApiClient, pollIntervalMillis);
  }

  public void removeLocationUpdates(GoogleApiClient googleApiClient) {
    if (mSubscription != null)
      mSubscription.cancel();
    mSubscription = null;
    locations = null;
    counter = 0;
  }

  private List<Location> getLocations() {
    //get test locations from a test routes
    ArrayList<Location> testRoute = TestRoutes.getTestRouteFromAssets(mContext);
    Logger.d(TAG, "locations.size(): " + testRoute.size());
    for (Location location : testRoute) {
      Logger.d(TAG, "location: " + location);
    }

    //sort by time
    Collections.sort(testRoute, (o1, o2) -> {
      Long time1 = o1.getTime();
      Long time2 = o2.getTime();

      return time1.compareTo(time2);
    });

    return testRoute;
  }

  private void requestLocationUpdatesTest(GoogleApiClient googleApiClient, long pollInterval) {
    Logger.d(TAG, "requestLocationUpdatesTest -> interval: " + pollInterval);
    // mSubscription is cleared by removeLocationUpdates, so while a replay is running, later calls
    // return here.
    if (mSubscription != null)
      return;

    if (startTime == null)
      startTime = System.currentTimeMillis();

    // The route is loaded once per replay and reused, so entries already changed by setTime below
    // stay changed until removeLocationUpdates.
    if (locations == null || locations.isEmpty())
      locations = getLocations();

    if (testDuration == null)
      testDuration = TestRoutes.getTestDuration(mContext);

    //create timer to move timeline with 1 milliseconds

    Flowable.rangeLong(locations.get(0).getTime() - 1
        , locations.get(locations.size() - 1).getTime() - locations.get(0).getTime() + 2)
        .concatMap(v -> Flowable.just(v).delay(1, TimeUnit.MILLISECONDS))
        .subscribe(new Subscriber<Long>() {
          @Override
          public void onSubscribe(Subscription s) {
            mSubscription = s;
            mSubscription.request(Long.MAX_VALUE);
          }

          @Override
          public void onNext(Long tickTime) {
            if (counter == locations.size()) {
              return;
            }

            // A tick at or past the next location's recorded time sends it; entries with equal
            // timestamps follow on the next ticks.
            if (locations.get(counter).getTime() > tickTime) {
              return;
            }

            Location location = locations.get(counter);
            long currentDuration = System.currentTimeMillis() - startTime;
            long toFinish = (testDuration - currentDuration) / 1000;
            // tickTime is at or just past this location's time here, so this is the recorded time left
            // until the last fix.
            long toLocationMillis = locations.get(locations.size() - 1).getTime() - tickTime;
            long toLocation = toLocationMillis / 1000;
            Logger.d(TAG, String.format(Locale.getDefault(), "Emitting location, counter: %s, time until finished: %02d:%02d, time to last location: %02d:%02d"
                , counter
                , TimeUnit.SECONDS.toMinutes(toFinish), TimeUnit.SECONDS.toSeconds(toFinish) % TimeUnit.MINUTES.toSeconds(1)
                , TimeUnit.SECONDS.toMinutes(toLocation), TimeUnit.SECONDS.toSeconds(toLocation) % TimeUnit.MINUTES.toSeconds(1)));
            // counter stops at the last index instead of reaching size, so the size check above
            // does not end this path.
            if (counter != locations.size() - 1)
              counter++;
            // Must follow the time comparison above. It overwrites the recorded time in the cached
            // list so receivers see a current fix.
            location.setTime(System.currentTimeMillis());

            Intent locationIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
            locationIntent.putExtra("com.fennera.milecatcherpro.LOCATION_EXTRA", location);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(locationIntent);
          }

          @Override
          public void onError(Throwable t) {

          }

          @Override
          public void onComplete() {

          }
        });
  }
}
