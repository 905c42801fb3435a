/*
 * Stand-in for the host platform's XML text value (e.g. a bus header): the markup as a string,
 * written into a StAX writer as elements.
 */
package com.norbevia.portal.utils;

import java.io.StringReader;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class XMLString {

	private final String xml;

	public XMLString(String xml) {
		this.xml = xml;
	}

	/** Writes each top-level element of the markup. */
	public void write(XMLStreamWriter writer) throws XMLStreamException {
		String content = xml.trim();
		if (content.startsWith("<?xml")) {
			content = content.substring(content.indexOf("?>") + 2);
		}
		XMLStreamReader reader = XMLStreamFactory.createXMLStreamReader(new StringReader("<xml-string>" + content + "</xml-string>"));
		reader.nextTag();
		while (StaxUtils.moveToNextElement(reader)) {
			StaxUtils.copyCurrentElement(reader, writer);
		}
		reader.close();
	}

	public String toString() {
		return xml;
	}
}
