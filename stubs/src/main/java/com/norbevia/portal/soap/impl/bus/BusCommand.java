/*
 * Stand-in for the host platform's bus command: a SOAP message whose header is the bus header
 * (the biBusHeader markup of the request, or of a trusted call).
 */
package com.norbevia.portal.soap.impl.bus;

import java.io.IOException;
import java.io.Writer;

import com.norbevia.portal.soap.SOAPMessage;

public abstract class BusCommand extends SOAPMessage {

	private String busHeader;

	public String getBusHeader() {
		return busHeader;
	}

	public void setBusHeader(String busHeader) {
		this.busHeader = busHeader;
	}

	public void writeHeader(Writer writer) throws IOException {
		if (busHeader != null) {
			writer.write(withoutDeclaration(busHeader));
		}
	}

	/** The markup without its XML declaration, if it has one. */
	protected static String withoutDeclaration(String xml) {
		String text = xml.trim();
		if (text.startsWith("<?xml")) {
			return text.substring(text.indexOf("?>") + 2);
		}
		return text;
	}
}
