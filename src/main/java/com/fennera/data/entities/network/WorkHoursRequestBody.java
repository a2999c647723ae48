/*
 * Wraps a WorkHours so Gson serializes it under the "work_hours" key.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class WorkHoursRequestBody
{
	@SerializedName("work_hours")
	private WorkHours mWorkHours;

	public WorkHoursRequestBody(WorkHours workHours)
	{
		mWorkHours = workHours;
	}
}
