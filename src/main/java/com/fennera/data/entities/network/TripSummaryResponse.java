/*
 * Holds a TripsSummary read by Gson from the trips_summary key and a list of error strings; the
 * errors constructor leaves the summary null.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripSummaryResponse {

	@SerializedName("trips_summary")
	private TripsSummary mTripsSummary;

	private List<String> errors;

	public TripSummaryResponse() {
	}

	public TripSummaryResponse(List<String> errors) {
		this.errors = errors;
	}

	public TripsSummary getTripsSummary() {
		return mTripsSummary;
	}

	public List<String> getErrors() {
		return errors;
	}
}
