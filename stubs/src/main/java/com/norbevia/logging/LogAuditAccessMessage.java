/*
 * Stand-in for the host platform's audit record of an access (logged at warn level and above).
 */
package com.norbevia.logging;

import com.norbevia.indications.LogAuditIndication;

public class LogAuditAccessMessage extends LogAuditIndication {

	public LogAuditAccessMessage(String component, int build) {
		super(component, build);
	}

	protected String getText() {
		return "access " + super.getText();
	}
}
