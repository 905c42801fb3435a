/*
 * Stand-in for the host platform's service failure, raised by a service's life-cycle calls.
 */
package com.norbevia.cps.services;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
