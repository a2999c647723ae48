/*
 * Handles activity-recognition broadcasts and passes the probable activities on inside the app.
 * onReceive returns early on a null intent or when the trip-detection preference is off. Otherwise
 * it extracts the result from the intent, logs the activity list to logcat and to the app Logger,
 * and re-sends the list as an extra on a local broadcast. detectedActivitiesToString builds the
 * readable summary used by both logs.
 */
package com.fennera.presentation.tracking.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.logger.Logger;

import java.util.ArrayList;

public class DetectedActivitiesReceiver extends WakefulBroadcastReceiver {
	private static final String TAG = DetectedActivitiesReceiver.class.getSimpleName();


    @Override
	public void onReceive(Context context, Intent intent) {
		// A null intent has nothing to extract, so nothing is logged or broadcast.
		if (intent == null) return;
		// The preference is read before extraction, so nothing is forwarded while trip detection
		// is off.
		boolean isTripDetectionOn = PreferencesUtils.isTripDetection(context);
		if (!isTripDetectionOn)
			return;

        // When the intent carries no recognition result this is null and no local broadcast is
        // sent.
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result != null) {
            Intent localIntent = new Intent("com.fennera.milecatcherpro.BROADCAST_ACTION");
            // The raw cast needs the returned list to be an ArrayList at runtime, so it can go
            // into the intent extra.
            ArrayList<DetectedActivity> detectedActivities = (ArrayList) result.getProbableActivities();

            Log.d(TAG, " -> " + detectedActivitiesToString(detectedActivities));
            Logger.addRecordToLog(TAG, "onReceive",  detectedActivitiesToString(detectedActivities));
            // Local receivers must read the list under this exact key and listen for the action
            // string above.
            localIntent.putExtra("com.fennera.milecatcherpro.ACTIVITY_EXTRA", detectedActivities);
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        }
	}

	public static String detectedActivitiesToString(ArrayList<DetectedActivity> probableActivities) {
		// The count comes first, so for STILL at 80 and ON_FOOT at 20 the result is "Activities(2)
		// -> STILL(80), ON_FOOT(20)", and an empty list gives "Activities(0) -> ".
		String s = "Activities(" + probableActivities.size() + ") -> ";
		for (int i = 0; i < probableActivities.size(); i++) {
			// The separator goes before every entry but the first, even when the entry's type then
			// matches no branch.
			if (i != 0)
				s += ", ";
			// A type not covered by this chain adds nothing of its own, only the separator.
			if (probableActivities.get(i).getType() == DetectedActivity.STILL)
					s += "STILL(" + probableActivities.get(i).getConfidence() + ")";

			else if (probableActivities.get(i).getType() == DetectedActivity.ON_FOOT)
					s += "ON_FOOT(" + probableActivities.get(i).getConfidence() + ")";

			else if (probableActivities.get(i).getType() == DetectedActivity.TILTING)
					s += "TILTING(" + probableActivities.get(i).getConfidence() + ")";

			else if (probableActivities.get(i).getType() == DetectedActivity.WALKING)
					s += "WALKING(" + probableActivities.get(i).getConfidence() + ")";

			else if (probableActivities.get(i).getType() == DetectedActivity.RUNNING) {
                s += "RUNNING(" + probableActivities.get(i).getConfidence() + ")";
            }
            else if (probableActivities.get(i).getType() == DetectedActivity.ON_BICYCLE) {
                s += "ON_BICYCLE(" + probableActivities.get(i).getConfidence() + ")";
            }
            else if (probableActivities.get(i).getType() == DetectedActivity.IN_VEHICLE) {
                s += "IN_VEHICLE(" + probableActivities.get(i).getConfidence() + ")";
            }
            else if (probableActivities.get(i).getType() == DetectedActivity.UNKNOWN) {
                s += "UNKNOWN(" + probableActivities.get(i).getConfidence() + ")";
            }
		}
		return s;
	}
}
