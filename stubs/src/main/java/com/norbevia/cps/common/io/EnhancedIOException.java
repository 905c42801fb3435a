/*
 * Stand-in for the host platform's IOException that carries a message key, its arguments and the
 * cause.
 */
package com.norbevia.cps.common.io;

import java.io.IOException;

public class EnhancedIOException extends IOException {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final Object[] args;

	public EnhancedIOException(String key, Object[] args, Throwable cause) {
		super(args == null || args.length == 0 ? key : key + " " + java.util.Arrays.asList(args), cause);
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}
}
