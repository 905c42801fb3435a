/*
 * Stand-in for the dispatcher's bus command failure.
 */
package com.norbevia.pogo.bibus;

public class CommandExecutionException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommandExecutionException(String message) {
		super(message);
	}

	public CommandExecutionException(Throwable cause) {
		super(cause);
	}

	public CommandExecutionException(String message, Throwable cause) {
		super(message, cause);
	}
}
