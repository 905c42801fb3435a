/*
 * Stand-in for the host platform's isolated reader: a view of the element the reader is on (or
 * of the whole document) that ends, with an END_DOCUMENT event, after that element's end tag.
 * Namespaces declared around the element can be handed in; the view then declares them on the
 * element. close() moves the underlying reader to the element's end without closing it.
 */
package com.norbevia.portal.xml.stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IsolatedXMLStreamReader extends FilteringReaderDelegate {

	private int depth;
	private boolean finished;
	private boolean endDocumentReported;
	/** Prefixes and URIs declared around the root element and not declared on it. */
	private final List<String[]> inherited = new ArrayList<String[]>();

	public IsolatedXMLStreamReader(XMLStreamReader reader) {
		this(reader, Collections.<String, String>emptyMap());
	}

	public IsolatedXMLStreamReader(XMLStreamReader reader, Map<String, String> namespacesInScope) {
		super(reader);
		if (reader.getEventType() == XMLStreamConstants.START_ELEMENT) {
			depth = 1;
			for (Map.Entry<String, String> ns : namespacesInScope.entrySet()) {
				if (!declaredOnCurrent(reader, ns.getKey())) {
					inherited.add(new String[] { ns.getKey(), ns.getValue() });
				}
			}
		} else if (reader.getEventType() != XMLStreamConstants.START_DOCUMENT) {
			finished = true;
		}
	}

	private static boolean declaredOnCurrent(XMLStreamReader reader, String prefix) {
		for (int i = 0; i < reader.getNamespaceCount(); i++) {
			String declared = reader.getNamespacePrefix(i);
			if (prefix.equals(declared == null ? "" : declared)) {
				return true;
			}
		}
		return false;
	}

	public int next() throws XMLStreamException {
		if (finished) {
			if (endDocumentReported) {
				throw new java.util.NoSuchElementException("the isolated element has ended");
			}
			endDocumentReported = true;
			return XMLStreamConstants.END_DOCUMENT;
		}
		inherited.clear();
		int event = super.next();
		if (event == XMLStreamConstants.START_ELEMENT) {
			depth++;
		} else if (event == XMLStreamConstants.END_ELEMENT) {
			finished = --depth <= 0;
		} else if (event == XMLStreamConstants.END_DOCUMENT) {
			finished = true;
			endDocumentReported = true;
		}
		return event;
	}

	public boolean hasNext() throws XMLStreamException {
		return !endDocumentReported;
	}

	public int getEventType() {
		return endDocumentReported ? XMLStreamConstants.END_DOCUMENT : super.getEventType();
	}

	public int getNamespaceCount() {
		return super.getNamespaceCount() + inherited.size();
	}

	public String getNamespacePrefix(int index) {
		int own = super.getNamespaceCount();
		return index < own ? super.getNamespacePrefix(index) : inherited.get(index - own)[0];
	}

	public String getNamespaceURI(int index) {
		int own = super.getNamespaceCount();
		return index < own ? super.getNamespaceURI(index) : inherited.get(index - own)[1];
	}

	/**
	 * Reads to the end of the isolated element; the underlying reader stays open.
	 */
	public void close() throws XMLStreamException {
		while (!finished) {
			next();
		}
	}
}
