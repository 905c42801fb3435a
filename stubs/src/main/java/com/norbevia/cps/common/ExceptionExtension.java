/*
 * Stand-in for the host platform's contract of an exception that carries a message key, its
 * arguments and a root cause, and localizes its own message.
 */
package com.norbevia.cps.common;

import java.util.Locale;

public interface ExceptionExtension {

	String getKey();

	Object[] getArgs();

	Throwable getRootCause();

	String getLocalizedMsgString(Locale locale);
}
