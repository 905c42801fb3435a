/*
 * Stand-in for the host platform's localizable exception: a message key with its arguments. The
 * message is the key with the arguments put in its {n} places.
 */
package com.norbevia.portal.utils;

import java.text.MessageFormat;

public class LocalizableException extends Exception {

	private static final long serialVersionUID = 1L;

	public LocalizableException(String key) {
		this(key, null, null);
	}

	public LocalizableException(String key, Throwable cause) {
		this(key, null, cause);
	}

	public LocalizableException(String key, Object[] args, Throwable cause) {
		super(format(key, args), cause);
	}

	private static String format(String key, Object[] args) {
		if (key == null || args == null || args.length == 0) {
			return key;
		}
		try {
			return MessageFormat.format(key, args);
		} catch (IllegalArgumentException e) {
			return key;
		}
	}
}
