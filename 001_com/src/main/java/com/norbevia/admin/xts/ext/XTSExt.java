package com.norbevia.admin.xts.ext;

import com.norbevia.admin.common.DateDuration;
import com.norbevia.admin.common.DateDurationException;
import com.norbevia.admin.common.DurationDefinition;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.i18n.NumericFormat;
import com.norbevia.xts.ext.NumberFormatter;
import com.norbevia.xts.ext.URLEncoderDecoder;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * XTS extension functions for admin, such as formatDateDifference, formatPercentage
 * and durationToMilliseconds. Some of them delegate to
 * <code>com.norbevia.xts.ext.XTSExt</code>.
*/
public class XTSExt {

	// The number of milliseconds in one day
	private static final int ONE_DAY = 1000 * 60 * 60 * 24;
	
	/** Constant used to specify that a format is ISO 8601 */
	public static final String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
	
	/** Constant used to specify that a duration should be long - where day isn't abbreviated */
	public static int LONG_FORMAT = 2;
	
	
	// Message keys used when the duration cannot be produced.
    public static final String ERROR_GENERATE_DURATION = "ERROR_CALCULATE_DURATION";
	public static final String ERROR_FORMAT_DURATION = "ERROR_FORMAT_DURATION";
	
	/**
	 * Formats the difference between two dates as a duration.
	 * 
	 * @param String startDate Starting date of the range to be formatted.
	 * @param String endDate Ending date of the range to be formatted.
	 * @param String localeName the locale we want to format the duration in
	 * @param int style the style to be used for formatting
	 * @return String the formatted text, or a localized error message if the duration could not be produced
	 */

	public static String formatDateDifference(String startDate,
									   	   	  String endDate, String localeName, int style) throws Exception
	{
		String duration = null;
		DateDuration dateDuration =null;
		DurationDefinition durationDefinition=null;
		Locale locale = null;
		String messageId = null;
		
		try {
			
			// A null or blank name falls back to the server locale, but that locale is used only
			// to look up error messages.
			if(!isLocaleDefined(localeName))
			{
				locale = MessagesManagerFacade.getServerLocale();
			}
			else
			{
				locale= MessagesManagerFacade.createLocale(localeName);
			}
			
			durationDefinition=new DurationDefinition();
			durationDefinition.setStartDate(startDate);
			durationDefinition.setEndDate(endDate);
			durationDefinition.setDateFormat(ISO8601_FORMAT);
			// The duration calculation and formatting receive the raw name, which may be null or
			// blank. The resolved locale is not passed on.
			durationDefinition.setLocale(localeName);
			dateDuration=DateDuration.calculateDuration(durationDefinition);
			duration = com.norbevia.xts.ext.XTSExt.formatDuration(dateDuration.getDuration().toString(),localeName, style);
		}
		catch (DateDurationException ddex)
		{
			duration = MessagesManagerFacade.getInstance().getMessage(locale,ERROR_GENERATE_DURATION);
			if (CogAdminLogger.getInstance().isErrorEnabled())
			{
				CogAdminLogger.getInstance().error("Error while calculating the duration", ddex);
			}
		}
		catch(Throwable t){
			// messageId is never assigned before this point, so the format-error key is always
			// used.
			if (null==messageId)
			{
			  messageId = ERROR_FORMAT_DURATION;
			}
			
			duration = MessagesManagerFacade.getInstance().getMessage(locale, messageId);
			if (CogAdminLogger.getInstance().isErrorEnabled())
			{
			  CogAdminLogger.getInstance().error("Unexpected error while formatting the date difference", t);
			}
		}


		return duration;
	}
	
	
	private static boolean isLocaleDefined(String locale)
	{
		return (locale!=null && locale.trim().length()>0);
	}
	
	
	/**
	 * Pads a number below 10 with a leading zero.
	 * @param number value
	 * @return the two digit representation
	 */
	private static StringBuffer format(short number)
	{
		StringBuffer sb = new StringBuffer(2);
		// For example, 7 gives "07" and 12 gives "12".
		if(number < 10) sb.append('0');
		sb.append(number);
		return sb;
	}
	
	/**
	 * 
	 * @param number
	 * @param format
	 * @param locale
	 * @return the formatted number
	 */
	
	private static String formatNumber(String number, String format, String locale) throws Exception {		

        return NumberFormatter.format(number, format, locale, 2);				

    }
	
	public static String formatPercentage(String number, String locale)throws Exception {
		NumericFormat valueNumber=new NumericFormat(12, MessagesManagerFacade.createLocale(locale));
		valueNumber.setMaximumFractionDigits(2);
	
		// Double.valueOf needs a Java decimal literal. Other text throws NumberFormatException,
		// and null throws NullPointerException. At most two fraction digits are kept.
		return valueNumber.format(Double.valueOf(number));
		
	}

	 /**
     * Duration string to milliseconds conversion. Duration format is PnYnMnDTnHnMn.nS
     * 
     * @param duration value in String format PnYnMnDTnHnMn.nS
     * @return value of the duration in milliseconds, 0 for a null or empty duration
     */
	public static long durationToMilliseconds(String duration) throws Exception {
		long millisecond = 0;
    	
    	// null string or zero length
    	if(duration == null || duration.length() == 0) return 0;
    	millisecond = com.norbevia.xts.ext.XTSExt.durationToMilliseconds(duration);   	
    	
    	return millisecond;    	
	}
	
    /**
     * 
     * @param name
     * @return URL encoded string
     */
	public static String urlencode(String name) throws UnsupportedEncodingException
	{
	    // Always encodes as UTF-8, whatever the locale.
	    return URLEncoderDecoder.encode(name,"UTF-8");
	}
	
	/**
	 * Get the id of the root resource
	 * @param type of the application for which we need the root resource. 
	 * @return the id of the root resource.
	 */
	public static String getDefaultResourceId(String type){
	
		return ResourceLookupManager.getInstance().getRootResourceId(type);
	}
}
