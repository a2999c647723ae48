/*
 * Subscribes to activity-transition updates from the Play services Activity Recognition API for
 * entering and leaving the vehicle, walking and still states, and derives one in-vehicle flag from
 * them. The constructor builds the transition list and creates a broadcast PendingIntent for this
 * app. It requests updates when permission allows, then registers an inner receiver for that same
 * action. Each delivered event updates the flag, sends a local broadcast to in-app listeners and
 * appends a timestamped log line. requestActivityUpdates and removeActivityUpdates register or
 * remove the subscription through the same PendingIntent.
 */
package com.fennera.presentation.tracking.managers.hardware;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fennera.presentation.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ActivityDetectionManagerImpl implements ActivityDetectionManager, ResultCallback<Status> {
    private static final String TAG = ActivityDetectionManagerImpl.class.getSimpleName();
    /**
     * The PendingIntent and the receiver's IntentFilter share this action; both must match for
     * events to reach onReceive.
     */
    private final String TRANSITIONS_RECEIVER_ACTION = "com.fennera.fenneraTRANSITIONS_RECEIVER_ACTION";

    private PendingIntent mActivityTransitionsPendingIntent;

    private ArrayList<ActivityTransition> activityTransitionList;
    /**
     * Only the Task success listeners change this flag, and it is still false when the constructor
     * checks it, so the first construction with permission always requests updates.
     */
    private boolean activityTrackingEnabled;
    private boolean runningQOrLater;

    protected Context mContext;
    protected ActivityConfidences mConfidence;

    private TransitionsReceiver mTransitionsReceiver;

    /**
     * Starts false and becomes true only on an IN_VEHICLE ENTER event; isInVehicle() returns it as
     * is.
     */
    private boolean isInVehicle;

    public ActivityDetectionManagerImpl(Context context) {
        runningQOrLater =
                Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.Q;

        this.mContext = context;

        // The list must exist before enableActivityTransitions, which wraps it in the request.
        populateActivityList();

        isInVehicle = false;

        final Intent intent = new Intent(TRANSITIONS_RECEIVER_ACTION);
        // Limiting the intent to this package keeps delivery within the app.
        // disableActivityTransitions later passes this same PendingIntent to cancel the
        // subscription it names.
        intent.setPackage(mContext.getPackageName());
        mActivityTransitionsPendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);

        mTransitionsReceiver = new TransitionsReceiver();
        // When ACTIVITY_RECOGNITION is not granted on Android 10 and later, no request is made
        // here. requestActivityUpdates can request later without checking the permission.
        if (activityRecognitionPermissionApproved()) {
            if (!activityTrackingEnabled) {
                enableActivityTransitions();
            }
        }

        // ContextCompat.registerReceiver with flags needs core 1.9; the build has core 1.6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver is registered whether or not updates were requested. From API 26 the
            // flags overload marks it not exported; older versions use the plain overload.
            mContext.registerReceiver(mTransitionsReceiver,
                    new IntentFilter(TRANSITIONS_RECEIVER_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mTransitionsReceiver, new IntentFilter(TRANSITIONS_RECEIVER_ACTION));
        }
    }

    /**
     * Builds six transitions, ENTER and EXIT for each of IN_VEHICLE, WALKING and STILL. It
     * replaces any earlier list, so a second call does not duplicate entries.
     */
    public void populateActivityList() {
        activityTransitionList = new ArrayList<ActivityTransition>();

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        activityTransitionList.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
    }

    @Override
    public void onResult(Status status) {
        Logger.d(TAG, "onResult -> status: " + status);
    }

    private boolean activityRecognitionPermissionApproved() {

        // Return true if the permission was granted, which is always true
        // before version Q but not necessarily true afterwards.
        if (runningQOrLater && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (
                    PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mContext,
                            android.Manifest.permission.ACTIVITY_RECOGNITION)
            );
        } else {
            return true;
        }
    }

    @Override
    public void requestActivityUpdates() {
        enableActivityTransitions();
    }

    @Override
    public void removeActivityUpdates() {
        disableActivityTransitions();
    }

    @Override
    public boolean isInVehicle() {
        return isInVehicle;
    }

    /**
     * The request is asynchronous. activityTrackingEnabled becomes true only when the Task
     * succeeds, and a failure is just logged, leaving the flag unchanged.
     */
    private void enableActivityTransitions() {
        Log.d(TAG, "enableActivityTransitions()");

        ActivityTransitionRequest request = new ActivityTransitionRequest(activityTransitionList);

        Task<Void> task = ActivityRecognition.getClient(mContext)
                .requestActivityTransitionUpdates(request, mActivityTransitionsPendingIntent);

        task.addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        activityTrackingEnabled = true;
                        Log.d(TAG, "Transitions Api was successfully registered.");
                    }
                });

        task.addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "Transitions Api could NOT be registered: " + e);
                    }
                });
    }

    /**
     * Unregisters receiver for transitions.
     */
    private void disableActivityTransitions() {
        Log.d(TAG, "disableActivityTransitions()");
        // Removal is keyed by the PendingIntent used at registration; the BroadcastReceiver stays
        // registered with the Context afterwards.
        ActivityRecognition.getClient(mContext)
                .removeActivityTransitionUpdates(mActivityTransitionsPendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        activityTrackingEnabled = false;
                        Log.d(TAG, "Transitions successfully unregistered.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "Transitions could not be unregistered: " + e);
                    }
                });
    }

    /**
     * Only the three subscribed activity types get names; any other value is logged as UNKNOWN.
     */
    private static String toActivityString(int activity) {
        switch (activity) {
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.IN_VEHICLE:
                return "IN_VEHICLE";
            default:
                return "UNKNOWN";
        }
    }

    private static String toTransitionType(int transitionType) {
        switch (transitionType) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * An inner, non-static receiver, so it can write the enclosing manager's isInVehicle and use
     * its mContext.
     */
    public class TransitionsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(TAG, "onReceive(): " + intent);

            // Intents with any other action are logged and otherwise ignored.
            if (TextUtils.equals(TRANSITIONS_RECEIVER_ACTION, intent.getAction())) {
                if (ActivityTransitionResult.hasResult(intent)) {
                    ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
                    // Events are applied in order, so when a result holds several, the last one
                    // decides the flag; for example, IN_VEHICLE ENTER followed by STILL ENTER
                    // leaves it false.
                    for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                        // Only an IN_VEHICLE ENTER sets the flag; every other branch, including
                        // the out-of-order case, clears it, so the last two branches have the same
                        // effect.
                        if (event.getActivityType() == DetectedActivity.IN_VEHICLE
                                && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            isInVehicle = true;
                        } else if (event.getActivityType() == DetectedActivity.IN_VEHICLE
                                && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            isInVehicle = false;
                        } else if (event.getActivityType() != DetectedActivity.IN_VEHICLE && isInVehicle) {
                            Log.d(TAG, "Got invalid transition, (activity type is not in_vehicle but we are still in vehicle) perhaps out of order? Setting isInVehicle to false");
                            isInVehicle = false;
                        } else {
                            isInVehicle = false;
                        }
                        // One local broadcast per event, carrying a constant extra of 0 rather
                        // than the event itself, so listeners must call isInVehicle() to learn the
                        // new state.
                        Intent localIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
                        localIntent.putExtra("com.fennera.milecatcherpro.ACTIVITY_EXTRA", 0);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent);

                        // The timestamp is the time of receipt in the device's default time zone,
                        // not the event's own time.
                        String info = "Transition: " + toActivityString(event.getActivityType()) +
                                " (" + toTransitionType(event.getTransitionType()) + ")" + "   " +
                                new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                        Logger.addRecordToLog(TAG, info);
                    }
                }
            } else {
                Log.d(TAG, "Received an unsupported action in TransitionsReceiver: action = " + intent.getAction());
            }
        }
    }
}
