/*
 * Stand-in for the content manager service's Axis 1.4 SOAP binding. query sends, through an Axis
 * call with the stub's headers, the same bus query as the rest of the code:
 *   <bus:query><search/><properties><item/>...</properties><sortBy/><options/></bus:query>
 * and reads the objects of the response's result (queryResponse/queryResult/item): an item of
 * xsi:type model becomes a Model with its permissions (permissions/value/item) and options
 * (options/value/item, genericOptionAnyURI ones with their name and value), any other a BaseClass.
 * A SOAP fault comes back as Axis's fault, a RemoteException.
 */
package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ContentManagerService_BindingStub extends Stub implements ContentManagerService_PortType {

	private static final String BUS = "http://developer.norbevia.com/schemas/bibus/3/";

	private static final String SOAP_ENC = "http://schemas.xmlsoap.org/soap/encoding/";

	private static final String SOAP_ACTION = "http://www.ibm.com/xmlns/prod/norbevia/contentManagerService/201904/";

	public ContentManagerService_BindingStub(URL endpoint, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpoint;
		super.service = service;
	}

	public BaseClass[] query(SearchPathMultipleObject search, PropEnum[] properties, Sort[] sortBy,
		QueryOptions options) throws RemoteException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document document = factory.newDocumentBuilder().newDocument();
			Element query = document.createElementNS(BUS, "bus:query");
			query.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:bus", BUS);
			query.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
			query.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:SOAP-ENC", SOAP_ENC);
			query.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsd", XMLConstants.W3C_XML_SCHEMA_NS_URI);

			Element searchElement = typed(query, "search", "bus:searchPathMultipleObject");
			if (search != null && search.getValue() != null) searchElement.setTextContent(search.getValue());

			int count = properties == null ? 0 : properties.length;
			Element propertiesElement = typed(query, "properties", "SOAP-ENC:Array");
			propertiesElement.setAttributeNS(SOAP_ENC, "SOAP-ENC:arrayType", "bus:propEnum[" + count + "]");
			for (int i = 0; i < count; i++) typed(propertiesElement, "item", "bus:propEnum").setTextContent(properties[i].name());

			count = sortBy == null ? 0 : sortBy.length;
			Element sortElement = typed(query, "sortBy", "SOAP-ENC:Array");
			sortElement.setAttributeNS(SOAP_ENC, "SOAP-ENC:arrayType", "bus:sort[" + count + "]");
			// Each sort entry is sent as an empty item that carries only its xsi:type, whatever
			// the Sort objects hold, whereas a generated Axis binding serializes each argument's
			// fields.
			for (int i = 0; i < count; i++) typed(sortElement, "item", "bus:sort");

			// The options argument is ignored: an empty queryOptions element is always sent,
			// unlike a generated Axis binding, which writes the argument's content.
			typed(query, "options", "bus:queryOptions");

			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			call.setUseSOAPAction(true);
			call.setSOAPActionURI(SOAP_ACTION);
			setRequestHeaders(call);
			SOAPEnvelope request = new SOAPEnvelope();
			request.addBodyElement(new SOAPBodyElement(query));
			SOAPEnvelope response = call.invoke(request);
			SOAPBodyElement body = response == null ? null : response.getFirstBody();
			return body == null ? new BaseClass[0] : readObjects(body.getAsDOM());
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw AxisFault.makeFault(e);
		}
	}

	private static Element typed(Element parent, String name, String type) {
		Element child = parent.getOwnerDocument().createElementNS(null, name);
		child.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "xsi:type", type);
		parent.appendChild(child);
		return child;
	}

	private static BaseClass[] readObjects(Element response) {
		List<BaseClass> objects = new ArrayList<BaseClass>();
		Element result = children(response).isEmpty() ? null : children(response).get(0);
		if (result != null) {
			for (Element item : children(result)) {
				// An item whose xsi:type is not model comes back as a bare BaseClass with no
				// properties, where a generated Axis binding deserializes each type into its own
				// class.
				if (!"model".equals(type(item))) {
					objects.add(new BaseClass());
					continue;
				}
				// Only permissions and options are read into a model here, and any other property
				// in the response is dropped.
				Model model = new Model();
				Element permissions = value(child(item, "permissions"));
				if (permissions != null) {
					List<String> values = new ArrayList<String>();
					for (Element entry : children(permissions)) values.add(entry.getTextContent().trim());
					model.setPermissions(new StringArrayProp(values.toArray(new String[values.size()])));
				}
				Element options = value(child(item, "options"));
				if (options != null) {
					List<Option> values = new ArrayList<Option>();
					for (Element entry : children(options)) {
						if ("genericOptionAnyURI".equals(type(entry))) {
							values.add(new GenericOptionAnyURI(text(child(entry, "name")), text(child(entry, "value"))));
						} else {
							values.add(new Option());
						}
					}
					model.setOptions(new OptionArrayProp(values.toArray(new Option[values.size()])));
				}
				objects.add(model);
			}
		}
		return objects.toArray(new BaseClass[objects.size()]);
	}

	private static List<Element> children(Element parent) {
		List<Element> children = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) children.add((Element) n);
		}
		return children;
	}

	private static Element child(Element parent, String localName) {
		for (Element child : children(parent)) {
			String name = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
			if (name.equals(localName)) return child;
		}
		return null;
	}

	/** A property's value element, or the property itself when it has none. */
	private static Element value(Element property) {
		if (property == null) return null;
		Element value = child(property, "value");
		return value != null ? value : property;
	}

	private static String text(Element element) {
		return element == null ? null : element.getTextContent().trim();
	}

	private static String type(Element element) {
		String type = element.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
		return type.substring(type.indexOf(':') + 1);
	}
}
