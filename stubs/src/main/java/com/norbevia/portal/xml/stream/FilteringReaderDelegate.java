/*
 * Part of the stand-in for the host platform's stream readers: a reader delegate whose nextTag and
 * getElementText go through its own next(), so that a subclass's filtering of events holds for
 * them too (the JDK's delegate hands both straight to the underlying reader).
 */
package com.norbevia.portal.xml.stream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;

abstract class FilteringReaderDelegate extends StreamReaderDelegate {

	FilteringReaderDelegate(XMLStreamReader reader) {
		super(reader);
	}

	public int nextTag() throws XMLStreamException {
		int event = next();
		while (event == XMLStreamConstants.SPACE || event == XMLStreamConstants.COMMENT
				|| event == XMLStreamConstants.PROCESSING_INSTRUCTION
				|| (event == XMLStreamConstants.CHARACTERS && isWhiteSpace())) {
			event = next();
		}
		if (event != XMLStreamConstants.START_ELEMENT && event != XMLStreamConstants.END_ELEMENT) {
			throw new XMLStreamException("expected a start or end tag", getLocation());
		}
		return event;
	}

	public String getElementText() throws XMLStreamException {
		if (getEventType() != XMLStreamConstants.START_ELEMENT) {
			throw new XMLStreamException("not on a start element", getLocation());
		}
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = next()) != XMLStreamConstants.END_ELEMENT) {
			if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
					|| event == XMLStreamConstants.SPACE || event == XMLStreamConstants.ENTITY_REFERENCE) {
				text.append(getText());
			} else if (event == XMLStreamConstants.START_ELEMENT || event == XMLStreamConstants.END_DOCUMENT) {
				throw new XMLStreamException("element text only was expected", getLocation());
			}
		}
		return text.toString();
	}
}
