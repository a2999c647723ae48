/*
 * Carries one trip sample in two forms. Gson reads and writes each field under its own JSON key,
 * and Android Parcels use writeToParcel and the Parcel constructor, which move the same five
 * fields in the same order. CREATOR is what Android calls to rebuild an instance from a Parcel.
 * The no-argument constructor and the setters build instances field by field.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A position sampled now and then during a trip, with its speed, compass bearing and formatted
 * time.
 */
public class BreadCrumb implements Parcelable {

	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	@SerializedName("speed")
	private double speed;

	@SerializedName("compass")
	private double compass;

	@SerializedName("timestamp")
	private String timestamp;

	public BreadCrumb() {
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

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public double getCompass() {
		return compass;
	}

	public void setCompass(double compass) {
		this.compass = compass;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "BreadCrumb{" +
				"latitude=" + latitude +
				", longitude=" + longitude +
				", speed=" + speed +
				", compass=" + compass +
				", timestamp='" + timestamp + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order latitude, longitude, speed, compass, timestamp must match the read order
		// in the Parcel constructor, because a Parcel holds values by position, not by name.
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
		dest.writeDouble(this.speed);
		dest.writeDouble(this.compass);
		dest.writeString(this.timestamp);
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. A new field has to be
	 * added at the same position in both methods, or every later value is read into the wrong
	 * field.
	 */
	protected BreadCrumb(Parcel in) {
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		this.speed = in.readDouble();
		this.compass = in.readDouble();
		this.timestamp = in.readString();
	}

	/**
	 * Android uses this static field, which must keep the name CREATOR, to rebuild single
	 * instances and typed arrays from a Parcel.
	 */
	public static final Creator<BreadCrumb> CREATOR = new Creator<BreadCrumb>() {
		@Override
		public BreadCrumb createFromParcel(Parcel source) {
			return new BreadCrumb(source);
		}

		@Override
		public BreadCrumb[] newArray(int size) {
			return new BreadCrumb[size];
		}
	};
}
