/*
 * Stand-in for the host platform's fragment server failure (e.g. a target that cannot be read).
 */
package com.norbevia.portal.fragment.server;

import com.norbevia.portal.utils.LocalizableException;

public class DashboardException extends LocalizableException {

	private static final long serialVersionUID = 1L;

	public DashboardException(String message) {
		super(message);
	}

	public DashboardException(String message, Throwable cause) {
		super(message, cause);
	}
}
