/*
 * Stand-in for the host platform's typed logger: one named logger that takes log indications of
 * one type. It hands the records on to java.util.logging under the same name, so the levels are
 * set there (IPF 50000 = SEVERE, 40000 = WARNING, 30000 = INFO, 20000 = FINE, lower = FINEST).
 */
package com.norbevia.indications;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogTypedLogger {

	private static final Map<String, LogTypedLogger> LOGGERS = new HashMap<String, LogTypedLogger>();

	private final Logger logger;

	private final Class<?> indicationType;

	private LogTypedLogger(String name, Class<?> indicationType) {
		this.logger = Logger.getLogger(name);
		this.indicationType = indicationType;
	}

	public static synchronized LogTypedLogger getInstance(String name, Class<?> indicationType) {
		LogTypedLogger logger = LOGGERS.get(name);
		if (logger == null) {
			logger = new LogTypedLogger(name, indicationType);
			LOGGERS.put(name, logger);
		}
		return logger;
	}

	public boolean isEnabled(int level) {
		return logger.isLoggable(toLevel(level));
	}

	/** Logs an indication of this logger's type when its level is enabled; others are ignored. */
	public void log(Object indication) {
		if (!(indication instanceof LogIndication) || !indicationType.isInstance(indication)) return;
		Level level = toLevel(((LogIndication) indication).getLevel());
		if (logger.isLoggable(level)) logger.log(level, indication.toString());
	}

	static Level toLevel(int level) {
		if (level >= 50000) return Level.SEVERE;
		if (level >= 40000) return Level.WARNING;
		if (level >= 30000) return Level.INFO;
		if (level >= 20000) return Level.FINE;
		return Level.FINEST;
	}
}
