/*
 * Builds a vehicle payload of make, model, year, nickname, VIN and odometers under Gson names. The
 * copy constructor fills every field from a Vehicle; the no-argument one leaves the strings null
 * and year 0.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleCreate
{
	@SerializedName("make")
	private String make;

	@SerializedName("model")
	private String model;

	@SerializedName("year")
	private int year;

	@SerializedName("nickname")
	private String nickname;

	@SerializedName("vin")
	private String vin;

	@SerializedName("odometers")
	private List<Odometer> odometers = new ArrayList<>();

	public VehicleCreate()
	{
	}

	public VehicleCreate(Vehicle vehicle)
	{
		this.make = vehicle.getMake();
		this.model = vehicle.getModel();
		this.year = vehicle.getYear();
		this.nickname = vehicle.getNickname();
		this.vin = vehicle.getVin();
		// Stores the list from getOdometers as is, without copying it here, which replaces the
		// initializer's empty list. If the vehicle returns null, odometers becomes null.
		this.odometers = vehicle.getOdometers();
	}
}
