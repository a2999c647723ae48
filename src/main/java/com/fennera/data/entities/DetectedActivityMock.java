/*
 * Holds one snapshot of activity readings: one int per activity kind plus a long time, mapped to
 * JSON keys such as "walking" and "onVehicle". Getters and setters read and write the fields
 * directly, clone builds an independent copy through them, and toString prints every field for
 * logs.
 */
package com.fennera.data.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class DetectedActivityMock {

    @SerializedName("walking")
    private int mWalking;

    @SerializedName("still")
    private int mStill;

    @SerializedName("tilting")
    private int mTilting;

    @SerializedName("running")
    private int mRunning;

    @SerializedName("onVehicle")
    private int mOnVehicle;

    @SerializedName("onBicycle")
    private int mOnBicycle;

    @SerializedName("onFoot")
    private int mOnFoot;

    @SerializedName("unknown")
    private int mUnknown;

    /**
     * The time is a long, unlike the activity fields, and this class fixes no unit or range for
     * it.
     */
    @SerializedName("time")
    private long mTime;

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

    public long getTime() {
        return mTime;
    }

    public void setWalking(int walking) {
        mWalking = walking;
    }

    public void setStill(int still) {
        mStill = still;
    }

    public void setTilting(int tilting) {
        mTilting = tilting;
    }

    public void setRunning(int running) {
        mRunning = running;
    }

    public void setOnVehicle(int onVehicle) {
        mOnVehicle = onVehicle;
    }

    public void setOnBicycle(int onBicycle) {
        mOnBicycle = onBicycle;
    }

    public void setOnFoot(int onFoot) {
        mOnFoot = onFoot;
    }

    public void setUnknown(int unknown) {
        mUnknown = unknown;
    }

    public void setTime(long time) {
        mTime = time;
    }

    /**
     * Copies by calling the constructor and each setter instead of super.clone(), so the class
     * need not implement Cloneable and no CloneNotSupportedException can arise. A field added to
     * the class must also be copied here, or the copy keeps its default for it.
     */
    @Override
    public DetectedActivityMock clone() {
        DetectedActivityMock clone = new DetectedActivityMock();
        clone.setWalking(getWalking());
        clone.setStill(getStill());
        clone.setTilting(getTilting());
        clone.setRunning(getRunning());
        clone.setOnVehicle(getOnVehicle());
        clone.setOnBicycle(getOnBicycle());
        clone.setOnFoot(getOnFoot());
        clone.setUnknown(getUnknown());
        clone.setTime(getTime());
        return clone;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field under its Java name, not its JSON key, so log output does not match
        // the serialized form.
        return "DetectedActivityMock{" +
                "mWalking=" + mWalking +
                ", mStill=" + mStill +
                ", mTilting=" + mTilting +
                ", mRunning=" + mRunning +
                ", mOnVehicle=" + mOnVehicle +
                ", mOnBicycle=" + mOnBicycle +
                ", mOnFoot=" + mOnFoot +
                ", mUnknown=" + mUnknown +
                ", mTime=" + mTime +
                "}";
    }
}
