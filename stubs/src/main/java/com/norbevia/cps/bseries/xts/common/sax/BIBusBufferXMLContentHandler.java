/*
 * Stand-in for the host platform's SAX handler that buffers elements as XML text: each element
 * of one of its names is written out, with its subtree and the namespace declarations it needs,
 * so that it can be sent on as it came (e.g. the bus header of a request).
 */
package com.norbevia.cps.bseries.xts.common.sax;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.NamespaceSupport;

public class BIBusBufferXMLContentHandler extends DefaultHandler {

	private final List<QName> names = new ArrayList<QName>();

	private final Map<QName, String> buffered = new HashMap<QName, String>();

	private final NamespaceSupport namespaces = new NamespaceSupport();

	private final List<String[]> pendingMappings = new ArrayList<String[]>();

	private int depth;

	private int captureDepth;

	private QName captured;

	private StringBuilder buffer;

	public BIBusBufferXMLContentHandler(QName name) {
		names.add(name);
	}

	/** The last element of the name as XML text, or null when none was seen. */
	public String getElementAsString(QName name) {
		return buffered.get(name);
	}

	public void startPrefixMapping(String prefix, String uri) {
		pendingMappings.add(new String[] { prefix == null ? "" : prefix, uri == null ? "" : uri });
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		depth++;
		namespaces.pushContext();
		for (String[] mapping : pendingMappings) namespaces.declarePrefix(mapping[0], mapping[1]);
		List<String[]> declared = new ArrayList<String[]>(pendingMappings);
		pendingMappings.clear();

		if (buffer == null) {
			QName name = new QName(uri == null ? "" : uri, localName);
			if (!names.contains(name)) return;
			captured = name;
			captureDepth = depth;
			buffer = new StringBuilder(512);
			declared.clear();
			for (Enumeration<?> e = namespaces.getPrefixes(); e.hasMoreElements();) {
				String prefix = (String) e.nextElement();
				if (!"xml".equals(prefix)) declared.add(new String[] { prefix, namespaces.getURI(prefix) });
			}
			String defaultUri = namespaces.getURI("");
			if (defaultUri != null && defaultUri.length() > 0) declared.add(new String[] { "", defaultUri });
		}

		String elementName = qName != null && qName.length() > 0 ? qName : localName;
		buffer.append('<').append(elementName);
		boolean defaultDeclared = false;
		for (String[] mapping : declared) {
			buffer.append(mapping[0].length() == 0 ? " xmlns" : " xmlns:" + mapping[0]);
			buffer.append("=\"");
			escape(mapping[1], true);
			buffer.append('"');
			defaultDeclared |= mapping[0].length() == 0;
		}
		if ((qName == null || qName.length() == 0) && uri != null && uri.length() > 0 && !defaultDeclared
			&& !uri.equals(namespaces.getURI(""))) {
			buffer.append(" xmlns=\"");
			escape(uri, true);
			buffer.append('"');
		}
		for (int i = 0; i < atts.getLength(); i++) {
			String name = atts.getQName(i);
			if (name == null || name.length() == 0) name = atts.getLocalName(i);
			if (name.equals("xmlns") || name.startsWith("xmlns:")) continue;
			buffer.append(' ').append(name).append("=\"");
			escape(atts.getValue(i), true);
			buffer.append('"');
		}
		buffer.append('>');
	}

	public void endElement(String uri, String localName, String qName) {
		if (buffer != null) {
			buffer.append("</").append(qName != null && qName.length() > 0 ? qName : localName).append('>');
			if (depth == captureDepth) {
				buffered.put(captured, buffer.toString());
				buffer = null;
			}
		}
		namespaces.popContext();
		depth--;
	}

	public void characters(char[] ch, int start, int length) {
		if (buffer != null) escape(new String(ch, start, length), false);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
		characters(ch, start, length);
	}

	private void escape(String text, boolean attribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': buffer.append("&amp;"); break;
			case '<': buffer.append("&lt;"); break;
			case '>': buffer.append("&gt;"); break;
			case '"': buffer.append(attribute ? "&quot;" : "\""); break;
			case '\n': buffer.append(attribute ? "&#10;" : "\n"); break;
			case '\r': buffer.append("&#13;"); break;
			case '\t': buffer.append(attribute ? "&#9;" : "\t"); break;
			default: buffer.append(c);
			}
		}
	}
}
