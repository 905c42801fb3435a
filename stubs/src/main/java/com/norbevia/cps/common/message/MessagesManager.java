/*
 * Stand-in for the host platform's message catalogue manager. Each catalogue is a set of Java
 * properties resource bundles on the class path (<name>.properties, <name>_<lang>.properties, ...);
 * callers register catalogue names with initialize, and a lookup searches them in the order they
 * were registered. A message id that no catalogue holds comes back as the id itself.
 */
package com.norbevia.cps.common.message;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessagesManager {

	private static final MessagesManager INSTANCE = new MessagesManager();

	private final List<String> catalogues = new ArrayList<String>();

	public static MessagesManager getInstance() {
		return INSTANCE;
	}

	/** A locale from a name such as "en", "en-us" or "en_US"; English for an empty name. */
	public static Locale createLocale(String name) {
		if (name == null || name.trim().length() == 0) return Locale.ENGLISH;
		String[] parts = name.trim().split("[-_]");
		if (parts.length == 1) return new Locale(parts[0].toLowerCase());
		if (parts.length == 2) return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase());
		return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase(), parts[2]);
	}

	/** Registers catalogue names; a name already registered is not added twice. */
	public synchronized void initialize(List names) {
		for (Object name : names) {
			if (!catalogues.contains(name)) catalogues.add((String) name);
		}
	}

	public String getMessage(Locale locale, String id) {
		return getMessage(locale, id, null);
	}

	public String getMessage(Locale locale, String id, Object[] args) {
		if (id == null) return null;
		String text = lookup(locale == null ? Locale.ENGLISH : locale, id);
		if (text == null) return id;
		return args == null ? text : MessageFormat.format(text, args);
	}

	public String getMessage(String locale, String id) {
		return getMessage(createLocale(locale), id, null);
	}

	public String getMessage(String locale, String id, Object[] args) {
		return getMessage(createLocale(locale), id, args);
	}

	private String lookup(Locale locale, String id) {
		List<String> names;
		synchronized (this) {
			names = new ArrayList<String>(catalogues);
		}
		for (String name : names) {
			try {
				ResourceBundle bundle = ResourceBundle.getBundle(name, locale,
					ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
				if (bundle.containsKey(id)) return bundle.getString(id);
			} catch (MissingResourceException e) {
				// this catalogue has no bundle for the locale
			}
		}
		return null;
	}
}
