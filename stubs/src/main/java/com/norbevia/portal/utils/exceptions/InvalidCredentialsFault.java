/*
 * Stand-in for the host platform's invalid credentials failure: the request's credentials were
 * refused and the user must log on again.
 */
package com.norbevia.portal.utils.exceptions;

import com.norbevia.portal.xml.pipeline.PipelineException;

public class InvalidCredentialsFault extends PipelineException {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_KEY = "pf.fragment.server.invalidcredentials";

	public InvalidCredentialsFault(String key, Object[] args, Throwable cause) {
		super(key == null ? DEFAULT_KEY : key, args, cause);
	}

	public InvalidCredentialsFault(Throwable cause) {
		this(DEFAULT_KEY, null, cause);
	}
}
