/*
 * Stand-in for the host platform's portal service logger contract.
 */
package com.norbevia.portal.common.logging;

public interface ServiceLogger {

	boolean isDebugEnabled();

	boolean isInfoEnabled();

	boolean isErrorEnabled();

	void debug(String message);

	void info(String message);

	void error(String message, Throwable t);

	/** Traces the entry into a method. */
	void enter(String methodName);

	/** Traces the exit from a method. */
	void exit(String methodName);

	/** A logger of the same kind for another class. */
	ServiceLogger cloneForClass(Class<?> c);
}
