/*
 * Mirrors WorkHours as a response type, with the enabled flag, the day list and the same copying
 * constructor, but without isEmpty.
 */
package com.fennera.data.entities.network;

import java.util.ArrayList;
import java.util.List;

public class WorkHoursResponse
{
	private boolean enabled;
	private List<Day> days = new ArrayList<>();

	public WorkHoursResponse()
	{
	}

	public WorkHoursResponse(List<Day> days, boolean enabled)
	{
		setDays(days);
		setEnabled(enabled);
	}

	public WorkHoursResponse(List<Day> days, boolean enabled, boolean hardCopy)
	{
		Day newDay;
		// Copies each Day into a new one, lowercasing its name ("Friday" becomes "friday") and
		// reusing the rules from getRules(). The days list and each day name must be non-null
		// here. Otherwise the list reference is stored as given.
		if (hardCopy)
		{
			this.days = new ArrayList<>();
			for (Day day : days)
			{
				newDay = new Day();
				newDay.setId(day.getId());
				newDay.setEnabled(day.isEnabled());
				newDay.setDay(day.getDay().toLowerCase());
				newDay.setRules(day.getRules());
				this.days.add(newDay);
			}
		}
		else
		{
			setDays(days);
		}
		setEnabled(enabled);
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public List<Day> getDays()
	{
		return days;
	}

	public void setDays(List<Day> days)
	{
		this.days = days;
	}
}
