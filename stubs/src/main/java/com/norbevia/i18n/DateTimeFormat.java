/*
 * Stand-in for the host platform's date and time formatter: a pattern of the JDK's
 * SimpleDateFormat, in a settable time zone.
 */
package com.norbevia.i18n;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeFormat {

	private final SimpleDateFormat format;

	public DateTimeFormat(String pattern) {
		format = new SimpleDateFormat(pattern);
	}

	public void setTimeZone(TimeZone zone) {
		format.setTimeZone(zone.toJavaTimeZone());
	}

	public String format(Date date) {
		return format.format(date);
	}
}
