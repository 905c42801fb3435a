/*
 * Stand-in for the host platform's plain audit message record.
 */
package com.norbevia.logging;

import com.norbevia.indications.LogAuditIndication;

public class LogAuditMessage extends LogAuditIndication {

	public LogAuditMessage(String component, int build) {
		super(component, build);
	}
}
