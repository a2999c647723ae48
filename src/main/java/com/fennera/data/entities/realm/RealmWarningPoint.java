/*
 * A Realm-stored warning point tied to a trip id. It is built either from a network WarningPoint
 * or from an Android Location plus a warning type. convert() turns it back into a WarningPoint.
 */
package com.fennera.data.entities.realm;

import android.location.Location;

import com.fennera.data.entities.network.WarningPoint;

import io.realm.RealmObject;

public class RealmWarningPoint extends RealmObject {

	private int type;
	private double latitude;
	private double longitude;
	private long tripId;

	/**
	 * Don't use!
	 */
	public RealmWarningPoint() {

	}

	/**
	 * WarningPoint supplies only type and coordinates, so the caller passes the trip id that links
	 * the stored point to its trip.
	 */
	public RealmWarningPoint(long tripId, WarningPoint point) {
		this.setTripId(tripId);

		setType(point.getType());
		setLatitude(point.getLatitude());
		setLongitude(point.getLongitude());
	}

	/**
	 * The point's type comes from warningType, not from the location.
	 */
	public RealmWarningPoint(long tripId, Location location, int warningType) {
		// Only latitude and longitude are read from the Location; accuracy, time and other fixes
		// are ignored.
		this.setTripId(tripId);

		setType(warningType);
		setLatitude(location.getLatitude());
		setLongitude(location.getLongitude());
	}


	/**
	 * Copies only type, latitude and longitude, so the trip id stays on the Realm side and is
	 * absent from the result.
	 */
	public WarningPoint convert() {
		WarningPoint warningPoint = new WarningPoint();

		warningPoint.setType(getType());
		warningPoint.setLatitude(getLatitude());
		warningPoint.setLongitude(getLongitude());

		return warningPoint;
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

	public long getTripId() {
		return tripId;
	}

	public void setTripId(long tripId) {
		this.tripId = tripId;
	}

}
