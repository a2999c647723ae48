/*
 * Holds a from step and a to step within a day and moves them through Parcels in the order from,
 * to. The class does not itself check the 0 to 48 range or that from comes before to.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A part of a day in half-hour steps: from 0 (00:00) to 48 (24:00).
 */
public class TimeRange implements Parcelable {

    /**
     * Count of half hours since midnight. For example, 17 means 08:30, since 17 × 30 minutes is
     * 510 minutes.
     */
    private int from;

    /**
     * End step on the same scale; 48 gives 48 × 30 = 1440 minutes, which is 24:00.
     */
    private int to;

    public TimeRange() {
    }

    public TimeRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return "TimeRange{" +
                "from=" + from +
                ", to=" + to +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order from, to, which the Parcel constructor reads back in the same
        // order.
        dest.writeInt(this.from);
        dest.writeInt(this.to);
    }

    protected TimeRange(Parcel in) {
        this.from = in.readInt();
        this.to = in.readInt();
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel source) {
            return new TimeRange(source);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };
}
