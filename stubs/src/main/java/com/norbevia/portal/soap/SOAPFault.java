/*
 * Stand-in for the host platform's SOAP fault: a fault a response carried. toString() gives the
 * fault element's markup; getDetail() the markup of its detail's content.
 */
package com.norbevia.portal.soap;

import java.io.StringReader;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class SOAPFault extends Exception {

	private static final long serialVersionUID = 1L;

	private final String faultXml;
	private String faultString;
	private String detail;

	/** A fault from the markup of its Fault element. */
	public SOAPFault(String faultXml) throws XMLStreamException {
		this.faultXml = faultXml;
		XMLStreamReader reader = XMLStreamFactory.createXMLStreamReader(new StringReader(faultXml));
		reader.nextTag();
		while (StaxUtils.moveToNextElement(reader)) {
			String name = reader.getLocalName();
			if (name.equals("faultstring")) {
				faultString = reader.getElementText();
			} else if (name.equals("detail")) {
				detail = readContent(reader);
			}
		}
		reader.close();
	}

	private static String readContent(XMLStreamReader reader) throws XMLStreamException {
		StringBuffer content = new StringBuffer();
		int event;
		while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
			if (event == XMLStreamConstants.START_ELEMENT) {
				StaxUtils.toString(reader, content);
			} else if (event == XMLStreamConstants.CHARACTERS) {
				content.append(reader.getText().replace("&", "&amp;").replace("<", "&lt;"));
			}
		}
		return content.toString();
	}

	public String getFaultString() {
		return faultString;
	}

	/** The markup of the detail's content, or null when the fault has no detail. */
	public String getDetail() {
		return detail;
	}

	public String getMessage() {
		return faultString;
	}

	public String toString() {
		return faultXml;
	}
}
