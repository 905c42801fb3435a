/*
 * Builds and sends a content manager query over the bus for one object's policy property, and
 * rewrites the returned XML with edits from the client. makeRequest writes the request with
 * makePolicyRequest, sends it through BusRequestHelper and, when the controller attribute acquired
 * is true, replaces the policy value with the parent's. updatePolicies merges a JSON array of
 * edited security objects into a stored response string. Subclasses supply only the property name
 * to query and the element name for each permission entry; instances hold no mutable state.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.common.BusRequestHelper;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.helpers.ContextImpl;
import com.norbevia.pogo.stax.stream.XMLStreamFactory;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.io.IOUtils;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.QName;

/**
 * 
 * A query that returns the policies of a selected object.
 *
 */
public abstract class PoliciesQuery {
	/**
	 * Bus target and SOAP action passed unchanged to every call made by queryPolicies.
	 */
	static final String SOAP_TARGET = "bus://cm";
	static final String SOAP_ACTION = "http://www.ibm.com/xmlns/prod/norbevia/contentManagerService/201904/";

	/**
	 * Namespaces declared on the request root; the XSI one also qualifies each xsi:type attribute
	 * written here and on created policy items.
	 */
	private static final String XSI_NAMESPACE_URI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String SOAP_NAMESPACE_URI = "http://schemas.xmlsoap.org/soap/encoding/";
	private static final String CM_NAMESPACE_URI = "http://developer.norbevia.com/schemas/bibus/3/";
	private static final String XSD_NAMESPACE_URI = "http://www.w3.org/2001/XMLSchema";

	// make a query to BUS to get policies of the object and Updates all policies from its parent
	// if object's policies are acquired from its parent
	public String makeRequest(StageContext stageContext)
			throws BaseFaultType, IOException, DocumentException {

		// Copies the request's locales and bus header into the context handed to each bus call,
		// including the parent lookup.
		IContext mgContext = new ContextImpl();
		mgContext.setProperty("PRODUCT_LOCALE", stageContext.getEnv().getProductLocale());
		mgContext.setProperty("CONTENT_LOCALE", stageContext.getEnv().getContentLocale());
		mgContext.setProperty("BUS_HEADER", stageContext.getBusHeader());

		// Used as the search path of the first query.
		String sObject = Utils.getObject(stageContext);

		// get user policies
		String policiesResponse = queryPolicies(mgContext, sObject);

		// check if Privileges have been acquired from parent
		String sAcquired = ProducerUtils.getControllerAttributeValue(stageContext, "acquired");

		// Only the exact string "true" triggers the parent lookup; null or any other value keeps
		// the object's own policies.
		if (sAcquired != null && sAcquired.equals("true")) {
			// take the policies from the parent
			policiesResponse = updatePoliciesFromParent(mgContext, policiesResponse);

		}

		return policiesResponse;
	}

	// Execute the BUS query
	private String queryPolicies(IContext mgContext, String sObject) throws BaseFaultType, IOException {
		// Make a query descriptor
		String request = makePolicyRequest(sObject);

		// Invoke the content manager query
		Reader response = BusRequestHelper.makeBusRequest(mgContext, request, SOAP_TARGET, SOAP_ACTION, false, false);

		// Reads the whole reply into one string, which callers parse with dom4j.
		return IOUtils.toString(response);
	}

	// Update object's policies from its parent
	private String updatePoliciesFromParent(IContext mgContext, String policiesResponse)
			throws BaseFaultType, IOException, DocumentException {
		// The object's own response is the document that is edited and returned; the parent's
		// response only gives up its value element.
		Element policiesResponseElement = DocumentHelper.parseText(policiesResponse).getRootElement();
		String sObject = getParentObject(policiesResponseElement);
		// get user policies of parent
		Element rootElement = DocumentHelper.parseText(queryPolicies(mgContext, sObject)).getRootElement();
		// Detaching is needed before the value can be added to the other document, since dom4j
		// refuses to add a node that still has a parent.
		Node policiesValue = rootElement
				.selectSingleNode("/cm:queryResponse/queryResult/item/" + getPropertyName() + "/value");
		if (null != policiesValue) {
			policiesValue.detach();
		}
		Node policiesNode = policiesResponseElement
				.selectSingleNode("/cm:queryResponse/queryResult/item/" + getPropertyName());
		// The object's value element is replaced by the parent's and acquired is set to true; if
		// the parent had no value, the property ends up with none.
		if (policiesNode != null && policiesNode.getNodeType() == Element.ELEMENT_NODE) {
			Element policiesElement= (Element) policiesNode;
			Node acquiredNode = policiesElement
					.selectSingleNode("schemaInfo/acquired");
			acquiredNode.setText("true");
			policiesElement.remove(policiesElement.element("value"));
			if (null != policiesValue) {
				policiesElement.add(policiesValue);
			}
		}

		return policiesResponseElement.asXML();
	}

