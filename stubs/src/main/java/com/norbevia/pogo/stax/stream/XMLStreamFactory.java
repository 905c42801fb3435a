/*
 * Stand-in for the dispatcher's StAX factory: the same as the portal's, which hands on to the
 * JDK's StAX factories.
 */
package com.norbevia.pogo.stax.stream;

import java.io.Writer;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XMLStreamFactory {

	public static XMLStreamWriter createXMLStreamWriter(Writer output) throws XMLStreamException, FactoryConfigurationError {
		return com.norbevia.portal.xml.stream.XMLStreamFactory.createXMLStreamWriter(output);
	}
}
