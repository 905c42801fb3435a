/*
 * Stand-in for the host platform's recording reader: passes the events of a reader on and
 * records, as markup, each element of the given local name that is read through it.
 */
package com.norbevia.portal.xml.stream;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.util.StreamReaderDelegate;

public class XMLStreamReaderRecorder extends StreamReaderDelegate {

	private final String elementName;
	private final StringBuffer recording = new StringBuffer();
	private StringWriter current;
	private XMLStreamWriter writer;
	private int depth;

	public XMLStreamReaderRecorder(String elementName, XMLStreamReader reader) throws XMLStreamException {
		super(reader);
		this.elementName = elementName;
		record(reader.getEventType());
	}

	public int next() throws XMLStreamException {
		int event = super.next();
		record(event);
		return event;
	}

	/**
	 * Unlike the XMLStreamReader contract, this does not check that the reader is on a start
	 * element, and it drops the text of ENTITY_REFERENCE events.
	 */
	public String getElementText() throws XMLStreamException {
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = next()) != XMLStreamConstants.END_ELEMENT) {
			if (event == XMLStreamConstants.START_ELEMENT || event == XMLStreamConstants.END_DOCUMENT) {
				throw new XMLStreamException("element text only was expected", getLocation());
			}
			if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA || event == XMLStreamConstants.SPACE) {
				text.append(getText());
			}
		}
		return text.toString();
	}

	/**
	 * The XMLStreamReader contract has nextTag throw on non-blank text or any other event that is
	 * not a tag; here such an event is returned.
	 */
	public int nextTag() throws XMLStreamException {
		int event = next();
		while (event == XMLStreamConstants.SPACE || event == XMLStreamConstants.COMMENT
				|| event == XMLStreamConstants.PROCESSING_INSTRUCTION
				|| (event == XMLStreamConstants.CHARACTERS && isWhiteSpace())) {
			event = next();
		}
		return event;
	}

	private void record(int event) throws XMLStreamException {
		if (writer == null) {
			if (event != XMLStreamConstants.START_ELEMENT || !elementName.equals(getLocalName())) {
				return;
			}
			current = new StringWriter();
			writer = XMLStreamFactory.createXMLStreamWriter(current);
			depth = 0;
		}
		switch (event) {
		case XMLStreamConstants.START_ELEMENT:
			writer.writeStartElement(nonNull(getPrefix()), getLocalName(), nonNull(getNamespaceURI()));
			for (int i = 0; i < getNamespaceCount(); i++) {
				writer.writeNamespace(nonNull(getNamespacePrefix(i)), nonNull(getNamespaceURI(i)));
			}
			for (int i = 0; i < getAttributeCount(); i++) {
				writer.writeAttribute(nonNull(getAttributePrefix(i)), nonNull(getAttributeNamespace(i)), getAttributeLocalName(i), getAttributeValue(i));
			}
			depth++;
			break;
		case XMLStreamConstants.END_ELEMENT:
			writer.writeEndElement();
			if (--depth == 0) {
				writer.flush();
				recording.append(current.toString());
				writer = null;
			}
			break;
		case XMLStreamConstants.CHARACTERS:
		case XMLStreamConstants.CDATA:
		case XMLStreamConstants.SPACE:
			writer.writeCharacters(getText());
			break;
		default:
			break;
		}
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	/** The markup recorded so far. */
	public String toString() {
		return recording.toString();
	}
}
