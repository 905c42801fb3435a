/*
 * Stand-in for the host platform's time zone: a time zone by its id, backed by the JDK's.
 */
package com.norbevia.i18n;

public class TimeZone {

	private final java.util.TimeZone zone;

	public TimeZone(String id) {
		zone = java.util.TimeZone.getTimeZone(id);
	}

	java.util.TimeZone toJavaTimeZone() {
		return zone;
	}
}
