/*
 * Builds dom4j SOAP add requests for portal content: portlets, pagelet folders, pagelets and
 * portlet instances. Each protected add method appends one addRequest item to the requests element
 * the caller passes in. That item holds a search string naming the parent, a one-element objects
 * array with the new object's typed properties, and an options block from addOptions. Items appear
 * in the requests element in the order the methods are called. Subclasses choose which objects to
 * add and supply the outer request; the response is not read.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.pdk.BIBusEnvelope;
import com.norbevia.pogo.pdk.SOAPEnvelope;

import java.util.Map;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Subclasses supply the requests element and call the add methods; this class only fills in the
 * request items.
 */
public abstract class AddPortalObjectsCommand extends CogAdminContentManagerCommand{
	
	protected static final String TENANTS_PAGELET_NAME = "Tenants";
	protected static final String USERINTERFACEPROFILE_PAGELET_NAME = "User Interface Profiles";
	
	/**
	 * Parent path for everything built here; the two paths below are formed by appending child
	 * steps to it.
	 */
	protected static final String SEARCHPATH_TO_ADMINISTRATION = "/portal/portalPackage[@name='Administration']";	
	
	/**
	 * Parent search path used by addPortlet, so every portlet it builds lands under this producer.
	 */
	protected static final String SEARCHPATH_TO_COGADMIN_PRODUCER = SEARCHPATH_TO_ADMINISTRATION + "/portletFolder[@name='Portlets']/portletFolder[@name='Console']/portletProducer[@name='cogadmin']";
	/**
	 * Parent search path used by addPageletFolder; addPagelet and addPortletInstance take their
	 * parent path from the caller instead.
	 */
	protected static final String SEARCHPATH_TO_CONSOLE_PAGELETFOLDER = SEARCHPATH_TO_ADMINISTRATION + "/pageletFolder[@name='Pagelets']/pageletFolder[@name='Console']";
	
	/**
	 * These QNames are protected so subclasses can build the surrounding request with the same
	 * namespace; the private ones below are only used inside this class.
	 */
	protected final static QName BUS_OBJECTS = new QName("objects", BUS_NAMESPACE);
	protected final static QName BUS_ITEM = new QName("item", BUS_NAMESPACE);
	protected final static QName BUS_VALUE = new QName("value",BUS_NAMESPACE);
	protected final static QName BUS_SEARCHPATH = new QName("searchPath",BUS_NAMESPACE);
	protected final static QName BUS_NAME = new QName("name", BUS_NAMESPACE);
	protected final static QName BUS_ACCESS = new QName("access", BUS_NAMESPACE);	
	
	protected final static QName BUS_ADD = new QName("add", BUS_NAMESPACE);
	protected final static QName BUS_REQUESTS = new QName("requests", BUS_NAMESPACE);
	protected final static QName BUS_SEARCH = new QName("search", BUS_NAMESPACE);
	
	private final static QName BUS_DEFAULTNAME = new QName("defaultName", BUS_NAMESPACE);
	private final static QName BUS_DESCRIPTION = new QName("description", BUS_NAMESPACE);
	private final static QName BUS_ICONURI = new QName("iconURI", BUS_NAMESPACE);
	private final static QName BUS_HANDLE = new QName("handle", BUS_NAMESPACE);
	private final static QName BUS_TENANTID = new QName("tenantID", BUS_NAMESPACE);
	private final static QName BUS_DISPLAYSEQUENCE = new QName("displaySequence", BUS_NAMESPACE);
	private final static QName BUS_POLICIES = new QName("policies", BUS_NAMESPACE);
	private final static QName BUS_SEC_OBJ = new QName("securityObject", BUS_NAMESPACE);	
	private final static QName BUS_PERMISSIONS = new QName("permissions", BUS_NAMESPACE);
	private final static QName BUS_LAYOUT = new QName("layout", BUS_NAMESPACE);	
	private final static QName BUS_PORTLET = new QName("portlet", BUS_NAMESPACE);
	private final static QName BUS_OPTIONS = new QName("options", BUS_NAMESPACE);
	private final static QName BUS_UPDATEACTION = new QName("updateAction", BUS_NAMESPACE);
	private final static QName BUS_METADATA = new QName("metadata", BUS_NAMESPACE);
	
	
	/**
	 * Every subclass passes true through setDoTrustedRequest, which forwards it with the "CPS"
	 * argument.
	 */
	public AddPortalObjectsCommand() {
		setDoTrustedRequest(true);
	}
		
