/*
 * Models an account as Gson maps it from JSON: identity, auth token, subscription, settings,
 * locations, work hours, purposes and a custom business rate. Most members are plain accessors. A
 * few derived checks combine fields: isEmpty tests for id, email and token, and
 * getCustomBusinessRateValue pulls a single number out of the nested rate. isTripLoggingAllowed
 * combines subscription state with a creation-time cutoff parsed from createdAt.
 */
package com.fennera.data.entities.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fennera.utilities.old.TimestampUtils;

import java.util.ArrayList;
import java.util.List;

public class User
{
	@SerializedName("id")
	private long id;
	@SerializedName("email")
	private String email;
	@SerializedName("name")
	private String name;
	@SerializedName("company_name")
	private String companyName;
	@SerializedName("role")
	private String role;
	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("updated_at")
	private String updatedAt;
	@SerializedName("auth_token")
	private String authToken;
	@SerializedName("subscription")
	private Subscription subscription;
	@SerializedName("settings")
	private Settings settings;
	@SerializedName("locations")
	private List<LocationAddress> locations;
	@SerializedName("country_code")
	private String countryCode;
	@SerializedName("work_hours")
	private WorkHours mWorkHours;
	/**
	 * Starts as an empty list, so a User built by the no-argument or email constructor returns an
	 * empty list rather than null. Gson keeps this list when the JSON has no "purposes" key.
	 */
	@SerializedName("purposes")
	private List<Purpose> purposes = new ArrayList<>();
	@SerializedName("custom_business_rate")
	private PurposeRate mCustomBusinessRate;

	public User()
	{
	}

	public User(String email)
	{
		this.email = email;
	}

	public User(Settings settings)
	{
		// Clears purposes to null, replacing the initializer's empty list, so callers of
		// getPurposes on this instance must handle null.
		this.setPurposes(null);
		this.settings = settings;
	}

	public boolean isEmpty()
	{
		// True when any of the three is missing. TextUtils.isEmpty counts both null and "" as
		// empty, so a user with id 5, an email and a null token is empty.
		return getId() == 0 || TextUtils.isEmpty(email) || TextUtils.isEmpty(authToken);
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getRole()
	{
		return role;
	}

	public void setRole(String role)
	{
		this.role = role;
	}

	public String getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public String getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public PurposeRate getCustomBusinessRate()
	{
		return mCustomBusinessRate;
	}

	public Double getCustomBusinessRateValue()
	{
		// Returns only the first mileage range's rate and ignores the rest; for ranges [r1, r2] it
		// returns r1's rate. Returns null when the rate object is absent or its range list is null
		// or empty.
		return mCustomBusinessRate != null && mCustomBusinessRate.getMileageRanges() != null &&
				mCustomBusinessRate.getMileageRanges().size() > 0 ? mCustomBusinessRate
				.getMileageRanges().get(0).getRate() : null;
	}

	public void setCustomBusinessRate(PurposeRate customBusinessRate)
	{
		this.mCustomBusinessRate = customBusinessRate;
	}

	public String getAuthToken()
	{
		return authToken;
	}

	public void setAuthToken(String authToken)
	{
		this.authToken = authToken;
	}

	public Subscription getSubscription()
	{
		return subscription;
	}

	public void setSubscription(Subscription subscription)
	{
		this.subscription = subscription;
	}

	public Settings getSettings()
	{
		return settings;
	}

	public void setSettings(Settings settings)
	{
		this.settings = settings;
	}

	public WorkHours getWorkHours()
	{
		return mWorkHours;
	}

	public void setWorkHours(WorkHours workHours)
	{
		this.mWorkHours = workHours;
	}

	public List<Purpose> getPurposes()
	{
		return purposes;
	}

	public void setPurposes(List<Purpose> purposes)
	{
		this.purposes = purposes;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public List<LocationAddress> getLocations()
	{
		return locations;
	}

	public void setLocations(List<LocationAddress> locations)
	{
		this.locations = locations;
	}

	public long getCreatedAtTimestamp()
	{
		return TimestampUtils.convertToTimestamp(getCreatedAt());
	}

	public boolean isOldUser()
	{
		// Compares the parsed creation time, in epoch milliseconds, against a fixed cutoff. Only
		// users created strictly before it count as old.
		return getCreatedAtTimestamp() < 1527811200000l;
	}

	public boolean isTripLoggingAllowed()
	{
		// Checks left to right and stops at the first true one: premium, then trial, then an old
		// user whose current time is strictly before a second fixed cutoff. Needs a non-null
		// subscription, because getSubscription() is dereferenced first.
		return getSubscription().isPremiumUser() ||
				getSubscription().isInTrialPeriod() ||
				(isOldUser() && System.currentTimeMillis() < 1551391200000l);
	}

	@Override
	public String toString()
	{
		return "User{" +
				"id=" + id +
				", email='" + email + '\'' +
				", name='" + name + '\'' +
				", companyName='" + companyName + '\'' +
				", role='" + role + '\'' +
				", createdAt='" + createdAt + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				", authToken='" + authToken + '\'' +
				", subscription=" + subscription +
				", settings=" + settings +
				", locations=" + locations +
				", countryCode='" + countryCode + '\'' +
				", mWorkHoursResponse=" + mWorkHours +
				", purposes=" + purposes +
				'}';
	}
}
