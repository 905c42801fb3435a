/*
 * Stand-in for the host platform's SOAP object handler contract: a factory that turns SOAP body
 * elements of its namespace into objects (through a SAX content handler) and writes objects back.
 */
package com.norbevia.cps.soap;

import java.io.IOException;
import java.io.Writer;

import javax.xml.namespace.QName;

import org.xml.sax.ContentHandler;

public interface SOAPObjectHandler {

	/** A handler that builds the object of this element, or null when the element is not this factory's. */
	ContentHandler getContentHandler(String namespaceURI, String localName);

	/** The object that a handler of getContentHandler built. */
	Object getObject(ContentHandler contentHandler);

	void serialize(Object obj, Writer out) throws IOException;

	void serialize(Object obj, Writer out, QName rootName) throws IOException;
}
