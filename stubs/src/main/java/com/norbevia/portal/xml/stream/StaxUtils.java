/*
 * Stand-in for the host platform's StAX helpers: moving a reader to elements and copying or
 * serializing the element a reader is on. A copied element declares every namespace its names
 * use, so it stands on its own wherever it is written.
 */
package com.norbevia.portal.xml.stream;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class StaxUtils {

	/**
	 * Moves to the next start element (from the start of the document: the root) unless the
	 * reader is on one, then writes that element with all its content. The reader is left on the
	 * element's end tag. Nothing is written when no element follows.
	 */
	public static void copyCurrentElement(XMLStreamReader reader, XMLStreamWriter writer) throws XMLStreamException {
		if (reader.getEventType() != XMLStreamConstants.START_ELEMENT && !moveToNextElement(reader)) {
			return;
		}
		int depth = 0;
		while (true) {
			switch (reader.getEventType()) {
			case XMLStreamConstants.START_ELEMENT:
				writeStartElement(reader, writer);
				depth++;
				break;
			case XMLStreamConstants.END_ELEMENT:
				writer.writeEndElement();
				depth--;
				break;
			case XMLStreamConstants.CHARACTERS:
			case XMLStreamConstants.SPACE:
				writer.writeCharacters(reader.getTextCharacters(), reader.getTextStart(), reader.getTextLength());
				break;
			case XMLStreamConstants.CDATA:
				writer.writeCData(reader.getText());
				break;
			case XMLStreamConstants.COMMENT:
				writer.writeComment(reader.getText());
				break;
			case XMLStreamConstants.PROCESSING_INSTRUCTION:
				writer.writeProcessingInstruction(reader.getPITarget(), reader.getPIData());
				break;
			case XMLStreamConstants.ENTITY_REFERENCE:
				writer.writeEntityRef(reader.getLocalName());
				break;
			case XMLStreamConstants.END_DOCUMENT:
				return;
			default:
				break;
			}
			if (depth == 0) {
				return;
			}
			reader.next();
		}
	}

	private static void writeStartElement(XMLStreamReader reader, XMLStreamWriter writer) throws XMLStreamException {
		String prefix = nonNull(reader.getPrefix());
		String uri = nonNull(reader.getNamespaceURI());
		writer.writeStartElement(prefix, reader.getLocalName(), uri);
		Map<String, String> declared = new HashMap<String, String>();
		for (int i = 0; i < reader.getNamespaceCount(); i++) {
			declare(writer, declared, nonNull(reader.getNamespacePrefix(i)), nonNull(reader.getNamespaceURI(i)));
		}
		if (!uri.equals(boundUri(writer, declared, prefix))) {
			declare(writer, declared, prefix, uri);
		}
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attPrefix = nonNull(reader.getAttributePrefix(i));
			String attUri = nonNull(reader.getAttributeNamespace(i));
			if (attUri.length() == 0) {
				writer.writeAttribute(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
				continue;
			}
			if (!XMLConstants.XML_NS_PREFIX.equals(attPrefix) && !attUri.equals(boundUri(writer, declared, attPrefix))) {
				declare(writer, declared, attPrefix, attUri);
			}
			writer.writeAttribute(attPrefix, attUri, reader.getAttributeLocalName(i), reader.getAttributeValue(i));
		}
	}

	private static String boundUri(XMLStreamWriter writer, Map<String, String> declared, String prefix) {
		if (declared.containsKey(prefix)) {
			return declared.get(prefix);
		}
		return nonNull(writer.getNamespaceContext().getNamespaceURI(prefix));
	}

	private static void declare(XMLStreamWriter writer, Map<String, String> declared, String prefix, String uri) throws XMLStreamException {
		if (declared.containsKey(prefix)) {
			return;
		}
		declared.put(prefix, uri);
		if (prefix.length() == 0) {
			writer.writeDefaultNamespace(uri);
		} else {
			writer.writeNamespace(prefix, uri);
		}
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Moves forward, from the current event on, to the first start element of the local name.
	 * Returns false at the end of the input.
	 */
	public static boolean moveToElement(String localName, XMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.getEventType() == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals(localName)) {
				return true;
			}
			if (!reader.hasNext()) {
				return false;
			}
			reader.next();
		}
	}

	/**
	 * Moves past the current event to the next start element. Returns false at the end of the
	 * input.
	 */
	public static boolean moveToNextElement(XMLStreamReader reader) throws XMLStreamException {
		while (reader.hasNext()) {
			if (reader.next() == XMLStreamConstants.START_ELEMENT) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves past the current event to the next start element whose local name is one of the
	 * names, and returns its index in the array; -1 at the end of the input.
	 */
	public static int moveToAnyElement(String[] localNames, XMLStreamReader reader) throws XMLStreamException {
		while (moveToNextElement(reader)) {
			String name = reader.getLocalName();
			for (int i = 0; i < localNames.length; i++) {
				if (name.equals(localNames[i])) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Appends the markup of the current element (see copyCurrentElement) to the buffer.
	 */
	public static void toString(XMLStreamReader reader, StringBuffer buffer) throws XMLStreamException {
		StringWriter out = new StringWriter();
		XMLStreamWriter writer = XMLStreamFactory.createXMLStreamWriter(out);
		copyCurrentElement(reader, writer);
		writer.flush();
		buffer.append(out.toString());
	}
}
