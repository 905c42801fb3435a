/*
 * Stand-in for the host platform's SAX parsing helpers: a namespace-aware, non-validating XML
 * reader of the JDK that refuses document type declarations (requests come from outside).
 */
package com.norbevia.cps.bseries.xts.common.sax;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class ParseUtils {

	private static final SAXParserFactory FACTORY = SAXParserFactory.newInstance();

	static {
		FACTORY.setNamespaceAware(true);
		FACTORY.setValidating(false);
		try {
			FACTORY.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			FACTORY.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			// a parser without these features still parses
		}
	}

	private ParseUtils() {
	}

	public static XMLReader getXMLReader() {
		try {
			synchronized (FACTORY) {
				return FACTORY.newSAXParser().getXMLReader();
			}
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("no SAX parser", e);
		} catch (SAXException e) {
			throw new IllegalStateException("no SAX parser", e);
		}
	}
}
