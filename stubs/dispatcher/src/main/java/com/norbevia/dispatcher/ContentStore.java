/*
 * Stand-in for the host dispatcher's content store: the objects of the content manager, in memory,
 * seeded from an XML file. In the seed and in memory an object is an element with a storeID
 * attribute, of the class its element names; its name attribute is its default name and a camid
 * attribute makes its search path CAMID("<camid>"). Any other child element is a property of the
 * object and holds the content of the property's value (text, or items).
 */
package com.norbevia.dispatcher;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ContentStore {

	private final Element root;

	private ContentStore(Element root) {
		this.root = root;
	}

	public static ContentStore load(InputStream seedXml) throws DocumentException {
		SAXReader reader = SAXReader.createDefault();
		reader.setMergeAdjacentText(true);
		reader.setStripWhitespaceText(true);
		return new ContentStore(reader.read(seedXml).getRootElement());
	}

	public Element getRoot() {
		return root;
	}

	/** The objects the search path selects, in document order; IllegalArgumentException for a bad path. */
	public List<Element> find(String searchPath) {
		return new SearchPath(this, searchPath).evaluate();
	}

	static boolean isObject(Element element) {
		return element.attribute("storeID") != null;
	}

	static String storeID(Element object) {
		return object.attributeValue("storeID");
	}

	static String name(Element object) {
		return object.attributeValue("name", "");
	}

	/** The parent object, or null for the root. */
	static Element parent(Element object) {
		return object.getParent();
	}

	static List<Element> children(Element object) {
		List<Element> children = new ArrayList<Element>();
		for (Element child : object.elements()) {
			if (isObject(child)) children.add(child);
		}
		return children;
	}

	static void addDescendants(Element object, List<Element> into) {
		for (Element child : children(object)) {
			into.add(child);
			addDescendants(child, into);
		}
	}

	/** The ancestors of the object, from the root down to its parent. */
	static List<Element> ancestors(Element object) {
		List<Element> ancestors = new ArrayList<Element>();
		for (Element e = parent(object); e != null; e = parent(e)) ancestors.add(e);
		Collections.reverse(ancestors);
		return ancestors;
	}

	/** The stored property of the object, or null. */
	static Element property(Element object, String name) {
		for (Element child : object.elements(name)) {
			if (!isObject(child)) return child;
		}
		return null;
	}

	Element byStoreID(String id) {
		return byAttribute(root, "storeID", id);
	}

	Element byCAMID(String camid) {
		return byAttribute(root, "camid", camid);
	}

	private static Element byAttribute(Element object, String attribute, String value) {
		if (value.equals(object.attributeValue(attribute))) return object;
		for (Element child : children(object)) {
			Element found = byAttribute(child, attribute, value);
			if (found != null) return found;
		}
		return null;
	}

	/** "/" for the root, /class for its children, CAMID("id") for an object with a camid, else parent/class[@name='n']. */
	String searchPath(Element object) {
		if (object.attribute("camid") != null) return "CAMID(\"" + object.attributeValue("camid") + "\")";
		Element parent = parent(object);
		if (parent == null) return "/";
		if (parent == root) return "/" + object.getName();
		String name = name(object);
		String quote = name.indexOf('\'') >= 0 ? "\"" : "'";
		return searchPath(parent) + "/" + object.getName() + "[@name=" + quote + name + quote + "]";
	}

	/** Adds a new object of the class under the parent, with a new store id. */
	Element add(Element parent, String objectClass, String name) {
		Element object = parent.addElement(objectClass);
		object.addAttribute("storeID", "i" + UUID.randomUUID().toString().replace("-", "").toUpperCase());
		object.addAttribute("name", name);
		return object;
	}

	void delete(Element object) {
		object.getParent().remove(object);
	}
}
