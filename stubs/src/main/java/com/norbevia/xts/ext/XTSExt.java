/*
 * Stand-in for the XTS processor's extension functions: encoding of text for URLs, XML and
 * JavaScript, and formatting of dates (xs:dateTime) and durations (xs:duration).
 */
package com.norbevia.xts.ext;

import com.norbevia.cps.common.message.MessagesManager;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XTSExt {

	/** Duration style that writes "days" in full; other styles write "d". */
	public static final int LONG_FORMAT = 2;

	private static final long SECOND = 1000;

	private static final long MINUTE = 60 * SECOND;

	private static final long HOUR = 60 * MINUTE;

	private static final long DAY = 24 * HOUR;

	public static String urlencode(String text) throws UnsupportedEncodingException {
		return URLEncoderDecoder.encode(text, "UTF-8");
	}

	public static String urldecode(String text) throws UnsupportedEncodingException {
		return URLEncoderDecoder.decode(text, "UTF-8");
	}

	/** The text with &amp; &lt; &gt; &quot; &apos; written as entities. */
	public static String xmlencode(String text) {
		if (text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** The text made safe inside a JavaScript string literal (either quote) within HTML. */
	public static String javascriptencode(String text) {
		if (text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}

	/** The current time as xs:dateTime with the offset of the time zone (UTC when none is given). */
	public static String getCurrentDateTime(String timeZone) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
		format.setTimeZone(toTimeZone(timeZone, TimeZone.getTimeZone("UTC")));
		return format.format(new Date());
	}

	/**
	 * An xs:dateTime (UTC when it has no offset) in the locale's date and time styles of
	 * java.text.DateFormat (0 full, 1 long, 2 medium, 3 short), shown in the time zone; with no
	 * time zone, in the offset of the text.
	 */
	public static String formatDateFromUTC(String dateTime, int dateStyle, int timeStyle, String timeZone, String locale)
		throws DatatypeConfigurationException {
		XMLGregorianCalendar xmlDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(dateTime.trim());
		if (xmlDate.getTimezone() == DatatypeConstants.FIELD_UNDEFINED) xmlDate.setTimezone(0);
		GregorianCalendar calendar = xmlDate.toGregorianCalendar();
		DateFormat format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, MessagesManager.createLocale(locale));
		format.setTimeZone(toTimeZone(timeZone, calendar.getTimeZone()));
		return format.format(calendar.getTime());
	}

	/**
	 * A duration (xs:duration, or a number of milliseconds) as "[-][N days ]HH:MM:SS"; styles other
	 * than LONG_FORMAT write "Nd".
	 */
	public static String formatDuration(String duration, String locale, int style) throws DatatypeConfigurationException {
		long millis = toMilliseconds(duration);
		StringBuilder sb = new StringBuilder();
		if (millis < 0) {
			sb.append('-');
			millis = -millis;
		}
		long days = millis / DAY;
		if (days > 0) {
			sb.append(days).append(style == LONG_FORMAT ? (days == 1 ? " day " : " days ") : "d ");
		}
		sb.append(String.format(MessagesManager.createLocale(locale), "%02d:%02d:%02d",
			(millis % DAY) / HOUR, (millis % HOUR) / MINUTE, (millis % MINUTE) / SECOND));
		return sb.toString();
	}

	/** An xs:duration in milliseconds; years and months count from 1970-01-01 UTC. */
	public static long durationToMilliseconds(String duration) throws DatatypeConfigurationException {
		Calendar epoch = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		epoch.setTimeInMillis(0);
		return DatatypeFactory.newInstance().newDuration(duration.trim()).getTimeInMillis(epoch);
	}

	static long toMilliseconds(String duration) throws DatatypeConfigurationException {
		String text = duration.trim();
		if (text.matches("-?\\d+(\\.\\d+)?")) return (long) Double.parseDouble(text);
		return durationToMilliseconds(text);
	}

	private static TimeZone toTimeZone(String id, TimeZone otherwise) {
		return id == null || id.trim().length() == 0 ? otherwise : TimeZone.getTimeZone(id.trim());
	}
}
