/*
 * Stand-in for the XTS processor's locale helpers.
 */
package com.norbevia.xts.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

	/**
	 * The locales to search for a resource of the given locale, most specific first (en_US_x,
	 * en_US, en); with addDefault, the JVM's default locale and then English close the list.
	 */
	public static List<Locale> createLookupList(Locale locale, boolean addDefault) {
		List<Locale> list = new ArrayList<Locale>();
		if (locale != null) {
			if (locale.getVariant().length() > 0) list.add(locale);
			if (locale.getCountry().length() > 0) list.add(new Locale(locale.getLanguage(), locale.getCountry()));
			if (locale.getLanguage().length() > 0) list.add(new Locale(locale.getLanguage()));
		}
		if (addDefault) {
			for (Locale fallback : new Locale[] {Locale.getDefault(), Locale.ENGLISH}) {
				if (!list.contains(fallback)) list.add(fallback);
			}
		}
		return list;
	}
}
