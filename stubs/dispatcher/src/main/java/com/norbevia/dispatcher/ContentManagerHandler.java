/*
 * Stand-in for the host dispatcher's content manager service: answers the bus SOAP requests posted
 * to it from the content store. Requests (element names are matched by local name):
 *   query   requests/item (or the query itself): search | searchPath, properties/item, refProps
 *           (in the item or its options), options/schemaInfo, options/maxObjects
 *           -> queryResponse/returns with an item holding the queryResult of each request (a
 *           lone query: queryResponse/queryResult), an item per object
 *   add     requests/item (or the add itself): search | parentPath, objects/item,
 *           options/updateAction (update or replace: an object of that class and name is updated)
 *   update  objects/item with searchPath/value and the properties to set -> updateResponse/updateResult
 *   delete  objects/item/searchPath/value, options/recursive -> deleteResponse/deleteResult (the
 *           number of objects deleted; a path that selects nothing deletes nothing)
 * A property is answered as <name><value>...</value></name> (schemaInfo/acquired too when asked);
 * properties an object lacks are left out. A bad request or search path, a missing object to add
 * to or update, or an add of an existing name answers with a SOAP fault (HTTP 500).
 */
package com.norbevia.dispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class ContentManagerHandler implements HttpHandler {

	private static final Namespace SOAP_ENV = new Namespace("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
	private static final Namespace SOAP_ENC = new Namespace("SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
	private static final Namespace XSI = new Namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	private static final Namespace XSD = new Namespace("xsd", "http://www.w3.org/2001/XMLSchema");
	private static final Namespace CM = new Namespace("cm", "http://developer.norbevia.com/schemas/bibus/3/");
	private static final QName XSI_TYPE = new QName("type", XSI);

	/** Properties of a referenced object (parent, security object) when the request names none. */
	private static final List<String> REF_PROPERTIES = Arrays.asList("searchPath", "storeID", "objectClass", "defaultName");

	/** Properties an object takes from its nearest ancestor that has them. */
	private static final List<String> POLICY_PROPERTIES = Arrays.asList("policies", "userCapabilityPolicies");

	private static final List<String> READ_ONLY = Arrays.asList("searchPath", "storeID", "objectClass", "parent", "ancestors");

	private final ContentStore store;

	public ContentManagerHandler(ContentStore store) {
		this.store = store;
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			int status = 200;
			String answer;
			try {
				answer = answer(exchange.getRequestBody());
			} catch (Fault e) {
				status = 500;
				answer = e.envelope();
			} catch (RuntimeException e) {
				status = 500;
				answer = new Fault("the content manager failed: " + e).envelope();
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} finally {
			exchange.close();
		}
	}

	/** The response envelope to a request envelope. */
	String answer(InputStream requestEnvelope) throws Fault {
		Element envelope;
		try {
			envelope = SAXReader.createDefault().read(requestEnvelope).getRootElement();
		} catch (DocumentException e) {
			throw new Fault("the request is not XML: " + e.getMessage());
		}
		Element body = envelope.element("Body");
		if (!"Envelope".equals(envelope.getName()) || body == null || body.elements().isEmpty()) {
			throw new Fault("the request is not a SOAP envelope with a body");
		}
		Element request = body.elements().get(0);
		Document response = DocumentHelper.createDocument();
		Element responseEnvelope = response.addElement(new QName("Envelope", SOAP_ENV));
		for (Namespace ns : new Namespace[] {SOAP_ENC, XSI, XSD, CM}) responseEnvelope.add(ns);
		Element header = envelope.element("Header");
		if (header != null && header.element("biBusHeader") != null) {
			responseEnvelope.addElement(new QName("Header", SOAP_ENV)).add(header.element("biBusHeader").createCopy());
		}
		Element responseBody = responseEnvelope.addElement(new QName("Body", SOAP_ENV));
		String operation = request.getName();
		if (!Arrays.asList("query", "add", "update", "delete").contains(operation)) {
			throw new Fault("unsupported content manager request " + operation);
		}
		Element result = responseBody.addElement(new QName(operation + "Response", CM));
		synchronized (store) {
			if (operation.equals("query")) {
				query(request, result);
			} else if (operation.equals("add")) {
				add(request, result.addElement("addResult"));
			} else if (operation.equals("update")) {
				update(request, result.addElement("updateResult"));
			} else {
				delete(request, result.addElement("deleteResult"));
			}
		}
		return response.asXML();
	}

	private void query(Element query, Element response) throws Fault {
		// A requests array is answered with one returns item per request, a lone query directly.
		Element returns = query.element("requests") == null ? null : response.addElement("returns");
		for (Element request : requests(query)) {
			Element options = first(request.element("options"), query.element("options"));
			Element search = first(request.element("search"), request.element("searchPath"));
			List<Element> objects = find(text(search));
			Map<String, List<String>> refProps = new HashMap<String, List<String>>();
			Element refs = first(request.element("refProps"), options == null ? null : options.element("refProps"));
			if (refs != null) {
				for (Element ref : refs.elements()) refProps.put(text(ref.element("refPropName")), names(ref.element("properties")));
			}
			boolean schemaInfo = options != null && "true".equals(text(options.element("schemaInfo")));
			String max = options == null ? null : text(options.element("maxObjects"));
			if (max != null && max.length() > 0) {
				try {
					objects = objects.subList(0, Math.min(objects.size(), Integer.parseInt(max)));
				} catch (NumberFormatException e) {
					throw new Fault("invalid maxObjects " + max);
				}
			}
			Element result = (returns == null ? response : returns.addElement("item")).addElement("queryResult");
			result.addAttribute(XSI_TYPE, "SOAP-ENC:Array");
			result.addAttribute(new QName("arrayType", SOAP_ENC), "cm:baseClass[" + objects.size() + "]");
			List<String> properties = names(request.element("properties"));
			for (Element object : objects) result.add(object(object, properties, refProps, schemaInfo));
		}
	}

	private void add(Element add, Element result) throws Fault {
		for (Element request : requests(add)) {
			Element parent = single(text(first(request.element("search"), request.element("parentPath"))));
			Element options = first(request.element("options"), add.element("options"));
			String action = options == null ? null : text(options.element("updateAction"));
			boolean update = "update".equals(action) || "replace".equals(action);
			for (Element object : objects(request)) {
				String objectClass = type(object);
				String name = text(object.element("defaultName"));
				if (objectClass == null || name == null || name.length() == 0) {
					throw new Fault("an object to add needs a class (xsi:type) and a defaultName");
				}
				Element target = null;
				for (Element child : ContentStore.children(parent)) {
					if (child.getName().equals(objectClass) && ContentStore.name(child).equals(name)) target = child;
				}
				if (target != null && !update) {
					throw new Fault("an object named " + name + " already exists in " + store.searchPath(parent));
				}
				if (target == null) target = store.add(parent, objectClass, name);
				setProperties(target, object);
				result.add(identity(target));
			}
		}
	}

	private void update(Element update, Element result) throws Fault {
		for (Element object : objects(update)) {
			Element target = single(text(object.element("searchPath")));
			setProperties(target, object);
			result.add(identity(target));
		}
	}

	private void delete(Element delete, Element result) throws Fault {
		Element options = delete.element("options");
		boolean recursive = options != null && "true".equals(text(options.element("recursive")));
		int count = 0;
		for (Element object : objects(delete)) {
			String path = text(object.element("searchPath"));
			List<Element> targets = find(path);
			for (Element target : targets) {
				if (target == store.getRoot()) throw new Fault("the root cannot be deleted");
				List<Element> descendants = new ArrayList<Element>();
				ContentStore.addDescendants(target, descendants);
				if (!recursive && !descendants.isEmpty()) throw new Fault(path + " has children and the delete is not recursive");
				if (target.getParent() != null) {
					count += 1 + descendants.size();
					store.delete(target);
				}
			}
		}
		result.setText(Integer.toString(count));
	}

	private Element object(Element object, List<String> properties, Map<String, List<String>> refProps, boolean schemaInfo) {
		Element item = DocumentHelper.createElement("item");
		item.addAttribute(XSI_TYPE, "cm:" + object.getName());
		for (String property : properties) {
			Element answered = property(object, property, refProps, schemaInfo);
			if (answered != null) item.add(answered);
		}
		return item;
	}

	private Element identity(Element object) {
		return object(object, Arrays.asList("searchPath", "storeID"), Collections.<String, List<String>>emptyMap(), false);
	}

	private Element property(Element object, String name, Map<String, List<String>> refProps, boolean schemaInfo) {
		Element property = DocumentHelper.createElement(name);
		Element value = property.addElement("value");
		boolean acquired = false;
		if (name.equals("searchPath")) {
			value.setText(store.searchPath(object));
		} else if (name.equals("storeID")) {
			value.setText(ContentStore.storeID(object));
		} else if (name.equals("objectClass")) {
			value.setText(object.getName());
		} else if (name.equals("defaultName")) {
			value.setText(ContentStore.name(object));
		} else if (name.equals("name") && ContentStore.property(object, name) == null) {
			Element token = value.addElement("item");
			token.addAttribute(XSI_TYPE, "cm:multilingualToken");
			token.addElement("locale").setText("en");
			token.addElement("value").setText(ContentStore.name(object));
		} else if (name.equals("parent")) {
			if (ContentStore.parent(object) == null) return null;
			value.add(reference(ContentStore.parent(object), refProps.get(name)));
		} else if (name.equals("ancestors")) {
			for (Element ancestor : ContentStore.ancestors(object)) {
				Element info = value.addElement("item");
				info.addAttribute(XSI_TYPE, "cm:ancestorInfo");
				info.addElement("title").setText(ContentStore.name(ancestor));
				info.addElement("searchPath").setText(store.searchPath(ancestor));
				info.addElement("storeID").setText(ContentStore.storeID(ancestor));
				info.addElement("objectClass").setText(ancestor.getName());
			}
		} else if (name.equals("permissions")) {
			for (String permission : granted(object, "policies", "name", null)) value.addElement("item").setText(permission);
		} else if (name.equals("userCapabilities") || name.equals("effectiveUserCapabilities")) {
			List<Element> functions = new ArrayList<Element>();
			ContentStore.addDescendants(store.getRoot(), functions);
			for (Element function : functions) {
				Element capability = ContentStore.property(function, "userCapability");
				if (capability != null && granted(function, "policies", "name", object).contains("execute")) {
					value.addElement("item").setText(capability.getTextTrim());
				}
			}
		} else {
			boolean inherited = POLICY_PROPERTIES.contains(name);
			Element owner = inherited ? owner(object, name) : object;
			Element stored = owner == null ? null : ContentStore.property(owner, name);
			if (stored == null && !inherited) return null;
			acquired = owner != object;
			if (stored != null && stored.elements().isEmpty()) value.setText(stored.getText());
			if (stored != null) for (Element item : stored.elements()) value.add(item.createCopy());
			if (inherited) {
				for (Element policy : value.elements()) {
					Element securityObject = resolve(policy.element("securityObject"));
					if (securityObject != null) {
						Element reference = reference(securityObject, refProps.get(name));
						reference.setName("securityObject");
						// in its own place, before the permissions (readers take them in document order)
						policy.content().set(policy.content().indexOf(policy.element("securityObject")), reference);
					}
				}
			}
		}
		if (schemaInfo) {
			Element info = DocumentHelper.createElement("schemaInfo");
			info.addElement("acquired").setText(Boolean.toString(acquired));
			property.content().add(0, info);
		}
		return property;
	}

	private Element reference(Element target, List<String> properties) {
		return object(target, properties == null ? REF_PROPERTIES : properties, Collections.<String, List<String>>emptyMap(), false);
	}

	/** The object itself or its nearest ancestor holding the property, or null. */
	private static Element owner(Element object, String property) {
		for (Element e = object; e != null; e = ContentStore.parent(e)) {
			if (ContentStore.property(e, property) != null) return e;
		}
		return null;
	}

	/**
	 * What the policies of the object (its own or acquired) grant (the nameElement of each granted
	 * permission): to anyone when member is null, else to the member or a group or role of it.
	 */
	private Set<String> granted(Element object, String policiesProperty, String nameElement, Element member) {
		Set<String> granted = new LinkedHashSet<String>();
		Element owner = owner(object, policiesProperty);
		if (owner == null) return granted;
		for (Element policy : ContentStore.property(owner, policiesProperty).elements()) {
			if (member != null) {
				Element securityObject = resolve(policy.element("securityObject"));
				if (securityObject == null || !(securityObject == member || hasMember(securityObject, member))) continue;
			}
			Element permissions = policy.element("permissions");
			if (permissions == null) continue;
			for (Element permission : permissions.elements()) {
				if ("grant".equals(permission.elementTextTrim("access"))) granted.add(permission.elementTextTrim(nameElement));
			}
		}
		return granted;
	}

	/** Everyone has every account as member; another group or role its members property. */
	private boolean hasMember(Element group, Element member) {
		if ("::Everyone".equals(group.attributeValue("camid"))) return true;
		Element members = ContentStore.property(group, "members");
		if (members == null) return false;
		for (Element item : members.elements()) {
			if (resolve(item) == member) return true;
		}
		return false;
	}

	/** The object a reference (an element with a searchPath or storeID) names, or null. */
	private Element resolve(Element reference) {
		if (reference == null) return null;
		String path = text(reference.element("searchPath"));
		if (path == null && reference.element("storeID") != null) path = "storeID('" + text(reference.element("storeID")) + "')";
		try {
			List<Element> found = path == null ? Collections.<Element>emptyList() : store.find(path);
			return found.isEmpty() ? null : found.get(0);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Stores each property of the request's object item; defaultName renames the object. */
	private void setProperties(Element target, Element object) {
		for (Element property : object.elements()) {
			String name = property.getName();
			Element value = property.element("value");
			if (READ_ONLY.contains(name)) continue;
			if (name.equals("defaultName")) {
				if (text(value) != null && text(value).length() > 0) target.addAttribute("name", text(value));
				continue;
			}
			Element old = ContentStore.property(target, name);
			if (old != null) target.remove(old);
			Element stored = target.addElement(name);
			if (value != null && value.elements().isEmpty()) stored.setText(value.getText());
			if (value != null) for (Element item : value.elements()) stored.add(plain(item));
		}
	}

	/** A copy without the bus namespace, its xsi:type values with the cm prefix. */
	private static Element plain(Element source) {
		Element copy = DocumentHelper.createElement(source.getName());
		for (Attribute attribute : source.attributes()) {
			if (attribute.getName().equals("type") && XSI.getURI().equals(attribute.getNamespaceURI())) {
				String type = attribute.getValue();
				boolean schemaType = type.startsWith("xsd:") || type.startsWith("SOAP-ENC:");
				copy.addAttribute(XSI_TYPE, schemaType ? type : "cm:" + type.substring(type.indexOf(':') + 1));
			} else if (attribute.getNamespaceURI().length() == 0) {
				copy.addAttribute(attribute.getName(), attribute.getValue());
			}
		}
		for (Node node : source.content()) {
			if (node instanceof Element) {
				copy.add(plain((Element) node));
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				copy.addText(node.getText());
			}
		}
		return copy;
	}

	private static List<Element> requests(Element operation) {
		Element requests = operation.element("requests");
		return requests != null ? requests.elements() : Collections.singletonList(operation);
	}

	private static List<Element> objects(Element request) throws Fault {
		Element objects = request.element("objects");
		if (objects == null) throw new Fault("the " + request.getName() + " request has no objects");
		return objects.elements();
	}

	private List<Element> find(String searchPath) throws Fault {
		if (searchPath == null || searchPath.length() == 0) throw new Fault("the request has no search path");
		try {
			return store.find(searchPath);
		} catch (IllegalArgumentException e) {
			throw new Fault(e.getMessage());
		}
	}

	private Element single(String searchPath) throws Fault {
		List<Element> found = find(searchPath);
		if (found.size() != 1) throw new Fault((found.isEmpty() ? "no object at " : "more than one object at ") + searchPath);
		return found.get(0);
	}

	private static String type(Element item) {
		String type = item.attributeValue(XSI_TYPE);
		if (type == null) type = item.attributeValue("type");
		return type == null ? null : type.substring(type.indexOf(':') + 1);
	}

	private static List<String> names(Element properties) {
		List<String> names = new ArrayList<String>();
		if (properties != null) for (Element item : properties.elements()) names.add(item.getTextTrim());
		return names;
	}

	private static Element first(Element preferred, Element fallback) {
		return preferred != null ? preferred : fallback;
	}

	private static String text(Element element) {
		return element == null ? null : element.getStringValue().trim();
	}

	/** A request the content manager refuses; answered as a SOAP fault. */
	static class Fault extends Exception {

		private static final long serialVersionUID = 1L;

		Fault(String message) {
			super(message);
		}

		String envelope() {
			Document document = DocumentHelper.createDocument();
			Element envelope = document.addElement(new QName("Envelope", SOAP_ENV));
			envelope.add(CM);
			Element fault = envelope.addElement(new QName("Body", SOAP_ENV)).addElement(new QName("Fault", SOAP_ENV));
			fault.addElement("faultcode").setText("SOAP-ENV:Client");
			fault.addElement("faultstring").setText(getMessage());
			Element exception = fault.addElement("detail").addElement(new QName("exception", CM));
			exception.addElement("severity").setText("error");
			exception.addElement("message").addElement("messageString").setText(getMessage());
			return document.asXML();
		}
	}
}
