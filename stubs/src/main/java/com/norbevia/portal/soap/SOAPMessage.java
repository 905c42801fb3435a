/*
 * Stand-in for the host platform's SOAP message: writes the content of its envelope's header and
 * body, names its SOAP action, and carries the handlers of the response's header elements, body
 * elements and fault.
 */
package com.norbevia.portal.soap;

import java.io.IOException;
import java.io.Writer;

public abstract class SOAPMessage {

	private String soapAction;
	private IXMLHandler responseHeaderHandler;
	private IXMLHandler responseBodyHandler;
	private IXMLHandler responseFaultHandler;

	/** Writes the elements of the SOAP header; none by default. */
	public void writeHeader(Writer writer) throws IOException {
	}

	/** Writes the elements of the SOAP body. */
	public abstract void writeBody(Writer writer) throws IOException;

	public String getSOAPAction() {
		return soapAction;
	}

	public void setSOAPAction(String soapAction) {
		this.soapAction = soapAction;
	}

	public IXMLHandler getResponseHeaderHandler() {
		return responseHeaderHandler;
	}

	public void setResponseHeaderHandler(IXMLHandler handler) {
		this.responseHeaderHandler = handler;
	}

	public IXMLHandler getResponseBodyHandler() {
		return responseBodyHandler;
	}

	public void setResponseBodyHandler(IXMLHandler handler) {
		this.responseBodyHandler = handler;
	}

	/** The handler of a fault; without one, a fault is thrown as a SOAPFault. */
	public IXMLHandler getResponseFaultHandler() {
		return responseFaultHandler;
	}

	public void setResponseFaultHandler(IXMLHandler handler) {
		this.responseFaultHandler = handler;
	}
}
