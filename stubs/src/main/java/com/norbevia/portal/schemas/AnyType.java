/*
 * Stand-in for the host platform's any-content schema type: markup written through a StAX writer,
 * kept as text, and written again into another writer. Closing the writer flushes it.
 */
package com.norbevia.portal.schemas;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class AnyType {

	private final StringWriter content = new StringWriter();
	private XMLStreamWriter writer;

	/** The writer of the content; the same writer on every call. */
	public XMLStreamWriter getXMLStreamWriter() throws XMLStreamException {
		if (writer == null) {
			final XMLStreamWriter target = XMLStreamFactory.createXMLStreamWriter(content);
			writer = (XMLStreamWriter) Proxy.newProxyInstance(XMLStreamWriter.class.getClassLoader(),
					new Class<?>[] { XMLStreamWriter.class }, new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
							try {
								Method called = method.getName().equals("close") ? XMLStreamWriter.class.getMethod("flush") : method;
								return called.invoke(target, args);
							} catch (InvocationTargetException e) {
								throw e.getCause();
							}
						}
					});
		}
		return writer;
	}

	/** Writes the content (its elements and text) into the writer. */
	public void write(XMLStreamWriter target) throws XMLStreamException {
		XMLStreamReader reader = XMLStreamFactory.createXMLStreamReader(new StringReader("<any>" + getContent() + "</any>"));
		reader.nextTag();
		int event;
		while ((event = reader.next()) != XMLStreamConstants.END_DOCUMENT) {
			if (event == XMLStreamConstants.START_ELEMENT) {
				StaxUtils.copyCurrentElement(reader, target);
			} else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
				target.writeCharacters(reader.getText());
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				break;
			}
		}
		reader.close();
	}

	/** The content as markup. */
	public String getContent() throws XMLStreamException {
		if (writer != null) {
			writer.flush();
		}
		return content.toString();
	}

	public String toString() {
		try {
			return getContent();
		} catch (XMLStreamException e) {
			return content.toString();
		}
	}
}
