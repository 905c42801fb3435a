/*
 * Stand-in for the host platform's portal service logger: hands on to java.util.logging, one
 * logger per class (debug is FINE, info INFO, error SEVERE, method entry and exit FINER).
 */
package com.norbevia.portal.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceLoggerImpl implements ServiceLogger {

	private final String className;
	private final Logger logger;

	public ServiceLoggerImpl(Class<?> c) {
		className = c.getName();
		logger = Logger.getLogger(className);
	}

	public boolean isDebugEnabled() {
		return logger.isLoggable(Level.FINE);
	}

	public boolean isInfoEnabled() {
		return logger.isLoggable(Level.INFO);
	}

	public boolean isErrorEnabled() {
		return logger.isLoggable(Level.SEVERE);
	}

	public void debug(String message) {
		logger.fine(message);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}

	public void enter(String methodName) {
		logger.entering(className, methodName);
	}

	public void exit(String methodName) {
		logger.exiting(className, methodName);
	}

	public ServiceLogger cloneForClass(Class<?> c) {
		return new ServiceLoggerImpl(c);
	}
}
