/*
 * Stand-in for the host platform's handler of a content manager response body. Each element named
 * as the result element (queryResult, updateResult) is one result; each of its child elements is
 * one object, of the class its xsi:type names (else its element name), and each child of an
 * object is a property whose value element (or the property itself when there is none) holds
 *   text                              a parameter, date or number
 *   <item>text</item>...              an array
 *   <item><locale/><value/></item>... a map (first and last child when not so named)
 *   <item xsi:type="...">...</item>   a child object, read like an object
 * ancestors is always kept: its items (title, searchPath, storeID, ... as plain or value-wrapped
 * children) become the object's ancestors. The object descriptor decides what else is kept.
 */
package com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.bseries.xts.common.sax.IObjectDescriptor;
import com.norbevia.cps.bseries.xts.common.sax.IObjectFactory;
import com.norbevia.cps.bseries.xts.pagelet.storage.sax.ObjectFactory;
import com.norbevia.portal.soap.IXMLHandler;

public class CMResponseXMLHandler implements IXMLHandler {

	private final boolean allResults;

	private final String resultElement;

	private final IObjectFactory factory;

	private final CMResponse response = new CMResponse();

	private int resultsRead;

	/** Reads every queryResult of the response with the default object factory. */
	public CMResponseXMLHandler() {
		this(true, "queryResult", ObjectFactory.getInstance());
	}

	/**
	 * @param allResults every result element is read when true, only the first when false
	 * @param resultElement the local name of a result element
	 * @param factory the factory of the objects and their descriptor
	 */
	public CMResponseXMLHandler(boolean allResults, String resultElement, IObjectFactory factory) {
		this.allResults = allResults;
		this.resultElement = resultElement;
		this.factory = factory == null ? ObjectFactory.getInstance() : factory;
	}

	public CMResponse getCMResponse() {
		return response;
	}

	/** Reads the element the reader is on (or the whole document) up to its end. */
	public void handle(XMLStreamReader reader) throws XMLStreamException {
		int depth = 0;
		int event = reader.getEventType();
		while (true) {
			if (event == XMLStreamConstants.START_ELEMENT) {
				if (reader.getLocalName().equals(resultElement) && (allResults || resultsRead == 0)) {
					Node result = Node.read(reader);
					List<GenericCMObject> objects = new ArrayList<GenericCMObject>();
					for (Node item : result.children) objects.add(toObject(item));
					response.addResult(objects);
					resultsRead++;
					if (depth == 0) break;
				} else {
					depth++;
				}
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				if (--depth <= 0) break;
			} else if (event == XMLStreamConstants.END_DOCUMENT) {
				break;
			}
			if (!reader.hasNext()) break;
			event = reader.next();
		}
	}

	private GenericCMObject toObject(Node item) {
		IObjectDescriptor descriptor = factory.getObjectDescriptor();
		GenericCMObject object = factory.createObject(item.type != null ? item.type : item.name);
		for (Node property : item.children) {
			String name = property.name;
			Node value = property.child("value");
			if (value == null) value = property;
			if (name.equals("ancestors")) {
				for (Node ancestor : value.children) {
					GenericCMObject info = factory.createObject(ancestor.type != null ? ancestor.type : ancestor.name);
					for (Node field : ancestor.children) {
						Node fieldValue = field.child("value");
						info.setParameter(field.name, (fieldValue != null ? fieldValue : field).text());
					}
					object.addAncestor(info);
				}
			} else if (descriptor.supportsObject(name)) {
				if (!value.children.isEmpty()) object.setChildObject(name, toObject(value.children.get(0)));
			} else if (descriptor.supportsArray(name)) {
				List<String> values = new ArrayList<String>();
				for (Node entry : value.children) values.add(entry.text());
				object.setArrayParameter(name, values);
			} else if (descriptor.supportsMap(name)) {
				Map<String, String> map = new LinkedHashMap<String, String>();
				for (Node entry : value.children) {
					if (entry.children.isEmpty()) continue;
					Node key = entry.child("locale");
					Node text = entry.child("value");
					if (key == null) key = entry.children.get(0);
					if (text == null) text = entry.children.get(entry.children.size() - 1);
					map.put(key.text(), text.text());
				}
				object.setMapParameter(name, map);
			} else if (descriptor.supportsParameter(name) || descriptor.supportsDate(name)
				|| descriptor.supportsNumeric(name)) {
				object.setParameter(name, value.text());
			}
		}
		return object;
	}

	/** An element of the response read whole: its name, xsi:type (local part), text and children. */
	private static final class Node {

		String name;

		String type;

		final StringBuilder text = new StringBuilder();

		final List<Node> children = new ArrayList<Node>();

		/** Reads the element the reader is on, leaving the reader on its end. */
		static Node read(XMLStreamReader reader) throws XMLStreamException {
			Node node = new Node();
			node.name = reader.getLocalName();
			String type = reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
			if (type != null) node.type = type.substring(type.indexOf(':') + 1);
			while (reader.hasNext()) {
				int event = reader.next();
				if (event == XMLStreamConstants.START_ELEMENT) {
					node.children.add(read(reader));
				} else if (event == XMLStreamConstants.END_ELEMENT) {
					break;
				} else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
					|| event == XMLStreamConstants.SPACE || event == XMLStreamConstants.ENTITY_REFERENCE) {
					node.text.append(reader.getText());
				}
			}
			return node;
		}

		Node child(String childName) {
			for (Node child : children) {
				if (child.name.equals(childName)) return child;
			}
			return null;
		}

		/** Its own text when it has no children, else its descendants' text, trimmed. */
		String text() {
			if (children.isEmpty()) return text.toString();
			StringBuilder all = new StringBuilder();
			for (Node child : children) all.append(child.text());
			return all.toString().trim();
		}
	}
}
