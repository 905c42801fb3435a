/*
 * Exception for rendering failures that logs itself at error level when it is constructed, using
 * the message, the cause or both. Callers such as ControlledComponent wrap any exception in it, so
 * each one produces a log entry even if it is caught later.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;

public class J2HTMLException extends Exception
{
	/**
	 * Default serial version UID
	 */
	private static final long serialVersionUID = 1L;

	public J2HTMLException(Throwable rootCause)
	{
		super(rootCause);
		// rootCause must be non-null because its message is read while logging.
		J2HTMLLogger.getInstance().error(rootCause.getLocalizedMessage(), rootCause);
		
	}

	public J2HTMLException(String message)
	{
		super(message);
		J2HTMLLogger.getInstance().error(message);
	}
	
	public J2HTMLException(String message, Throwable rootCause)
	{
		super(message, rootCause);
		J2HTMLLogger.getInstance().error(message, rootCause);
	}
}
