/*
 * Stand-in for the host platform's log of the logging framework itself; it writes to the
 * java.util.logging logger "IPF".
 */
package com.norbevia.indications;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogIPFLog {

	private static final Logger LOGGER = Logger.getLogger("IPF");

	public static void warn(String message) {
		LOGGER.warning(message);
	}

	public static void warn(String message, Throwable cause) {
		LOGGER.log(Level.WARNING, message, cause);
	}
}
