/*
 * Maps one driving warning with its position from JSON through Gson and moves it through Android
 * Parcels. writeToParcel and the Parcel constructor share the order type, latitude, longitude.
 * CREATOR is what Android calls to rebuild instances.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A driving warning recorded at a position of a trip. Type 0 is max speed, 1 a hard brake and 2 a
 * rapid acceleration.
 */
public class WarningPoint implements Parcelable {

	/**
	 * Stored as a plain int with no check, so values other than the known codes pass through
	 * unchanged.
	 */
	@SerializedName("type")
	private int type;

	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	public WarningPoint() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "WarningPoint{" +
				"type=" + type +
				", latitude=" + latitude +
				", longitude=" + longitude +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order type, latitude, longitude; the Parcel constructor must read them in
		// this same order, since a Parcel keeps no field names.
		dest.writeInt(this.type);
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
	}

	protected WarningPoint(Parcel in) {
		// Reads the fields back in the order writeToParcel wrote them.
		this.type = in.readInt();
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
	}

	public static final Creator<WarningPoint> CREATOR = new Creator<WarningPoint>() {
		@Override
		public WarningPoint createFromParcel(Parcel source) {
			return new WarningPoint(source);
		}

		@Override
		public WarningPoint[] newArray(int size) {
			return new WarningPoint[size];
		}
	};
}
