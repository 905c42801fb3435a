/*
 * Stand-in for the host platform's SAX fan-out handler: every event goes to each of its handlers,
 * in their order.
 */
package com.norbevia.cps.common.sax;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class MultiHandler implements ContentHandler {

	private final ContentHandler[] handlers;

	public MultiHandler(ContentHandler[] handlers) {
		this.handlers = handlers == null ? new ContentHandler[0] : handlers.clone();
	}

	public void setDocumentLocator(Locator locator) {
		for (ContentHandler h : handlers) h.setDocumentLocator(locator);
	}

	public void startDocument() throws SAXException {
		for (ContentHandler h : handlers) h.startDocument();
	}

	public void endDocument() throws SAXException {
		for (ContentHandler h : handlers) h.endDocument();
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		for (ContentHandler h : handlers) h.startPrefixMapping(prefix, uri);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
		for (ContentHandler h : handlers) h.endPrefixMapping(prefix);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		for (ContentHandler h : handlers) h.startElement(uri, localName, qName, atts);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		for (ContentHandler h : handlers) h.endElement(uri, localName, qName);
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		for (ContentHandler h : handlers) h.characters(ch, start, length);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		for (ContentHandler h : handlers) h.ignorableWhitespace(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException {
		for (ContentHandler h : handlers) h.processingInstruction(target, data);
	}

	public void skippedEntity(String name) throws SAXException {
		for (ContentHandler h : handlers) h.skippedEntity(name);
	}
}
