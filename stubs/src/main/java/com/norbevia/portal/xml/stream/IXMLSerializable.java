/*
 * Stand-in for the host platform's contract of an object that reads itself from XML. The code
 * only names the type (a content manager object descriptor may hand out such a reader for a
 * property).
 */
package com.norbevia.portal.xml.stream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public interface IXMLSerializable {

	/** Reads the object from the element the reader is on. */
	void read(XMLStreamReader reader) throws XMLStreamException;
}
