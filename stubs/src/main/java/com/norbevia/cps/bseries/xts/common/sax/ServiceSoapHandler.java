/*
 * Stand-in for the host platform's SOAP request handler. It walks a SOAP envelope
 * (Envelope/Header/Body, matched by local name): the children of Header, with the namespace
 * mappings in scope, go to the header handler; the first child of Body is the call, whose local
 * name is the method name and which the type factory turns into the request object. A document
 * whose root is not an Envelope is taken as the call itself.
 */
package com.norbevia.cps.bseries.xts.common.sax;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.NamespaceSupport;

import com.norbevia.cps.soap.SOAPObjectHandler;

public class ServiceSoapHandler extends DefaultHandler {

	private final SOAPObjectHandler typeFactory;

	private final ContentHandler headerHandler;

	private final NamespaceSupport namespaces = new NamespaceSupport();

	private final List<String[]> pendingMappings = new ArrayList<String[]>();

	private int depth;

	private boolean envelope;

	/** Depth of the Header element while inside it, else 0. */
	private int headerDepth;

	/** Depth of the Body element while inside it, else 0. */
	private int bodyDepth;

	/** Depth of the call element while inside it, else 0. */
	private int callDepth;

	private ContentHandler callHandler;

	private List<String> callPrefixes;

	private String methodName;

	private Object object;

	public ServiceSoapHandler(SOAPObjectHandler typeFactory, ContentHandler headerHandler) {
		this.typeFactory = typeFactory;
		this.headerHandler = headerHandler;
	}

	/** The request object of the call, or null when the type factory had none for it. */
	public Object getObject() {
		return object;
	}

	/** The local name of the call element. */
	public String getMethodName() {
		return methodName;
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		pendingMappings.add(new String[] { prefix, uri });
		if (headerDepth > 0 && headerHandler != null) headerHandler.startPrefixMapping(prefix, uri);
		if (callDepth > 0 && callHandler != null) callHandler.startPrefixMapping(prefix, uri);
	}

	/** Comes after the end of the declaring element: depth is already its parent's. */
	public void endPrefixMapping(String prefix) throws SAXException {
		if (headerDepth > 0 && depth >= headerDepth && headerHandler != null) headerHandler.endPrefixMapping(prefix);
		if (callDepth > 0 && depth >= callDepth && callHandler != null) callHandler.endPrefixMapping(prefix);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		depth++;
		namespaces.pushContext();
		for (String[] mapping : pendingMappings) namespaces.declarePrefix(mapping[0], mapping[1]);
		pendingMappings.clear();
		String name = localName == null || localName.length() == 0 ? qName : localName;

		if (callDepth > 0) {
			if (callHandler != null) callHandler.startElement(uri, localName, qName, atts);
		} else if (headerDepth > 0) {
			if (headerHandler != null) headerHandler.startElement(uri, localName, qName, atts);
		} else if (depth == 1) {
			if ("Envelope".equals(name)) {
				envelope = true;
			} else {
				startCall(uri, name, localName, qName, atts);
			}
		} else if (envelope && depth == 2 && "Header".equals(name)) {
			headerDepth = depth;
			if (headerHandler != null) {
				for (String prefix : inScopePrefixes()) headerHandler.startPrefixMapping(prefix, namespaces.getURI(prefix));
			}
		} else if (envelope && depth == 2 && "Body".equals(name)) {
			bodyDepth = depth;
		} else if (bodyDepth > 0 && depth == bodyDepth + 1 && methodName == null) {
			startCall(uri, name, localName, qName, atts);
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (callDepth > 0) {
			if (callHandler != null) callHandler.endElement(uri, localName, qName);
			if (depth == callDepth) {
				callDepth = 0;
				if (callHandler != null) {
					for (String prefix : callPrefixes) callHandler.endPrefixMapping(prefix);
					callHandler.endDocument();
					object = typeFactory.getObject(callHandler);
				}
			}
		} else if (headerDepth > 0) {
			if (depth == headerDepth) {
				headerDepth = 0;
				if (headerHandler != null) {
					for (String prefix : inScopePrefixes()) headerHandler.endPrefixMapping(prefix);
				}
			} else if (headerHandler != null) {
				headerHandler.endElement(uri, localName, qName);
			}
		} else if (depth == bodyDepth) {
			bodyDepth = 0;
		}
		namespaces.popContext();
		depth--;
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		if (callDepth > 0) {
			if (callHandler != null) callHandler.characters(ch, start, length);
		} else if (headerDepth > 0 && headerHandler != null) {
			headerHandler.characters(ch, start, length);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		if (callDepth > 0) {
			if (callHandler != null) callHandler.ignorableWhitespace(ch, start, length);
		} else if (headerDepth > 0 && headerHandler != null) {
			headerHandler.ignorableWhitespace(ch, start, length);
		}
	}

	private void startCall(String uri, String name, String localName, String qName, Attributes atts)
		throws SAXException {
		methodName = name;
		callDepth = depth;
		callHandler = typeFactory == null ? null : typeFactory.getContentHandler(uri == null ? "" : uri, name);
		if (callHandler != null) {
			callHandler.startDocument();
			callPrefixes = inScopePrefixes();
			for (String prefix : callPrefixes) callHandler.startPrefixMapping(prefix, namespaces.getURI(prefix));
			callHandler.startElement(uri, localName, qName, atts);
		}
	}

	/** The prefixes mapped in the current context, the default one as "". */
	private List<String> inScopePrefixes() {
		List<String> prefixes = new ArrayList<String>();
		for (Enumeration<?> e = namespaces.getPrefixes(); e.hasMoreElements();) {
			String prefix = (String) e.nextElement();
			if (!"xml".equals(prefix)) prefixes.add(prefix);
		}
		String defaultUri = namespaces.getURI("");
		if (defaultUri != null && defaultUri.length() > 0) prefixes.add("");
		return prefixes;
	}
}
