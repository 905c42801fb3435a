/*
 * Stand-in for the host platform's handler of a response's bus header: it keeps the header
 * element as XML text.
 */
package com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class BusHeaderXMLHandler implements IXMLHandler {

	private String busHeader;

	public void handle(XMLStreamReader reader) throws XMLStreamException {
		StringWriter text = new StringWriter();
		XMLStreamWriter writer = XMLStreamFactory.createXMLStreamWriter(text);
		StaxUtils.copyCurrentElement(reader, writer);
		writer.flush();
		busHeader = text.toString();
	}

	/** The header of the last response, or null before one was handled. */
	public String getBusHeader() {
		return busHeader;
	}
}
