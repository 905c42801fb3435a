/*
 * Stand-in for the XTS processor's duration value: an xs:duration that shows itself formatted in
 * its locale and sorts by length.
 */
package com.norbevia.xts.ext;

public class XTSDuration implements Comparable<Object> {

	private final String duration;

	private String locale;

	public XTSDuration(String duration) {
		this.duration = duration;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String toString() {
		try {
			return XTSExt.formatDuration(duration, locale, XTSExt.LONG_FORMAT);
		} catch (Exception e) {
			return String.valueOf(duration);
		}
	}

	/** Orders by length; durations that cannot be read come first. */
	public int compareTo(Object other) {
		return Long.compare(millis(), ((XTSDuration) other).millis());
	}

	private long millis() {
		try {
			return XTSExt.toMilliseconds(duration);
		} catch (Exception e) {
			return Long.MIN_VALUE;
		}
	}
}
