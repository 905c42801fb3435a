/*
 * Stand-in for the XTS processor's message manager: the XTS side's view of the host's message
 * catalogues. It hands every lookup on to the host's catalogue manager.
 */
package com.norbevia.xts.messages;

import java.util.Locale;

public class MessagesManager {

	private static final MessagesManager INSTANCE = new MessagesManager();

	public static MessagesManager getInstance() {
		return INSTANCE;
	}

	public String getMessage(Locale locale, String key) {
		return com.norbevia.cps.common.message.MessagesManager.getInstance().getMessage(locale, key);
	}

	public String getMessage(Locale locale, String key, Object[] args) {
		return com.norbevia.cps.common.message.MessagesManager.getInstance().getMessage(locale, key, args);
	}
}
