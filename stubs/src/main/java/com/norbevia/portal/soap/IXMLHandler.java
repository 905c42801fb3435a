/*
 * Stand-in for the host platform's SOAP response handler contract. A connection calls handle
 * with a reader on the start tag of each element of the response header or body (a reader that
 * ends with that element).
 */
package com.norbevia.portal.soap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface IXMLHandler {

	void handle(XMLStreamReader reader) throws XMLStreamException;
}
