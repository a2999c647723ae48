/*
 * Holds either a Trip or a list of error strings; each one-argument constructor sets one field and
 * leaves the other null.
 */
package com.fennera.data.entities.network;

import java.util.List;

public class TripRequestBody {

	private Trip trip;

	private List<String> errors;

	public TripRequestBody() {
	}

	public TripRequestBody(List<String> errors) {
		this.errors = errors;
	}

	public TripRequestBody(Trip trip) {
		this.trip = trip;
	}

	public Trip getTrip() {
		return trip;
	}

	public List<String> getErrors() {
		return errors;
	}
}
