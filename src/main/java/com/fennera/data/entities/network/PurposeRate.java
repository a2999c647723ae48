/*
 * Maps a rate from JSON through Gson and moves it through Android Parcels, with its MileageRange
 * list parcelled as a typed list. writeToParcel and the Parcel constructor share the order id,
 * name, metric, ranges.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A named rate with its mileage ranges, in kilometres when metric, otherwise in miles. Callers use
 * the rate of the first range.
 */
public class PurposeRate implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("metric")
    private boolean metric;

    /**
     * Starts empty, so an instance built in code has a list to read. Gson or setMileageRanges
     * replaces it with the list they are given.
     */
    @SerializedName("mileage_ranges")
    private List<MileageRange> mileageRanges = new ArrayList<>();

    public PurposeRate() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMetric() {
        return metric;
    }

    public void setMetric(boolean metric) {
        this.metric = metric;
    }

    public List<MileageRange> getMileageRanges() {
        return mileageRanges;
    }

    public void setMileageRanges(List<MileageRange> mileageRanges) {
        this.mileageRanges = mileageRanges;
    }

    @Override
    public String toString() {
        return "PurposeRate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", metric=" + metric +
                ", mileageRanges=" + mileageRanges +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.metric ? (byte) 1 : (byte) 0);
        // writeTypedList records the list size, or -1 for a null list, followed by each
        // MileageRange without its class name. That is why the reader must use
        // MileageRange.CREATOR.
        dest.writeTypedList(this.mileageRanges);
    }

    protected PurposeRate(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.metric = in.readByte() != 0;
        // Builds a new list from the Parcel in place of the default empty one; a list written as
        // null (-1) comes back as null.
        this.mileageRanges = in.createTypedArrayList(MileageRange.CREATOR);
    }

    public static final Creator<PurposeRate> CREATOR = new Creator<PurposeRate>() {
        @Override
        public PurposeRate createFromParcel(Parcel source) {
            return new PurposeRate(source);
        }

        @Override
        public PurposeRate[] newArray(int size) {
            return new PurposeRate[size];
        }
    };
}
