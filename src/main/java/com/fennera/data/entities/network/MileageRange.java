/*
 * One mileage band, from start to end, with its rate. It is read from JSON by the serialized names
 * and can be passed between Android components as a Parcelable.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MileageRange implements Parcelable {

    @SerializedName("start")
    private double start;

    @SerializedName("end")
    private double end;

    @SerializedName("rate")
    private double rate;

    /**
     * The public no-arg constructor is kept beside the private Parcel constructor, which would
     * otherwise be the only one.
     */
    public MileageRange() {
    }

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    // Parcelable methods starting from here
    public static final Creator<MileageRange> CREATOR = new Creator<MileageRange>() {
        @Override
        public MileageRange createFromParcel(Parcel source) {
            return new MileageRange(source);
        }

        @Override
        public MileageRange[] newArray(int size) {
            return new MileageRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes start, end and rate in that order, and the Parcel constructor reads them back in the
     * same order. Both must change together, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.start);
        dest.writeDouble(this.end);
        dest.writeDouble(this.rate);
    }

    private MileageRange(Parcel in) {
        this.start = in.readDouble();
        this.end = in.readDouble();
        this.rate = in.readDouble();
    }
}
