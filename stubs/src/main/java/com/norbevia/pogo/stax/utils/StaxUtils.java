/*
 * Stand-in for the dispatcher's StAX helpers: the same as the portal's.
 */
package com.norbevia.pogo.stax.utils;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class StaxUtils {

	/** See the portal's StaxUtils.copyCurrentElement. */
	public static void copyCurrentElement(XMLStreamReader reader, XMLStreamWriter writer) throws XMLStreamException {
		com.norbevia.portal.xml.stream.StaxUtils.copyCurrentElement(reader, writer);
	}
}
