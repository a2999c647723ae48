/*
 * Mutable holder for the state of a location request: its interval, whether requests are running,
 * and an update time. All three are set through the setters in the constructor and can be changed
 * afterwards.
 */
package com.fennera.presentation.tracking;

public class LocationRequestStatus {

    private long mUpdateTime;
    private long mInterval;
    private boolean mIsRequesting;

    /**
     * The arguments come in the order interval, flag, time, which differs from the order of the
     * fields.
     */
    public LocationRequestStatus(long interval, boolean isRequesting, long updTime){

        setInterval(interval);
        setIsRequesting(isRequesting);
        setUpdateTime(updTime);
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    public long getInterval() {
        return mInterval;
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public boolean isRequesting() {
        return mIsRequesting;
    }

    public void setIsRequesting(boolean isRequesting) {
        mIsRequesting = isRequesting;
    }
}
