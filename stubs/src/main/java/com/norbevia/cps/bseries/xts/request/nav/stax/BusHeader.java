/*
 * Stand-in for the host platform's StAX view of a bus header. parse reads the header's variable
 * lists, each <LIST><item><name>N</name><value>V</value></item>...</LIST>: the user preferences
 * (userPreferenceVars: timeZoneID) and the cookies (cookieVars: userCapabilities, the names of the
 * user's capabilities separated by spaces, commas or semicolons).
 */
package com.norbevia.cps.bseries.xts.request.nav.stax;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.norbevia.cps.bseries.xts.request.nav.NavException;

public class BusHeader {

	private final Map<String, String> preferences = new HashMap<String, String>();

	private final Map<String, String> cookies = new HashMap<String, String>();

	private boolean parsed;

	/** Reads the reader to its end. */
	public void parse(XMLStreamReader reader) throws XMLStreamException {
		Map<String, String> list = null;
		int depth = 0;
		int listDepth = 0;
		String name = null;
		String value = null;
		for (int event = reader.getEventType(); ; event = reader.next()) {
			if (event == XMLStreamConstants.START_ELEMENT) {
				depth++;
				String tag = reader.getLocalName();
				if (list == null) {
					if (tag.equals("userPreferenceVars")) list = preferences;
					else if (tag.equals("cookieVars")) list = cookies;
					if (list != null) listDepth = depth;
				} else if (depth == listDepth + 1) {
					name = null;
					value = null;
				} else if (depth == listDepth + 2 && tag.equals("name")) {
					name = reader.getElementText().trim();
					depth--;
				} else if (depth == listDepth + 2 && tag.equals("value")) {
					value = reader.getElementText();
					depth--;
				}
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				if (list != null && depth == listDepth) {
					list = null;
				} else if (list != null && depth == listDepth + 1 && name != null) {
					list.put(name, value == null ? "" : value);
				}
				depth--;
			}
			if (event == XMLStreamConstants.END_DOCUMENT || !reader.hasNext()) break;
		}
		parsed = true;
	}

	/** The user's time zone id; the process's own zone when the header names none. */
	public String getTimeZone() {
		String zone = preferences.get("timeZoneID");
		return zone == null || zone.trim().length() == 0 ? java.util.TimeZone.getDefault().getID() : zone.trim();
	}

	public HashSet getUserCapabilities() throws NavException {
		if (!parsed) throw new NavException("the bus header was not parsed");
		HashSet<String> capabilities = new HashSet<String>();
		String value = cookies.get("userCapabilities");
		if (value != null) {
			for (String capability : value.split("[\\s,;]+")) {
				if (capability.length() > 0) capabilities.add(capability);
			}
		}
		return capabilities;
	}
}
