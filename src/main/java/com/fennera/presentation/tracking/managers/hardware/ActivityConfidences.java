/*
 * Holds the confidence for each detected activity type from the latest recognition result, plus a
 * short rolling history of the vehicle, on-foot, walking and bicycle confidences.
 * updateLastActivities resets every current value to zero, copies in the confidences of the
 * recognized types, then appends the four tracked values to their histories. The average getters
 * read those histories and report 0 until enough samples exist, so several updates must arrive
 * before an average means anything.
 */
package com.fennera.presentation.tracking.managers.hardware;

import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityConfidences {

    /**
     * Default number of samples a history must hold before its average is reported; with fewer
     * samples, 0 is returned.
     */
    private final int ARRAY_MIN_SIZE = 3;

    private int mWalking;
    private int mStill;
    private int mTilting;
    private int mRunning;
    private int mOnVehicle;
    private int mOnBicycle;
    private int mOnFoot;
    private int mUnknown;

    /**
     * Each history is trimmed as soon as it reaches four entries, so after any update it holds at
     * most three samples, the newest three.
     */
    private List<Integer> mLastOnVehicleArray = new ArrayList<>(4);
    private List<Integer> mLastOnFootArray = new ArrayList<>(4);
    private List<Integer> mLastWalkingArray = new ArrayList<>(4);
    private List<Integer> mLastOnBicycleArray = new ArrayList<>(4);

    public ActivityConfidences() {

    }

    public void updateLastActivities(ArrayList<DetectedActivity> activities) {
        // Clearing first means a type absent from this result reads 0 instead of keeping the
        // previous result's confidence.
        clearActivities();

        // Types not matched below are ignored; if a type appears twice, the later confidence wins.
        for (DetectedActivity activity : activities) {
            if (activity.getType() == DetectedActivity.STILL) {
                setStill(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.ON_FOOT) {
                setOnFoot(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.TILTING) {
                setTilting(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.WALKING) {
                setWalking(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.RUNNING) {
                setRunning(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.ON_BICYCLE) {
                setOnBicycle(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.IN_VEHICLE) {
                setOnVehicle(activity.getConfidence());
            } else if (activity.getType() == DetectedActivity.UNKNOWN) {
                setUnknown(activity.getConfidence());
            }
        }

        // Append then trim: with three samples stored, the fourth add makes the size 4 and the
        // oldest is dropped. For example, after updates of 10, 20, 30 and 40 the list is 20, 30,
        // 40.
        mLastOnVehicleArray.add(getOnVehicle());
        if(mLastOnVehicleArray.size() >= 4) {
            mLastOnVehicleArray.remove(0);
        }

        mLastOnFootArray.add(getOnFoot());
        if(mLastOnFootArray.size() >= 4) {
            mLastOnFootArray.remove(0);
        }

        mLastWalkingArray.add(getWalking());
        if(mLastWalkingArray.size() >= 4) {
            mLastWalkingArray.remove(0);
        }

        mLastOnBicycleArray.add(getOnBicycle());
        if (mLastOnBicycleArray.size() >= 4) {
            mLastOnBicycleArray.remove(0);
        }
    }

    public int getVehicleAverage() {
        return getVehicleAverage(ARRAY_MIN_SIZE);
    }

    /**
     * Returns the integer mean of the stored samples, truncated; for example, 80, 90 and 95 give
     * 265 / 3 = 88. Any min above three returns 0 every time, since a history never exceeds three
     * entries. A min of 0 before the first update divides by the empty size and throws
     * ArithmeticException.
     */
    public int getVehicleAverage(int min) {
        if(mLastOnVehicleArray.size() < min) {
            return 0;
        }

        int sum = 0;
        for (int conf : mLastOnVehicleArray) {
            sum += conf;
        }

        return sum / mLastOnVehicleArray.size();
    }

    public int getOnFootAverage() {
        return getOnFootAverage(ARRAY_MIN_SIZE);
    }

    /**
     * Same rule as getVehicleAverage(int), applied to the on-foot history.
     */
    public int getOnFootAverage(int min) {
        if(mLastOnFootArray.size() < min) {
            return 0;
        }

        int sum = 0;
        for (int conf : mLastOnFootArray) {
            sum += conf;
        }

        return sum / mLastOnFootArray.size();
    }

    public int getWalkingAverage() {
        return getWalkingAverage(ARRAY_MIN_SIZE);
    }

    /**
     * Same rule as getVehicleAverage(int), applied to the walking history.
     */
    public int getWalkingAverage(int min) {
        if(mLastWalkingArray.size() < min) {
            return 0;
        }

        int sum = 0;
        for (int conf : mLastWalkingArray) {
            sum += conf;
        }

        return sum / mLastWalkingArray.size();
    }

    public int getOnBicycleAverage() {
        return getOnBicycleAverage(ARRAY_MIN_SIZE);
    }

    /**
     * Same rule as getVehicleAverage(int), applied to the bicycle history.
     */
    public int getOnBicycleAverage(int min) {
        if (mLastOnBicycleArray.size() < min) {
            return 0;
        }

        int sum = 0;
        for (int conf : mLastOnBicycleArray) {
            sum += conf;
        }

        return sum / mLastOnBicycleArray.size();
    }

    /**
     * Zeroes all eight current confidences but leaves the rolling histories untouched.
     */
    private void clearActivities() {
        setOnBicycle(0);
        setOnFoot(0);
        setOnVehicle(0);
        setRunning(0);
        setStill(0);
        setTilting(0);
        setUnknown(0);
        setWalking(0);
    }

    private void setWalking(int walking) {
        mWalking = walking;
    }

    private void setStill(int still) {
        mStill = still;
    }

    private void setTilting(int tilting) {
        mTilting = tilting;
    }

    private void setRunning(int running) {
        mRunning = running;
    }

    private void setOnVehicle(int onVehicle) {
        mOnVehicle = onVehicle;
    }

    private void setOnBicycle(int onBicycle) {
        mOnBicycle = onBicycle;
    }

    private void setOnFoot(int onFoot) {
        mOnFoot = onFoot;
    }

    private void setUnknown(int unknown) {
        mUnknown = unknown;
    }

    public int getWalking() {
        return mWalking;
    }

    public int getStill() {
        return mStill;
    }

    public int getTilting() {
        return mTilting;
    }

    public int getRunning() {
        return mRunning;
    }

    public int getOnVehicle() {
        return mOnVehicle;
    }

    public int getOnBicycle() {
        return mOnBicycle;
    }

    public int getOnFoot() {
        return mOnFoot;
    }

    public int getUnknown() {
        return mUnknown;
    }
}
