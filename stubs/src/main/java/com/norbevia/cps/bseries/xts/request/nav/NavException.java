/*
 * Stand-in for the host platform's failure of the navigation request side (bus header, nav call).
 */
package com.norbevia.cps.bseries.xts.request.nav;

public class NavException extends Exception {

	private static final long serialVersionUID = 1L;

	public NavException(String message) {
		super(message);
	}

	public NavException(String message, Throwable cause) {
		super(message, cause);
	}
}
