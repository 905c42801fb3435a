/*
 * Stand-in for the host platform's StAX factory: hands on to the JDK's XMLInputFactory and
 * XMLOutputFactory. Readers coalesce text and resolve no external entities; writers do not
 * repair namespaces.
 */
package com.norbevia.portal.xml.stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class XMLStreamFactory {

	private static XMLInputFactory inputFactory;
	private static XMLOutputFactory outputFactory;

	private static synchronized XMLInputFactory getInputFactory() throws FactoryConfigurationError {
		if (inputFactory == null) {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory = factory;
		}
		return inputFactory;
	}

	private static synchronized XMLOutputFactory getOutputFactory() throws FactoryConfigurationError {
		if (outputFactory == null) {
			outputFactory = XMLOutputFactory.newInstance();
		}
		return outputFactory;
	}

	public static XMLStreamReader createXMLStreamReader(InputStream input) throws XMLStreamException, FactoryConfigurationError {
		if (input == null) {
			throw new XMLStreamException("no input to read");
		}
		return getInputFactory().createXMLStreamReader(input);
	}

	public static XMLStreamReader createXMLStreamReader(Reader input) throws XMLStreamException, FactoryConfigurationError {
		if (input == null) {
			throw new XMLStreamException("no input to read");
		}
		return getInputFactory().createXMLStreamReader(input);
	}

	public static XMLStreamWriter createXMLStreamWriter(Writer output) throws XMLStreamException, FactoryConfigurationError {
		return getOutputFactory().createXMLStreamWriter(output);
	}

	public static XMLStreamWriter createXMLStreamWriter(OutputStream output, String encoding) throws XMLStreamException, FactoryConfigurationError {
		return getOutputFactory().createXMLStreamWriter(output, encoding);
	}
}
