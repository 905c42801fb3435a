/*
 * Stand-in for the host platform's handler of the caller's passport: the text of the first
 * element named passport in the request header (its descendants' text included, trimmed).
 */
package com.norbevia.cps.bseries.xts.common.sax;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PassportHandler extends DefaultHandler {

	private int depth;

	private int passportDepth;

	private StringBuilder text;

	private String passportID;

	/** The passport id, or null when the header has none. */
	public String getPassportID() {
		return passportID;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) {
		depth++;
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if (passportID == null && text == null && tag.equals("passport")) {
			passportDepth = depth;
			text = new StringBuilder();
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (text != null && depth == passportDepth) {
			passportID = text.toString().trim();
			text = null;
		}
		depth--;
	}

	public void characters(char[] ch, int start, int length) {
		if (text != null) text.append(ch, start, length);
	}
}
