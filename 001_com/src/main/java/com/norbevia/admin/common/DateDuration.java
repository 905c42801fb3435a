package com.norbevia.admin.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

/**
 * This class is aimed to to calculte a javax.xml.datatype.Duration. The date format, start date and end date are provided
 * by the DurationDefinition object. The calculated duration is accessible through the getDuration method. If for 
 * some reason the duration cannot be calculated (because of wrong input) an exception containing an informative
 * error message is thrown.
 * <p>
 * The instance of this class should be obtained by calling the calculateDuration method.
 */
public class DateDuration 
{
	//VALIDATING CONSTANTS
	public static final String UNDEFINED_DEFINITION		= "UNDEFINED_DEFINITION";
	/**
	 * Keys carried by DateDurationException so callers can tell which input failed.
	 */
	public static final String UNDEFINED_START_DATE		= "UNDEFINED_START_DATE";
	public static final String INVALID_START_DATE		= "INVALID_START_DATE";
	public static final String UNDEFINED_DATE_FORMAT	= "UNDEFINED_DATE_FORMAT";
	public static final String INVALID_DATE_FORMAT		= "INVALID_DATE_FORMAT";
	public static final String UNDEFINED_END_DATE		= "UNDEFINED_END_DATE";
	public static final String INVALID_END_DATE			= "INVALID_END_DATE";
	public static final String INVALID_START_END_DATES	= "INVALID_START_END_DATES";

	//MEMBER VARIABLES
	Duration duration = null;
	
	/*
	 * Accessible only from DateDuration class
	 */
	private DateDuration(Duration duration)
	{
		this.duration = duration;
	}

	/*
	 * Accessor function returns previously instantiated Duration
	 */
	public Duration getDuration()
	{
		return duration;
	}
	
	/**
	 * Given the definition object calculate the duration.
	 * @param definition DurationDefinition object
	 * @return DateDuration 
	 * @throws DatatypeConfigurationException
	 */
	public static DateDuration calculateDuration(DurationDefinition definition)
	throws DatatypeConfigurationException
	{
		DateConverter dateConverter = null;
		Duration duration = null;
		// Validation failures surface as the unchecked DateDurationException keyed by one of the
		// constants above. Only the factory setup throws the checked exception.
		if(definition == null)
		{
			throw new DateDurationException("Undefined definition", new MsgKey(UNDEFINED_DEFINITION));		
		}
		dateConverter = new DateConverter(definition.getStartDate(), definition.getEndDate(), definition.getDateFormat());
		dateConverter.convertDates();
		duration = calculateDuration(dateConverter.getStart(), dateConverter.getEnd());
		return new DateDuration(duration);
	}
	
	/*
	 * Accepts the corerct Date and calculates the difference between them.
	 */
	private static Duration calculateDuration(Date start, Date end)
	throws DatatypeConfigurationException
	{
		// Equal dates pass this check; only a start strictly later than the end is rejected.
		if (start.after(end))
		{
			throw new DateDurationException("Invalid start and end dates", new MsgKey(INVALID_START_END_DATES));
		}

		DatatypeFactory df = DatatypeFactory.newInstance();

		// The difference is in milliseconds, e.g. 90061000 ms becomes a duration of 1 day, 1 hour,
		// 1 minute and 1 second.
		long delta = end.getTime() - start.getTime();
		// A zero difference is built as a day-time duration with every field zero, so equal dates
		// give an empty duration.
		if(delta == 0)
		{
			return df.newDurationDayTime(true, 0, 0, 0, 0);
		}
		else
		{
			return df.newDuration(delta);
		}
	}
	
	/**
	 * This class validates the start and end dates. It also validates the date format.
	 * During the validation it also converts dates from Strings into java.util.Date objects.
	 */
	private static class DateConverter
	{
		private Date start = null;
		private Date end = null;
		private String startDate = null;
		private String endDate = null;
		private String dateFormat = null;
		
		private DateConverter(String startDate, String endDate, String dateFormat)
		{
			this.dateFormat = dateFormat;
			this.startDate = startDate;
			this.endDate = endDate;
		}

