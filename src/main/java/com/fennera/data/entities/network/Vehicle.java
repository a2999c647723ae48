/*
 * Maps a vehicle record from JSON through Gson, including its list of Odometer readings. The
 * created and updated times stay strings and are not parsed here. Plain getters and setters give
 * access to every field. The odometer getter hands out the stored list itself, so callers share it
 * with this vehicle.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A vehicle of the user, with its odometer readings per year. One vehicle of the user is the
 * primary one.
 */
public class Vehicle {

	@SerializedName("id")
	private long id;

	@SerializedName("user_id")
	private long userId;

	@SerializedName("year")
	private int year;

	@SerializedName("make")
	private String make;

	@SerializedName("model")
	private String model;

	@SerializedName("vin")
	private String vin;

	@SerializedName("nickname")
	private String nickname;

	/**
	 * Flag as sent or set; nothing in this class keeps it unique among a user's vehicles.
	 */
	@SerializedName("primary")
	private boolean primary;

	/**
	 * Starts as an empty list so a vehicle built in code can be read without a null check. Gson or
	 * setOdometers replaces it with the list they are given.
	 */
	@SerializedName("odometers")
	private List<Odometer> odometers = new ArrayList<>();

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("updated_at")
	private String updatedAt;

	public Vehicle() {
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

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	/**
	 * Returns the stored list rather than a copy, so readings a caller adds or removes change this
	 * vehicle.
	 */
	public List<Odometer> getOdometers() {
		return odometers;
	}

	public void setOdometers(List<Odometer> odometers) {
		this.odometers = odometers;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public String toString() {
		return "Vehicle{" +
				"id=" + id +
				", userId=" + userId +
				", year=" + year +
				", make='" + make + '\'' +
				", model='" + model + '\'' +
				", vin='" + vin + '\'' +
				", nickname='" + nickname + '\'' +
				", primary=" + primary +
				", odometers=" + odometers +
				", createdAt='" + createdAt + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				'}';
	}
}
