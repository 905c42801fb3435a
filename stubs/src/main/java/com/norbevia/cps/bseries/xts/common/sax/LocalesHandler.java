/*
 * Stand-in for the host platform's handler of the request locales: the productLocale and
 * contentLocale variables among the bus header's user preferences
 * (userPreferenceVars/item/name,value). The product locale defaults to "en", the content locale
 * to the product locale.
 */
package com.norbevia.cps.bseries.xts.common.sax;

public class LocalesHandler extends HeaderVarsHandler {

	public LocalesHandler() {
		super("userPreferenceVars");
	}

	public String getProductLocale() {
		String locale = getVars().get("productLocale");
		return locale == null || locale.trim().length() == 0 ? "en" : locale.trim();
	}

	public String getContentLocale() {
		String locale = getVars().get("contentLocale");
		return locale == null || locale.trim().length() == 0 ? getProductLocale() : locale.trim();
	}
}