	// Updates all policies changed by the admin offline editor
	public String updatePolicies(String policiesResponse, String editedPolicies)
			throws DocumentException, IOException {
		// Both maps are keyed by each edited object's key, its store ID; a repeated key keeps the
		// last object. updatedMap records which IDs matched an existing policy, so the rest can be
		// appended as new policies afterwards.
		Map<String, JSONObject> policesMap = new HashMap<String, JSONObject>();
		Map<String, Boolean> updatedMap = new HashMap<String, Boolean>();

		// Get the user changed capability in client side
		JSONArray policiesArray = JSONArray.parse(editedPolicies);
		for (int i = 0; i < policiesArray.size(); i++) {
			JSONObject securityObject = (JSONObject) policiesArray.get(i);
			String sStoreID = (String) securityObject.get("key");
			policesMap.put(sStoreID, securityObject);
			updatedMap.put(sStoreID, false);
		}

		// Parsing happens after the JSON, so malformed edits fail before any XML work.
		Element policiesResponseElement = DocumentHelper.parseText(policiesResponse).getRootElement();

		// Find <userCapabilityPolicies> in response
		Node userCapabilityPoliciesNode = policiesResponseElement
				.selectSingleNode("//" + getPropertyName());
		// Without the property element there is nothing to merge into, and the response comes back
		// serialized with no edits.
		if (userCapabilityPoliciesNode == null
				|| userCapabilityPoliciesNode.getNodeType() != Element.ELEMENT_NODE) {
			return policiesResponseElement.asXML();
		}
		Element userCapabilityPoliciesElem = (Element) userCapabilityPoliciesNode;
		Node acquiredNode = userCapabilityPoliciesElem
				.selectSingleNode("schemaInfo/acquired");
		// Set to false on every run that reaches here, even for an empty edit list.
		if (acquiredNode != null) {
			acquiredNode.setText("false");
		}
		// Find <value> from <userCapabilityPolicies>
		Node userCapabilityPoliciesValueNode = userCapabilityPoliciesElem.selectSingleNode("value");

		// A value element is only created when there are edits to add; with no edits and no value
		// the response returns with just acquired reset.
		if (userCapabilityPoliciesValueNode == null && !updatedMap.isEmpty()) {
			// Create <value>
			userCapabilityPoliciesValueNode = DocumentHelper.createElement("value");
			userCapabilityPoliciesElem.add(userCapabilityPoliciesValueNode);
		}

		if (userCapabilityPoliciesValueNode == null
				|| userCapabilityPoliciesValueNode.getNodeType() != Element.ELEMENT_NODE) {
			return policiesResponseElement.asXML();
		}

		Element userCapabilityPoliciesValueElem = (Element) userCapabilityPoliciesValueNode;

		// Find <item> from <value> which has the policy from the response from the BUS call
		List policyNodes = userCapabilityPoliciesValueElem
				.selectNodes("item[@xsi:type='cm:policy']");

		// Each existing policy is matched by the trimmed storeID under its securityObject or item
		// child: a matching edit replaces its permissions, and a policy with no edit is removed,
		// so only policies present in the edit list remain.
		for (Iterator iterator = policyNodes.iterator(); iterator.hasNext();) {
			Node policyNode = (Node) iterator.next();
			Element policyElement = (policyNode.getNodeType() == Element.ELEMENT_NODE) ? (Element) policyNode
					: null;

			if (policyElement != null) {
				// Find <storeId> from <securityObject> or <item>
				Node securityObjectNode = policyElement.selectSingleNode("securityObject|item");
				String storeID = securityObjectNode
						.selectSingleNode("storeID/value").getText().trim();

				Object securityObject = policesMap.get(storeID);

				if (securityObject != null) {
					Element permissions = policyElement.element("permissions");
					if (permissions != null) {
						policyElement.remove(permissions);
					}
					// The new permissions element goes last among the policy's children, after
					// removal of the old one.
					policyElement.add(createPermissions((JSONArray) ((JSONObject)securityObject).get("privilege")));
				} else {
					userCapabilityPoliciesValueElem.remove(policyElement);
				}

				// IDs missing from the edit list also get a true entry here, which the append loop
				// then skips.
				updatedMap.put(storeID, true);
			}
		}
		// Edits that matched no existing policy are appended as new cm:policy items, in HashMap
		// order. Example: edits A and B against policies A and C give A with new permissions, C
		// removed and B appended.
		for (Iterator<Map.Entry<String, Boolean>> entryIterator = updatedMap.entrySet().iterator(); entryIterator
				.hasNext();) {
			Map.Entry<String, Boolean> entry = entryIterator.next();
			if (entry.getValue().equals(false)) {
				userCapabilityPoliciesValueElem
						.add(createPolicy(policesMap.get(entry.getKey())));
			}
		}

		return policiesResponseElement.asXML();
	}

