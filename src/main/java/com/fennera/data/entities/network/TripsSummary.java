/*
 * Holds trip Summary objects for seven reporting periods, filled by Gson from JSON keys such as
 * "this_week" and "last_3_months". Beyond the plain accessors, getSummary turns a period key
 * string into one of these fields. Any period missing from the JSON stays null, and its getter
 * returns null.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class TripsSummary
{
	@SerializedName("last_week")
	private Summary lastWeek;

	@SerializedName("this_week")
	private Summary thisWeek;

	@SerializedName("last_month")
	private Summary lastMonth;

	@SerializedName("this_month")
	private Summary thisMonth;

	@SerializedName("last_3_months")
	private Summary lastThreeMonths;

	@SerializedName("this_year")
	private Summary thisYear;

	@SerializedName("last_year")
	private Summary lastYear;

	public Summary getLastWeek()
	{
		return lastWeek;
	}

	public Summary getThisWeek()
	{
		return thisWeek;
	}

	public Summary getLastMonth()
	{
		return lastMonth;
	}

	public Summary getThisMonth()
	{
		return thisMonth;
	}

	public Summary getLastThreeMonths()
	{
		return lastThreeMonths;
	}

	public Summary getThisYear()
	{
		return thisYear;
	}

	public Summary getLastYear()
	{
		return lastYear;
	}

	public void setLastWeek(Summary lastWeek)
	{
		this.lastWeek = lastWeek;
	}

	public void setThisWeek(Summary thisWeek)
	{
		this.thisWeek = thisWeek;
	}

	public void setLastMonth(Summary lastMonth)
	{
		this.lastMonth = lastMonth;
	}

	public void setThisMonth(Summary thisMonth)
	{
		this.thisMonth = thisMonth;
	}

	public void setLastThreeMonths(Summary lastThreeMonths)
	{
		this.lastThreeMonths = lastThreeMonths;
	}

	public void setThisYear(Summary thisYear)
	{
		this.thisYear = thisYear;
	}

	public void setLastYear(Summary lastYear)
	{
		this.lastYear = lastYear;
	}

	public Summary getSummary(String key)
	{
		// Starts from the this-year summary, so a key that matches no branch returns it. For
		// example, "next_week" returns getThisYear(). A null key throws NullPointerException,
		// since key.equals is called on it.
		Summary summary = getThisYear();
		if (key.equals("this_year"))
		{
			summary = getThisYear();
		}
		else if (key.equals("last_year"))
		{
			summary = getLastYear();
		}
		else if (key.equals("this_month"))
		{
			summary = getThisMonth();
		}
		else if (key.equals("last_month"))
		{
			summary = getLastMonth();
		}
		else if (key.equals("last_3_month"))
		{
			// The key tested here is "last_3_month", not the field's JSON name "last_3_months".
			// Passing "last_3_months" matches no branch and returns the this-year default.
			summary = getLastThreeMonths();
		}
		else if (key.equals("this_week"))
		{
			summary = getThisWeek();
		}
		else if (key.equals("last_week"))
		{
			summary = getLastWeek();
		}
		return summary;
	}
}
