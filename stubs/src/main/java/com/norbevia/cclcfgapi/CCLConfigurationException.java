/*
 * Stand-in for the host platform's configuration failure.
 */
package com.norbevia.cclcfgapi;

public class CCLConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CCLConfigurationException(String message) {
		super(message);
	}

	public CCLConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
