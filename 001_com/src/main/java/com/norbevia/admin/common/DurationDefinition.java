package com.norbevia.admin.common;

/**
 * The input of DateDuration.calculateDuration: the start and end dates as text, the date format
 * that both follow, and the name of the locale the duration is formatted in.
 */
public class DurationDefinition
{
	private String startDate = null;
	private String endDate = null;
	private String dateFormat = null;
	private String locale = null;

	public String getStartDate()
	{
		return startDate;
	}

	public void setStartDate(String startDate)
	{
		this.startDate = startDate;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}

	public String getDateFormat()
	{
		return dateFormat;
	}

	public void setDateFormat(String dateFormat)
	{
		this.dateFormat = dateFormat;
	}

	public String getLocale()
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}
}