	/**
	 * Builds one item per privilege with a non-empty flag; for
	 * [{name:read,flag:y},{name:write,flag:n},{name:x,flag:""}] the result holds read with grant
	 * and write with deny. A null array yields an empty permissions element.
	 */
	private Element createPermissions(JSONArray permissionsArray) throws DocumentException{
		Element result = DocumentHelper.createElement("permissions");
		for (int j = 0; (permissionsArray != null) && (j < permissionsArray.size()); j++) {
			JSONObject permObj = (JSONObject) permissionsArray.get(j);

			String sAccess = (String) permObj.get("flag");

			if ((sAccess == null) || (sAccess.length() == 0))
				continue;

			Element item = DocumentHelper.createElement("item");
			
			// The element name comes from the subclass, such as userCapability for capabilities.
			Element userCapability = item.addElement(getPermissionsName());
			userCapability.setText((String)permObj.get("name"));

			// Only the exact flag y grants; every other non-empty flag denies.
			sAccess = sAccess.equals("y") ? "grant" : "deny";
			Element access = item.addElement("access");
			access.setText(sAccess);
			
			result.add(item);
		}
		return result;
	}
	
	/**
	 * Builds a new policy item from an edited object's defaultName, objectClass, key, path and
	 * iconURI fields, each written as text.
	 */
	private Element createPolicy(JSONObject securityObject) throws DocumentException {
		Element result = DocumentHelper.createElement("item");
		
		// Uses the same xsi:type the read side selects on, so a later merge finds this item like
		// any other policy.
		result.addAttribute(new QName("type", new Namespace("xsi", XSI_NAMESPACE_URI)), "cm:policy");
		
		Element securityObj = result.addElement("securityObject");

		Element defaultName = securityObj.addElement("defaultName");
		Element defaultNameValue = defaultName.addElement("value");
		defaultNameValue.setText((String)securityObject.get("defaultName"));
		
		Element objectClass = securityObj.addElement("objectClass");
		Element objectClassValue = objectClass.addElement("value");
		objectClassValue.setText((String)securityObject.get("objectClass"));
		
		Element storeID = securityObj.addElement("storeID");
		Element storeIDValue = storeID.addElement("value");
		storeIDValue.setText((String)securityObject.get("key"));
		
		Element ancestors = securityObj.addElement("ancestors");
		Element ancestorsValue = ancestors.addElement("value");
		String sPath = (String)securityObject.get("path");
		// The path is split on > into one titled ancestor item per segment, so
		// "Root>Folder>Report" gives three items; Java's split drops trailing empty segments.
		String[] ancestorsTokens = sPath.split(">");
		for (int i = 0; i < ancestorsTokens.length; i++) {
			Element item = ancestorsValue.addElement("item");
			Element title = item.addElement("title");
			title.setText(ancestorsTokens[i]);
		}
		
		Element iconURI = securityObj.addElement("iconURI");
		iconURI.setText((String)securityObject.get("iconURI"));
		
		return result;
	}

	// Abstract methods to get property names for the query specific for capabilities / permissions
	protected abstract String getPropertyName();
	protected abstract String getPermissionsName();

	// Get parent object to query against to get parent's policies
	protected String getParentObject(Element policiesResponseElement) {
		// Falls back to the root search path / when the response lists no ancestor.
		String ancestorSearchPath = "/";

		List ancestorNodes = policiesResponseElement
				.selectNodes("/cm:queryResponse/queryResult/item/ancestors/value/item[@xsi:type='cm:ancestorInfo']");
		// Starting at the end and stepping back once picks the last listed ancestorInfo item.
		ListIterator iterator = ancestorNodes.listIterator(ancestorNodes.size());

		// get the last ancestor with reversed
		if (iterator.hasPrevious()) {
			Node ancestor = (Node) iterator.previous();

			ancestorSearchPath = ancestor.selectSingleNode("searchPath").getText()
					.trim();
		}

		return ancestorSearchPath;
	}

