/*
 * Replays recorded activity-recognition samples from app assets as if the device had produced
 * them. The samples are loaded once, stripped of nulls and sorted by time. A Flowable then ticks
 * through every millisecond of the recorded timeline, at least 1 ms of real time per tick. Each
 * sample whose timestamp equals the tick becomes eight DetectedActivity confidences sent as a
 * local broadcast. counter restarts on every request, while startTime and testDuration are set
 * only on the first.
 */
package com.fennera.presentation.tracking.managers.hardware;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.DetectedActivity;
import com.fennera.data.entities.DetectedActivityMock;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.TestRoutes;
import com.fennera.presentation.utils.LocationUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ActivityDetectionManagerMock extends ActivityDetectionManagerImpl {
  private static final String TAG = ActivityDetectionManagerMock.class.getSimpleName();

  /**
   * Sorted ascending by time once loaded; counter indexes the next sample to send.
   */
  private List<DetectedActivityMock> mActivityMockList;
  private Subscription mSubscription;
  private int counter;
  private Long testDuration;
  private Long startTime;

  public ActivityDetectionManagerMock(Context context) {
    super(context);
  }

  /**
   * A poll interval of zero or less starts nothing, and any positive value starts the same replay;
   * its pace does not depend on the interval.
   */
  public void requestActivityUpdates(GoogleApiClient googleApiClient, long pollInterval) {
    if (pollInterval > 0)
      requestActivityUpdatesTest(googleApiClient, pollInterval);
  }

  /**
   * Cancels the replay without resetting counter or startTime, so a later request starts again
   * from the first sample.
   */
  public void removeActivityUpdates(GoogleApiClient googleApiClient) {
    if (mSubscription != null)
      mSubscription.cancel();
  }

  private void requestActivityUpdatesTest(GoogleApiClient googleApiClient, long pollInterval) {
    if (mSubscription != null)
      mSubscription.cancel();

    if (mActivityMockList == null)
      getActivitiesList();

    if (startTime == null)
      startTime = System.currentTimeMillis();

    if (testDuration == null)
      testDuration = TestRoutes.getTestDuration(mContext);

    // Every request restarts at the first sample. rangeLong takes a start and a count: with
    // samples at 1000 and 1005 ms it emits 999 through 1005. concatMap with a 1 ms delay keeps the
    // ticks in order and spaced apart. An empty list makes get(0) throw.
    counter = 0;

    //create timer to move timeline by 1 millisecond
    Flowable.rangeLong(mActivityMockList.get(0).getTime() - 1
        , mActivityMockList.get(mActivityMockList.size() - 1).getTime() - mActivityMockList.get(0).getTime() + 2)
        .concatMap(v -> Flowable.just(v).delay(1, TimeUnit.MILLISECONDS))
        .subscribe(new Subscriber<Long>() {
          @Override
          public void onSubscribe(Subscription s) {
            // Keeping s lets removeActivityUpdates cancel; requesting Long.MAX_VALUE lets ticks
            // flow without further requests.
            mSubscription = s;
            mSubscription.request(Long.MAX_VALUE);
          }

          @Override
          public void onNext(Long tickTime) {
            // Once every sample has been sent, the remaining ticks are ignored until the range
            // ends.
            if (counter == mActivityMockList.size()) {
              return;
            }

            // Only an exact timestamp match sends a sample, and the ticks cover every millisecond
            // of the range.
            if (mActivityMockList.get(counter).getTime() != tickTime) {
              return;
            }

            DetectedActivityMock activityMock = mActivityMockList.get(counter);
            // toFinish is the seconds left of the test duration, counted from the first request's
            // startTime. toLocation is the recorded seconds from this sample to the last one. Both
            // are logged as mm:ss, so 125 s shows as 02:05.
            long currentDuration = System.currentTimeMillis() - startTime;
            long toFinish = (testDuration - currentDuration) / 1000;
            long toLocationMillis = mActivityMockList.get(mActivityMockList.size() - 1).getTime()
                - activityMock.getTime();
            long toLocation = toLocationMillis / 1000;
            Logger.d(TAG, String.format(Locale.getDefault(), "Emitting activity, counter: %s, time until finished: %02d:%02d, time to last activity: %02d:%02d"
                , counter
                , TimeUnit.SECONDS.toMinutes(toFinish), TimeUnit.SECONDS.toSeconds(toFinish) % TimeUnit.MINUTES.toSeconds(1)
                , TimeUnit.SECONDS.toMinutes(toLocation), TimeUnit.SECONDS.toSeconds(toLocation) % TimeUnit.MINUTES.toSeconds(1)));
            // One DetectedActivity per type, each using the sample's stored value as its
            // confidence.
            ArrayList<DetectedActivity> activities = new ArrayList<>();
            activities.add(new DetectedActivity(DetectedActivity.WALKING, activityMock.getWalking()));
            activities.add(new DetectedActivity(DetectedActivity.STILL, activityMock.getStill()));
            activities.add(new DetectedActivity(DetectedActivity.TILTING, activityMock.getTilting()));
            activities.add(new DetectedActivity(DetectedActivity.RUNNING, activityMock.getRunning()));
            activities.add(new DetectedActivity(DetectedActivity.IN_VEHICLE, activityMock.getOnVehicle()));
            activities.add(new DetectedActivity(DetectedActivity.ON_BICYCLE, activityMock.getOnBicycle()));
            activities.add(new DetectedActivity(DetectedActivity.ON_FOOT, activityMock.getOnFoot()));
            activities.add(new DetectedActivity(DetectedActivity.UNKNOWN, activityMock.getUnknown()));

            counter++;
            // LocalBroadcastManager delivers only to receivers registered in this app's process.
            Intent intent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
            intent.putExtra("com.fennera.milecatcherpro.ACTIVITY_EXTRA", activities);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
          }

          @Override
          public void onError(Throwable t) {

          }

          @Override
          public void onComplete() {
            // Runs after the last tick of the range unless the replay was cancelled, and passes
            // false to LocationUtils.setTestTrips.
            LocationUtils.setTestTrips(mContext, false);
          }
        });
  }

  /**
   * Removing nulls through the iterator avoids ConcurrentModificationException during the loop.
   * The ascending time sort is what the tick matching relies on.
   */
  private void getActivitiesList() {
    mActivityMockList = TestRoutes.getTestActivitiesFromAssets(mContext);
    Logger.d(TAG, "activities.size(): " + mActivityMockList.size());
    for (Iterator<DetectedActivityMock> iterator = mActivityMockList.iterator(); iterator.hasNext(); ) {
      DetectedActivityMock activity = iterator.next();
      Logger.d(TAG, "activity: " + activity);
      if (activity == null) {
        iterator.remove();
      }
    }
    //sort by time
    Collections.sort(mActivityMockList, (o1, o2) -> {
      Long time1 = o1.getTime();
      Long time2 = o2.getTime();

      return time1.compareTo(time2);
    });
  }
}
