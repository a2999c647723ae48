/*
 * Maps a purpose from JSON through Gson and moves it through Android Parcels. It includes a nested
 * PurposeRate, which is parcelled as a child object. writeToParcel and the Parcel constructor
 * share one field order. isEmpty tells a purpose that carries an id apart from a blank one.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A trip purpose of the user. Type is "business", "personal" or "custom"; index is the position in
 * the user's list; hidden purposes are not offered for classifying.
 */
public class Purpose implements Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("name")
    private String name;

    /**
     * Position of this purpose in the user's list, carried as given; nothing here keeps indexes
     * unique or contiguous.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String type;

    @SerializedName("hidden")
    private boolean hidden;

    /**
     * May be null; writeParcelable and readParcelable carry a null rate through a Parcel and give
     * null back.
     */
    @SerializedName("rate")
    private PurposeRate rate;

    public Purpose() {
    }

    /**
     * A purpose without an id, such as the one returned when none is stored, counts as empty.
     */
    public boolean isEmpty() {
        // Zero is also the default for a Purpose built with the no-argument constructor, so one
        // filled by setters without setId still counts as empty.
        return id == 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public PurposeRate getRate() {
        return rate;
    }

    public void setRate(PurposeRate rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "Purpose{" +
                "id=" + id +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", index=" + index +
                ", type='" + type + '\'' +
                ", hidden=" + hidden +
                ", rate=" + rate +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.name);
        dest.writeInt(this.index);
        dest.writeString(this.type);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        // Writes the rate together with its class name, so on read the class loader passed to
        // readParcelable must be able to load PurposeRate.
        dest.writeParcelable(this.rate, flags);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: id, userId, name, index, type,
     * hidden, then rate. Changing one side without the other shifts every later field.
     */
    protected Purpose(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.name = in.readString();
        this.index = in.readInt();
        this.type = in.readString();
        this.hidden = in.readByte() != 0;
        this.rate = in.readParcelable(PurposeRate.class.getClassLoader());
    }

    public static final Creator<Purpose> CREATOR = new Creator<Purpose>() {
        @Override
        public Purpose createFromParcel(Parcel source) {
            return new Purpose(source);
        }

        @Override
        public Purpose[] newArray(int size) {
            return new Purpose[size];
        }
    };
}