	/**
	 * Empty, so the reply body is never inspected here.
	 */
	@Override
	protected void handleResponseImpl(Element responseElement) throws CommandExecutionException {
	}
	
	/**
	 * Appends an addRequest whose parent is the cogadmin producer path and whose single object is
	 * a portlet with the given name, handle and display order.
	 */
	protected void addPortlet(Element requestsElement, String name, String handle, int displaySequence){
		Element eAdd = requestsElement.addElement(BUS_ITEM);
		eAdd.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "addRequest");
		Element eSearch = eAdd.addElement(BUS_SEARCH);
		eSearch.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
		eSearch.addText(SEARCHPATH_TO_COGADMIN_PRODUCER);
		
		Element eObjects = eAdd.addElement(BUS_OBJECTS);
		// The declared array length of 1 matches the single object item appended below; adding a
		// second item would need this count changed.
		eObjects.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");
		
		Element eItem= eObjects.addElement(BUS_ITEM);
		eItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "portlet");
		
		Element eDisplaySequence= eItem.addElement(BUS_DISPLAYSEQUENCE);
		eDisplaySequence.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "nonNegativeIntegerProp");
		// The int is written in decimal, for example 3 becomes "3"; nothing here rejects a
		// negative value, so callers must keep it at zero or above to fit nonNegativeIntegerProp.
		eDisplaySequence.addElement(BUS_VALUE).addText(Integer.toString(displaySequence));
		
		Element eDefaultName = eItem.addElement(BUS_DEFAULTNAME);
		eDefaultName.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "tokenProp");
		eDefaultName.addElement(BUS_VALUE).addText(name);
		
		Element eHandle= eItem.addElement(BUS_HANDLE);
		eHandle.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
		eHandle.addElement(BUS_VALUE).addText(handle);

		Element eTenantID = eItem.addElement(BUS_TENANTID);
		eTenantID.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
		
		// Options go on the addRequest item, as a sibling of objects, not inside the portlet
		// object.
		addOptions(eAdd);		
	}
	
	/**
	 * Adds a pagelet folder with the given name under the console pagelet folder; its display
	 * sequence is always "2".
	 */
	protected void addPageletFolder(Element requestsElement, String name){
		
		Element eAdd = requestsElement.addElement(BUS_ITEM);
		eAdd.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "addRequest");
		Element eSearch = eAdd.addElement(BUS_SEARCH);
		eSearch.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
		eSearch.addText(SEARCHPATH_TO_CONSOLE_PAGELETFOLDER);
		Element eObjects = eAdd.addElement(BUS_OBJECTS);
		eObjects.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");

		Element eItem = eObjects.addElement(BUS_ITEM);
		eItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "pageletFolder");
		
		Element eDefaultName = eItem.addElement(BUS_DEFAULTNAME);
		eDefaultName.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "tokenProp");
		eDefaultName.addElement(BUS_VALUE).addText(name);

		Element eDisplaySequence= eItem.addElement(BUS_DISPLAYSEQUENCE);
		eDisplaySequence.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "nonNegativeIntegerProp");
		eDisplaySequence.addElement(BUS_VALUE).addText("2");
		
		Element eTenantID = eItem.addElement(BUS_TENANTID);
		eTenantID.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");	
		
		addOptions(eAdd);
	}

	/**
	 * Adds a pagelet under searchPath with name, icon and order, plus one grant policy per map
	 * entry and, if given, a capability list in its metadata. The layout is fixed.
	 */
	protected void addPagelet(Element requestsElement, String searchPath, String name, String icon, int displaySequence, Map<String, String[]> policies, String[] requiredCapabilities) {
		Element eAdd = requestsElement.addElement(BUS_ITEM);
		eAdd.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "addRequest");
		Element eSearch = eAdd.addElement(BUS_SEARCH);
		eSearch.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
		eSearch.addText(searchPath);
		Element eObjects = eAdd.addElement(BUS_OBJECTS);
		eObjects.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");

		Element eItem = eObjects.addElement(BUS_ITEM);
		eItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "pagelet");
		
		Element eDefaultName = eItem.addElement(BUS_DEFAULTNAME);
		eDefaultName.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "tokenProp");
		eDefaultName.addElement(BUS_VALUE).addText(name);
		
		Element eDescription = eItem.addElement(BUS_DESCRIPTION);
		eDescription.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
		// The description repeats the name; there is no separate description parameter.
		eDescription.addElement(BUS_VALUE).addText(name);
		
		Element eIconURI = eItem.addElement(BUS_ICONURI);
		eIconURI.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
		eIconURI.addElement(BUS_VALUE).addText(icon);
		
		Element eDisplaySequence = eItem.addElement(BUS_DISPLAYSEQUENCE);
		eDisplaySequence.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "nonNegativeIntegerProp");
		eDisplaySequence.addElement(BUS_VALUE).addText(Integer.toString(displaySequence));
		
		Element eTenantID = eItem.addElement(BUS_TENANTID);
		eTenantID.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
		
		Element ePolicies = eItem.addElement(BUS_POLICIES);
		ePolicies.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "policyArrayProp");
		Element eValue = ePolicies.addElement(BUS_VALUE);
		eValue.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		// The declared count follows the map: null gives policy[0] with no items, and a map with
		// two roles gives policy[2] followed by two items.
		eValue.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "policy[" + (policies == null ? 0 : policies.size()) + "]");
		if (policies != null) {
			for (Map.Entry<String, String[]> policy : policies.entrySet()) {
				addPolicy(eValue, policy);
			}
		}

		// Metadata is written only for a non-null array; an empty array still produces an empty
		// requiredCapabilities element.
		if (requiredCapabilities != null) {
			addRequiredCapabilities(eItem, requiredCapabilities);
		}

		Element eLayout = eItem.addElement(BUS_LAYOUT);
		eLayout.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "xmlEncodedXMLProp");
		// Fixed single-column layout that shows one portlet with id "content", the same default
		// name addPortletInstance gives its instance. The markup is element text, so dom4j escapes
		// it when the envelope is written.
		eLayout.addElement(BUS_VALUE).addText(
				"<layout version=\"1\"><portletOptions hideBorders=\"true\" hideTitleBars=\"true\" hideEditMode=\"true\"/><column width=\"100\"><portlet id=\"content\"/></column></layout>");
		addOptions(eAdd);
	}
	
	/**
	 * Writes one policy: the entry key is the role's search path and each string in the value
	 * array becomes a granted permission. A null value array fails with NullPointerException when
	 * its length is read.
	 */
	private void addPolicy(Element eValue, Map.Entry<String, String[]> policy) {
		Element ePolicyItem = eValue.addElement(BUS_ITEM);
		ePolicyItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"+ "policy");
		Element eSecurityObject = ePolicyItem.addElement(BUS_SEC_OBJ);
		eSecurityObject.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"	+ "role");
		Element eSearchPath = eSecurityObject.addElement(BUS_SEARCHPATH);
		eSearchPath.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"	+ "stringProp");
		eSearchPath.addElement(BUS_VALUE).addText(policy.getKey());
		Element ePermissions = ePolicyItem.addElement(BUS_PERMISSIONS);
		ePermissions.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		// The count comes from the value array, for example {"read", "write"} gives permissions[2]
		// and two permission items.
		ePermissions.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "permissions[" + policy.getValue().length + "]");

		String[] permissions = policy.getValue();
		for (String permission : permissions) {
			Element ePermissionItem = ePermissions.addElement(BUS_ITEM);
			ePermissionItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"+ "permission");
			ePermissionItem.addElement(BUS_NAME).addText(permission);
			ePermissionItem.addElement(BUS_ACCESS).addText("grant");
		}
	}
	

	/**
	 * Joins the capabilities with single spaces, for example {"a", "b"} gives "a b". It then
	 * stores the result inside a meta wrapper as the text of an xmlEncodedXML value, so its markup
	 * is escaped on output.
	 */
	private void addRequiredCapabilities(Element eItem, String[] requiredCapabilities) {

		String capabilities = "";
		for (String capability : requiredCapabilities) {
			// A space goes in only once something has been written, so an empty first entry adds
			// no leading separator.
			if (capabilities.length() > 0) {
				capabilities = capabilities + " ";
			}
			capabilities = capabilities + capability;
		}
		
		String metaXmlString = "<meta><requiredCapabilities>" + capabilities + "</requiredCapabilities></meta>";

		Element eMetaItem = eItem.addElement(BUS_METADATA);
		eMetaItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "xmlEncodedXMLProp");
		Element eValue = eMetaItem.addElement(BUS_VALUE);
		eValue.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "xmlEncodedXML");
		eValue.addText(metaXmlString);
		eValue.asXML();

	}

	/**
	 * Adds a portlet instance named "content" under pageletSearchPath. Its portlet property points
	 * to the portlet found at searchPath, so that portlet must be given by path.
	 */
	protected void addPortletInstance(Element requestsElement, String pageletSearchPath, String searchPath) {
		Element eAdd = requestsElement.addElement(BUS_ITEM);
			eAdd.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "addRequest");
			Element eSearch = eAdd.addElement(BUS_SEARCH);
			eSearch.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
			eSearch.addText(pageletSearchPath);
			Element eObjects = eAdd.addElement(BUS_OBJECTS);
			eObjects.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
			eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");

			Element eItem = eObjects.addElement(BUS_ITEM);
			eItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "portletInstance");
			
			Element eDefaultName = eItem.addElement(BUS_DEFAULTNAME);
			eDefaultName.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "tokenProp");
			eDefaultName.addElement(BUS_VALUE).addText("content");
			
			Element eTenantID = eItem.addElement(BUS_TENANTID);
			eTenantID.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "stringProp");
			
			Element ePortlet = eItem.addElement(BUS_PORTLET);
			ePortlet.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "baseClassArrayProp");
			Element eValue = ePortlet.addElement(BUS_VALUE);
			eValue.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
			eValue.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");

			// A baseClass item holding only a searchPath acts as a reference to an existing object
			// rather than a new one.
			Element ePortletItem = eValue.addElement(BUS_ITEM);
			ePortletItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"	+ "baseClass");
			Element eSearchPath = ePortletItem.addElement(BUS_SEARCHPATH);
			eSearchPath.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":"	+ "stringProp");
			eSearchPath.addElement(BUS_VALUE).addText(searchPath);
			
			addOptions(eAdd);
	}

	/**
	 * Gives each addRequest the same options, with updateAction set to "update".
	 */
	private void addOptions(Element eAdd){
		Element eOptions = eAdd.addElement(BUS_OPTIONS);
		eOptions.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "addOptions");
		Element eUpdateAction = eOptions.addElement(BUS_UPDATEACTION);
		eUpdateAction.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "updateActionEnum");
		// On a fresh element setText and addText give the same single text node.
		eUpdateAction.setText("update");
	}
}
