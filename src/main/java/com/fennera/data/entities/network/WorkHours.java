/*
 * Holds a work-hours schedule: an enabled flag and a list of Day entries. The three-argument
 * constructor can deep-copy the days, and isEmpty reports whether any days are present.
 */
package com.fennera.data.entities.network;

import java.util.ArrayList;
import java.util.List;

public class WorkHours
{
	private boolean enabled;
	private List<Day> days = new ArrayList<>();

	public WorkHours()
	{
	}

	public WorkHours(List<Day> days, boolean enabled)
	{
		setDays(days);
		setEnabled(enabled);
	}

	public WorkHours(List<Day> days, boolean enabled, boolean hardCopy)
	{
		Day newDay;
		// A hard copy makes a new list of new Day objects with the same id and enabled flag and a
		// lowercased day name, so "Monday" becomes "monday". Rules are set from getRules() without
		// copying here. This branch needs non-null days and day names. Without hardCopy, the given
		// list reference is stored, and it may be null.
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

	public boolean isEmpty()
	{
		// True for a null list as well as an empty one.
		return days == null || days.size() == 0;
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
