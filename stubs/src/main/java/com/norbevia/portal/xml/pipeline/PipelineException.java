/*
 * Stand-in for the host platform's pipeline failure.
 */
package com.norbevia.portal.xml.pipeline;

import com.norbevia.portal.utils.LocalizableException;

public class PipelineException extends LocalizableException {

	private static final long serialVersionUID = 1L;

	public PipelineException(String message) {
		super(message);
	}

	public PipelineException(String message, Throwable cause) {
		super(message, cause);
	}

	public PipelineException(String key, Object[] args, Throwable cause) {
		super(key, args, cause);
	}
}
