/*
 * Stand-in for the XTS processor's exception: a message key with its arguments and cause; the
 * text comes from the message catalogues in the locale asked for.
 */
package com.norbevia.xts;

import com.norbevia.xts.messages.MessagesManager;

import java.util.Locale;

public class XTSException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final Object[] args;

	public XTSException(String key) {
		this(key, null, null);
	}

	public XTSException(String key, Object[] args) {
		this(key, args, null);
	}

	public XTSException(String key, Throwable cause) {
		this(key, null, cause);
	}

	public XTSException(String key, Object[] args, Throwable cause) {
		super(key, cause);
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}

	public String getLocalizedMsgString(Locale locale) {
		if (key == null) return "";
		return MessagesManager.getInstance().getMessage(locale == null ? Locale.ENGLISH : locale, key, args);
	}

	public String getMessage() {
		return getLocalizedMsgString(Locale.ENGLISH);
	}
}