	// Create query to retrieve policies
	String makePolicyRequest(String searchPath) throws BaseFaultType {
		// Writes one cm:query element holding search, properties and options, with the xsi,
		// SOAP-ENC and xsd prefixes declared on it; any writer failure is wrapped in
		// BaseFaultType.
		StringWriter writer = new StringWriter();

		try {
			XMLStreamWriter streamWriter = XMLStreamFactory.createXMLStreamWriter(writer);
			streamWriter.writeStartElement("cm", "query", CM_NAMESPACE_URI);
			streamWriter.writeNamespace("xsi", XSI_NAMESPACE_URI);
			streamWriter.writeNamespace("SOAP-ENC", SOAP_NAMESPACE_URI);
			streamWriter.writeNamespace("xsd", XSD_NAMESPACE_URI);

			writeSearchPath(streamWriter, searchPath);
			writeProperties(streamWriter, getRequestedProperties());
			writeOptions(streamWriter);

			streamWriter.writeEndElement();

			streamWriter.flush();
		} catch (Exception e) {
			throw new BaseFaultType("Failed to create the policy request", e);
		}

		return writer.toString();
	}

	/**
	 * Properties requested for the object itself, with the subclass property added last so its
	 * policies come back with the object.
	 */
	String[] getRequestedProperties() {
		return new String[] { "defaultName", "objectClass", "storeID", "permissions", "modificationTime", "ancestors",
				getPropertyName() };
	}

	OptionsProperty[] getRequestedSimpleOptionsProperties() {
		// The single simple option, written as an xsd:boolean element with the text true.
		return new OptionsProperty[] { new OptionsProperty("schemaInfo", "xsd:boolean", "true"), };
	}

	/**
	 * Properties requested for objects referenced from the subclass property, nested inside
	 * refProps by writeOptions.
	 */
	String[] getRequestedOptionsRefProperties() {
		return new String[] { "defaultName", "objectClass", "storeID", "ancestors", "iconURI" };
	}

	private void writeSearchPath(XMLStreamWriter streamWriter, String searchPath) throws XMLStreamException {
		streamWriter.writeStartElement("search");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "xsd:string");
		streamWriter.writeCharacters(searchPath);
		streamWriter.writeEndElement();
	}

	private void writeProperties(XMLStreamWriter streamWriter, String[] names) throws XMLStreamException {
		streamWriter.writeStartElement("properties");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "SOAP-ENC:Array");
		for (String name : names) {
			streamWriter.writeStartElement("item");
			streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "cm:propEnum");
			streamWriter.writeCharacters(name);
			streamWriter.writeEndElement();
		}
		streamWriter.writeEndElement();
	}

	/**
	 * Writes the simple options first, then one refProps item that names the subclass property and
	 * nests the referenced properties under it.
	 */
	private void writeOptions(XMLStreamWriter streamWriter) throws XMLStreamException {
		streamWriter.writeStartElement("options");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "cm:queryOptions");

		for (OptionsProperty property : getRequestedSimpleOptionsProperties()) {
			streamWriter.writeStartElement(property.getName());
			streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", property.getType());
			streamWriter.writeCharacters(property.getValue());
			streamWriter.writeEndElement();
		}

		streamWriter.writeStartElement("refProps");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "SOAP-ENC:Array");
		streamWriter.writeStartElement("item");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "cm:refProp");
		streamWriter.writeStartElement("refPropName");
		streamWriter.writeAttribute(XSI_NAMESPACE_URI, "type", "cm:propEnum");
		streamWriter.writeCharacters(getPropertyName());
		streamWriter.writeEndElement();
		writeProperties(streamWriter, getRequestedOptionsRefProperties());
		streamWriter.writeEndElement();
		streamWriter.writeEndElement();

		streamWriter.writeEndElement();
	}

	/**
	 * Name, XML type and text of one simple query option, fixed at construction.
	 */
	static class OptionsProperty {
		private String name = null;
		private String type = null;
		private String value = null;

		public OptionsProperty(String name, String type, String value) {
			this.name = name;
			this.type = type;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getType() {
			return this.type;
		}

		public String getValue() {
			return this.value;
		}
	}
}
