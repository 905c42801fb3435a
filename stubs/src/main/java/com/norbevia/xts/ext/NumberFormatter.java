/*
 * Stand-in for the XTS processor's number formatter: a number as text in a DecimalFormat pattern
 * (the locale's number format when the pattern is empty) with the locale's symbols.
 */
package com.norbevia.xts.ext;

import com.norbevia.cps.common.message.MessagesManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

	public static String format(String number, String pattern, String locale, int maximumFractionDigits) {
		Locale formatLocale = MessagesManager.createLocale(locale);
		NumberFormat format = pattern == null || pattern.length() == 0
			? NumberFormat.getNumberInstance(formatLocale) : new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(formatLocale));
		format.setMaximumFractionDigits(maximumFractionDigits);
		return format.format(new BigDecimal(number.trim()));
	}
}
