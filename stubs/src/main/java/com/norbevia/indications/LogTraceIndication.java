/*
 * Stand-in for the host platform's trace log record: the place that logs, an action code and the
 * message.
 */
package com.norbevia.indications;

public class LogTraceIndication extends LogIndication {

	private String object;

	private byte action;

	private String message;

	public LogTraceIndication(String component, int build) {
		super(component, build);
	}

	public void setObject(String object) {
		this.object = object;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	protected String getText() {
		return object + " [" + action + "] " + message;
	}
}
