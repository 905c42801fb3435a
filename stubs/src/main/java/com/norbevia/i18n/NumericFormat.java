/*
 * Stand-in for the host platform's number formatter: a style and a locale, backed by the JDK's
 * NumberFormat.
 */
package com.norbevia.i18n;

import java.text.NumberFormat;
import java.util.Locale;

public class NumericFormat {

	/** Percentages: 0.5 is written as 50%. */
	public static final int PERCENT = 12;

	private final NumberFormat format;

	/** PERCENT gives a percent format; any other style a plain number format. */
	public NumericFormat(int style, Locale locale) {
		format = style == PERCENT ? NumberFormat.getPercentInstance(locale) : NumberFormat.getNumberInstance(locale);
	}

	public void setMaximumFractionDigits(int digits) {
		format.setMaximumFractionDigits(digits);
	}

	public String format(double number) {
		return format.format(number);
	}
}
