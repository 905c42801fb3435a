/*
 * Stand-in for the dispatcher's content manager object: an item of a query result, whose child
 * elements are its properties.
 */
package com.norbevia.pogo.contentmanager;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMClass {

	private final Element item;

	public CMClass(Element item) {
		this.item = item;
	}

	/**
	 * The element of the property (matched by local name); a property the object lacks gives an
	 * empty element of that name.
	 */
	public Element getPropertyAsElement(String name) {
		for (Object child : item.elements()) {
			Element property = (Element) child;
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return DocumentHelper.createElement(name);
	}
}
