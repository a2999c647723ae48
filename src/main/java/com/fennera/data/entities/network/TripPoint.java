package com.fennera.data.entities.network;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A single recorded position with its speed, as received from the network.
 */
public class TripPoint implements Comparable<TripPoint> {

	@SerializedName("id")
	private int id;

	@SerializedName("lat")
	private double lat;

	@SerializedName("lon")
	private double lon;

	/**
	 * Stays 0 when built from latitude and longitude only, or when the JSON has no speed.
	 */
	@SerializedName("speed")
	private float speed = 0;

	public TripPoint() {
	}

	public TripPoint(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}

	public TripPoint(float speed, double lat, double lon) {
		this.speed = speed;
		this.lat = lat;
		this.lon = lon;
	}

	public int getId() {
		return id;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public Location getLocation() {
		// The provider name is only a label; the values come from this point's fields.
		Location location = new Location("Generated location");
		location.setLongitude(getLon());
		location.setLatitude(getLat());
		location.setSpeed(getSpeed());
		return location;
	}

	/**
	 * The trip point is equal to the received trip point if all its attributes are equal.
	 * @param other other trip point to check
	 * @return {@code true} if this trip point is equal to the received one, {@code false} otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}

		if (!(other instanceof TripPoint)) {
			return false;
		}

		TripPoint otherPoint = (TripPoint) other;
		// Uses exact floating-point comparison on every field, including id.
		return !(getId() != otherPoint.getId() || getLat() != otherPoint.getLat()
				|| getLon() != otherPoint.getLon() || getSpeed() != otherPoint.getSpeed());
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares.
		return Objects.hash(id, lat, lon, speed);
	}

	/**
	 * First compares the two points' latitudinal position. If they are the same, compares their
	 * longitude position.
	 * @param tripPoint The point to be compared.
	 * @return a negative integer, zero, or a positive integer as this object
	 * is less than, equal to, or greater than the specified object.
	 */
	@Override
	public int compareTo(TripPoint tripPoint) {
		// Ordering looks only at position, so points that differ only in id or speed compare as 0.
		int result = Double.compare(this.getLat(), tripPoint.getLat());
		if (result != 0) {
			return result;
		}
		return Double.compare(this.getLon(), tripPoint.getLon());
	}

	@Override
	public String toString() {
		return "TripPoint{" +
				"id=" + id +
				", lat=" + lat +
				", lon=" + lon +
				", speed=" + speed +
				'}';
	}
}
