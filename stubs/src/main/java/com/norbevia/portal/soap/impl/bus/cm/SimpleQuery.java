/*
 * Stand-in for the host platform's raw content manager request: a bus command whose body is the
 * request markup given as text.
 */
package com.norbevia.portal.soap.impl.bus.cm;

import java.io.IOException;
import java.io.Writer;

import com.norbevia.portal.soap.impl.bus.BusCommand;

public class SimpleQuery extends BusCommand {

	private String body;

	public SimpleQuery() {
		setSOAPAction(Query.CM_SOAP_ACTION);
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void writeBody(Writer writer) throws IOException {
		if (body != null) {
			writer.write(withoutDeclaration(body));
		}
	}
}
