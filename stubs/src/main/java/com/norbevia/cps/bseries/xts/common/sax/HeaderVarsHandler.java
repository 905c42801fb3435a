/*
 * Stand-in for the host platform's reading of a list of variables in the bus header: the items of
 * the list element, each a name and a value,
 *   <LIST><item><name>N</name><value>V</value></item>...</LIST>
 * matched by local name at any depth. Base of the locales and cookie handlers.
 */
package com.norbevia.cps.bseries.xts.common.sax;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public abstract class HeaderVarsHandler extends DefaultHandler {

	private final String listName;

	private final Map<String, String> vars = new LinkedHashMap<String, String>();

	private int depth;

	private int listDepth;

	private String name;

	private String value;

	private String field;

	private StringBuilder text;

	protected HeaderVarsHandler(String listName) {
		this.listName = listName;
	}

	/** The variables read so far, by name, in document order. */
	protected Map<String, String> getVars() {
		return vars;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) {
		depth++;
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if (listDepth == 0) {
			if (tag.equals(listName)) listDepth = depth;
		} else if (depth == listDepth + 1) {
			name = null;
			value = null;
		} else if (depth == listDepth + 2 && (tag.equals("name") || tag.equals("value"))) {
			field = tag;
			text = new StringBuilder();
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (listDepth > 0) {
			if (depth == listDepth) {
				listDepth = 0;
			} else if (depth == listDepth + 1) {
				if (name != null) vars.put(name, value == null ? "" : value);
			} else if (depth == listDepth + 2 && text != null) {
				if (field.equals("name")) name = text.toString().trim();
				else value = text.toString();
				text = null;
			}
		}
		depth--;
	}

	public void characters(char[] ch, int start, int length) {
		if (text != null) text.append(ch, start, length);
	}
}