		/*
		 * Executes the validation and conversion of dates. Null is not accepted for the format.
		 */
		private void convertDates()
		{
			// Order matters. The format is checked first, then the start is checked and parsed
			// before the end is looked at, so a bad start is reported even when the end is also
			// missing.
			if(!isDateFormatDefined(dateFormat))
			{
				//no format specified
				throw new DateDurationException("Undefined date format", new MsgKey(UNDEFINED_DATE_FORMAT));
			}
			if(!isDateDefined(startDate))
			{
				//no date specified
				throw new DateDurationException("Undefined start date", new MsgKey(UNDEFINED_START_DATE));		
			}
			start = convertStartDate(startDate, dateFormat);
			if(!isDateDefined(endDate))
			{
				//no date specified
				throw new DateDurationException("Undefined end date", new MsgKey(UNDEFINED_END_DATE));
			}
			end = convertEndDate(endDate, dateFormat);
		}
		
		/* 
		 * Accessor method for the Java Date object relating to the start date.
		 * */
		private Date getStart()
		{
			return start;
		}

		/*
		 * Accessor method for the Java Date object relating to the end date.
		 * */
		private Date getEnd()
		{
			return end;
		}
		
		/**
		 * Validates whether the date waspecified.
		 * I.e. returns false if a date was not provided.
		 * @param date is a string version of a date
		 * @return true or false
		 */
		private static boolean isDateDefined(String date)
		{
			// A whitespace-only string counts as not provided.
			if(date == null || date.trim().length() <= 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		
		/**
		 * Validates whether a date format was specified.
		 * @param dateFormat is a string representing a date format 
		 * @return true of false
		 */
		private static boolean isDateFormatDefined(String dateFormat)
		{
			if(dateFormat == null || dateFormat.trim().length() <= 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		
		/**
		 * Converts a string representing a date into a Java Date object .
		 * Processes the conversion according to the specified date format.
		 * @param startDate is a string version of start date
		 * @param dateFormat 
		 * @return Date object representing a starting date
		 */
		private static Date convertStartDate(String startDate, String dateFormat)
		{
			Date date = null;
			try
			{
				date = convertString2Date(startDate, dateFormat);
			}
			catch(IllegalArgumentException iaex)
			{
				// An invalid pattern makes the SimpleDateFormat constructor throw
				// IllegalArgumentException, and any other failure, such as a ParseException, is
				// reported against the start date. Because the start is converted first, a bad
				// pattern is always reported from here.
				throw new DateDurationException("Invalid date format", new MsgKey(INVALID_DATE_FORMAT));
			}
			catch(Exception e)
			{
				throw new DateDurationException("Invalid start date", new MsgKey(INVALID_START_DATE));
			}
			return date;
		}
		/**
		 * Converts a string representing a date into a Java Date object .
		 * Processes the conversion according to the specified date format.
		 * @param endDate is a string version of end date
		 * @param dateFormat 
		 * @return Date object representing an ending date
		 */
		private static Date convertEndDate(String endDate, String dateFormat)
		{
			Date date = null;
			try
			{
				date = convertString2Date(endDate, dateFormat);
			}
			catch(IllegalArgumentException iaex)
			{
				// Same mapping as for the start date, but reported against the end date.
				throw new DateDurationException("Invalid date format", new MsgKey(INVALID_DATE_FORMAT));
			}
			catch(Exception e)
			{
				throw new DateDurationException("Invalid end date", new MsgKey(INVALID_END_DATE));
			}
			return date;
		}

		/*
		 * Shared by the start and end date conversion methods in order to perform the conversion.
		 * Note that throws ParseException from the SimpleDateFormat.parse(String) method.
		 */
		private static Date convertString2Date(String source, String dateFormat)
		throws ParseException
		{	
			SimpleDateFormat simpleDateFormat = null;
			Date date = null;
			// Each call gets a new formatter, since SimpleDateFormat is not thread-safe and must
			// not be shared. parse(String) may stop before the end of the source, so trailing text
			// after a valid date is ignored, and the formatter is lenient by default.
			simpleDateFormat = new SimpleDateFormat(dateFormat);
			date = simpleDateFormat.parse(source);
			return date;
		}
	}
}
