/*
 * Carries a record id and a custom business rate, serialized by Gson under "id" and
 * "custom_business_rate". Both values are set once in the constructor and can only be read
 * afterwards.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomBusinessRateModel
{
	@SerializedName("id")
	private long id;

	@SerializedName("custom_business_rate")
	private Double customBusinessRate;

	public UpdateCustomBusinessRateModel(long id, Double customBusinessRate)
	{
		this.id = id;
		this.customBusinessRate = customBusinessRate;
	}

	public double getCustomBusinessRate()
	{
		return customBusinessRate;
	}

	public long getId()
	{
		return id;
	}
}
