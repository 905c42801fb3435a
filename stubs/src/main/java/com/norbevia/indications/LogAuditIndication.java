/*
 * Stand-in for the host platform's audit log record: an operation and its data.
 */
package com.norbevia.indications;

public class LogAuditIndication extends LogIndication {

	private String operation;

	private String logData;

	public LogAuditIndication(String component, int build) {
		super(component, build);
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setLogData(String logData) {
		this.logData = logData;
	}

	protected String getText() {
		return "audit " + operation + ": " + logData;
	}
}
