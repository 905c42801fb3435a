/*
 * Checks XTSExt's text helpers: date differences, percentages, ISO durations in milliseconds, URL
 * encoding and default resource ids.
 */
package com.norbevia.admin.xts.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XTSExtTest {

	@Test
	public void formatsDateDifferencesAndReportsBadInput() throws Exception {
		String duration = XTSExt.formatDateDifference("2026-01-01T10:00:00.000Z", "2026-01-01T11:30:05.000Z", "en", 0);
		// From 10:00:00 to 11:30:05 is 1 hour, 30 minutes and 5 seconds; only those numbers are
		// checked, not the wording around them.
		assertTrue(duration, duration.contains("1") && duration.contains("30") && duration.contains("5"));
		// An end before its start gives the localized ERROR_CALCULATE_DURATION text instead of
		// throwing.
		String error = XTSExt.formatDateDifference("2026-01-02T00:00:00.000Z", "2026-01-01T00:00:00.000Z", "en", 0);
		assertEquals(com.norbevia.admin.common.message.MessagesManagerFacade.getInstance()
			.getMessage(java.util.Locale.ENGLISH, "ERROR_CALCULATE_DURATION"), error);
	}

	@Test
	public void formatsPercentagesAndDurations() throws Exception {
		assertEquals("12.34%", XTSExt.formatPercentage("0.1234", "en"));
		// 1 day is 86400000, 1 hour 3600000, 1 minute 60000 and 1.5 s 1500, which sum to 90061500
		// ms.
		assertEquals(90061500L, XTSExt.durationToMilliseconds("P1DT1H1M1.5S"));
		assertEquals(0L, XTSExt.durationToMilliseconds(""));
	}

	@Test
	public void formatsPercentagesInLanguageAndCountryLocale() throws Exception {
		assertEquals("12,34\u00a0%", XTSExt.formatPercentage("0.1234", "de-de"));
	}

	@Test
	public void encodesUrlsAndNamesRootResources() throws Exception {
		// The space becomes +, the slash becomes %2F, and é becomes its two UTF-8 bytes.
		assertEquals("a+b%2Fc%C3%A9", XTSExt.urlencode("a b/cé"));
		assertEquals("cm:system", XTSExt.getDefaultResourceId("cm"));
		assertEquals("ds:system", XTSExt.getDefaultResourceId("ds"));
	}
}
