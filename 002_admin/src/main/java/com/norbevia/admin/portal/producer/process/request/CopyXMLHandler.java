package com.norbevia.admin.portal.producer.process.request;

import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.xml.stream.StaxUtils;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Simple default {@link IXMLHandler} implementation for stages receiving data from BUS.  This
 * default implementation directly dumps the response into the output packet.
 *
 */
public class CopyXMLHandler implements IXMLHandler {

	/**
	 * The stage's output writer; each handle call appends to it.
	 */
	XMLStreamWriter output;
	
	public CopyXMLHandler (XMLStreamWriter output) {
		this.output = output;
	}
	
	/**
	 * This implementation simply dumps the incoming data, in whatever structure
	 * it comes in, into the stage's output.
	 */
	public void handle (XMLStreamReader xsr) throws XMLStreamException {
		// Copies the element the reader is positioned on into the output unchanged, whatever its
		// structure.
		StaxUtils.copyCurrentElement(xsr, output);
	}
}
