package com.norbevia.admin.common;

import com.norbevia.admin.common.cache.AdminCache;
import com.norbevia.admin.common.cache.CacheManager;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jd.xml.util.XmlSource;
import jd.xml.xslt.Stylesheet;
import jd.xml.xslt.XsltResult;
import jd.xml.xslt.parser.XsltParseException;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Class that loads the Admin metadata. The resource metadata exists in the
 * file /iManage-metadata.xml (or /iManage-metadata-&lt;application&gt;.xml for
 * applications other than "cm"). Resources are described by "class" elements
 * carrying a "name" attribute and optional "isService" and "dependency" attributes.
 */
public class AdminMetadataRetriever {
	private static final String METADATAFILENAME = "/iManage-metadata.xml";
	private static final String CLASS_ELEMENT = "class";
	private static final String CLASS_NAME_ATTRIBUTE= "name";
	private static final String IS_SERVICE_ATTRIBUTE= "isService";
	private static final String CLASS_DEPENDENCY = "dependency";

	private static final String SERVICES_LIST = "AllServiceTypesList";
	private static final String RESOURCE_CAPTION_LIST = "ResourceCaptionList";
	private static final String RESOURCE_DEPENDS_LIST = "ResourceDependencyList";

	private Element m_d4jElemMetadata;	// DOM4J element holding metadata

	// Cache all the Admin metadata
	private AdminCache m_metadataCache = null;
	// Cache all the Admin WSDLs
	private AdminCache m_wsdlCache = null;
	private Stylesheet m_transformer = null;

	private String application = "cm";
	private String iManageMetadata = METADATAFILENAME;
	private static final Map<String, AdminMetadataRetriever> metadataRetrievers = new HashMap<String, AdminMetadataRetriever>();

	AdminMetadataRetriever(String application) {
		// The supplied name is resolved first, so the file name below depends on the resolved
		// value. For example, an application "x" reads "/iManage-metadata-x.xml"; only "cm" keeps
		// the default file.
		this.application = ResourceLookupManager.getInstance().getApplication(application);
		if (!"cm".equals(this.application)) {
			iManageMetadata = "/iManage-metadata-" + this.application + ".xml";
		}
	}
	AdminMetadataRetriever() {
		this(null);
	}

	public String getSource() {
		return iManageMetadata;
	}
	/**
	 * This parses the whole metadata file into memory, then binds this application's two named
	 * caches. An existing cache with the same name is reused, so a reload after clearCache creates
	 * empty ones. Any failure is logged and rethrown as a CacheException.
	 */
	private synchronized void load() throws CacheException {
		// Load Admin metadata and initialize the metadata caches
		try {
			InputStream aStream = getClass().getResourceAsStream(iManageMetadata);
			m_d4jElemMetadata = new SAXReader().read(aStream).getRootElement();

			CacheManager cacheManager = CacheManagerSingleton.getInstance();
			m_metadataCache = cacheManager.getCache("AdminMetadataCache" + application);
			if (m_metadataCache == null)
				m_metadataCache = cacheManager.createCache("AdminMetadataCache" + application);

			m_wsdlCache = cacheManager.getCache("AdminWSDLCache" + application);
			if (m_wsdlCache == null)
				m_wsdlCache = cacheManager.createCache("AdminWSDLCache" + application);
		}
		catch(Exception e) {
			// Don't think there is much else that we can do here, wrap this
			// exception within a CacheException and rethrow it.
			CogAdminLogger.getInstance().error("load",e);
			// Every exception, including a parse or stream error, reaches callers as a
			// CacheException.
			throw new CacheException(e.getMessage(), e);
		}
	}

	/*
	 * Instantiate the singleton creating a metadata retriever for the given application
	 */
	public static AdminMetadataRetriever getInstance(IContext context) {
		// The context is resolved to an application name. A null name, or the string "null", falls
		// back to "cm".
		return getInstance(ResourceLookupManager.getInstance().getApplication(context));
	}
	public static synchronized AdminMetadataRetriever getInstance(String application) throws CacheException {
		if (application == null || "null".equals(application))
			application = "cm";
		// There is one retriever per application, created and loaded on first request and reused
		// afterwards.
		AdminMetadataRetriever m_Instance = metadataRetrievers.get(application);
		if (null == m_Instance) {
			m_Instance = new AdminMetadataRetriever(application);
			m_Instance.load();
			metadataRetrievers.put(application, m_Instance);
		}
		return m_Instance;
	}

	public Element getRawMetadata() {
		return m_d4jElemMetadata;
	}

	public Element getAllMetadataProperties(String resourceType,Locale tl) throws CacheException {
		// WARNING: cached metadata should be immutable,
		// callers of this method will modify the metadata element.
		Element metadataElem = getAllMetadataPropertiesRO(resourceType, tl).createCopy();
		// We may be returning an object that now does not comply with the MDD Schema
		ResourcePropertiesRetriever.getInstance(application).purgeMDD(metadataElem);
		return metadataElem;
	}

	/*
	 * Retrieves the metadata of all the properties for a given resource class name.
	 * The metadata is almost a complete MDD based on the class definition.
	 * The caption, descriptions, tips, etc should resolved already into the
	 * appropriate language. Any messages that are resolved correspond
	 * the to given Local as supplied here as a request parameter.
	 */
	Element getAllMetadataPropertiesRO(String resourceType,Locale tl) throws CacheException {
		// WARNING: returned metadata must not be modified,
		// otherwise the cache will contain metadata no longer in synch with the original.
		Element obj = null;
		try {
			// The key is the resource type followed by the locale, so type "X" with Locale.ENGLISH
			// gives "Xen". Each application has its own cache, so equal keys in different
			// applications do not meet.
			String cacheKey = new StringBuffer(resourceType).append(tl).toString();
			obj = (Element)m_metadataCache.get(cacheKey);
			if (obj == null) {
				obj = readMetadata(resourceType, tl);
				m_metadataCache.put(cacheKey, (Serializable) obj);
				if (CogAdminLogger.getInstance().isDebugEnabled()) {
					CogAdminLogger.getInstance().debug("Cached metadata for resource type '" +resourceType + "', locale '" + tl + "' : " + obj.asXML());
				}
			}
		}
		catch(CacheException e) {
			CogAdminLogger.getInstance().error("getAllMetadataProperties",e);
			throw e;
		}

		return obj;
	}

	/*
	 * Returns the service types of all the resources exposed by iMANAGE
	 */
	public ArrayList getServiceTypeIds() throws CacheException {
		// This list is stored in the cache, record if it was found there
		ArrayList serviceType = (ArrayList)m_metadataCache.get(SERVICES_LIST);
		// The list is built once from the class elements and cached under a fixed key until
		// clearCache.
		if (serviceType == null) {
			// Need to (re)compute the list of service types
			List list = m_d4jElemMetadata.elements(CLASS_ELEMENT);
			serviceType = new ArrayList(list.size());
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Element serviceTypeElem = (Element)iter.next();
				Attribute name = serviceTypeElem.attribute(CLASS_NAME_ATTRIBUTE);
				Attribute isService = serviceTypeElem.attribute(IS_SERVICE_ATTRIBUTE);
				// Classes without a name or without an isService attribute are never listed as
				// services.
				if ((name != null) && (isService != null)) {
					// Only consider the resources that are real services (not the
					// helper classes).
					if (Boolean.valueOf(isService.getStringValue())) {
						serviceType.add(name.getStringValue());
					}
				}
			}// End iterating over resources in class metadata
			// Cache the new list of resource service types
			m_metadataCache.put(SERVICES_LIST, serviceType);
		}

		// A copy is returned so callers can change their list without altering the cached one.
		return new ArrayList(serviceType);
	}

	/*
	 * Returns the service types of all the resources exposed by iMANAGE
	 * for which the dependency pack is installed
	 */
	public ArrayList getInstalledServiceTypeIds() {

		List serviceTypeIds = getServiceTypeIds();
		List installedComponents = InstalledComponents.getInstalledComponents();
		Map resourceDependency = getResourceTypeDependency();

		ArrayList installedServiceTypeIds = new ArrayList(serviceTypeIds.size());

		Iterator iter = serviceTypeIds.iterator();
		while (iter.hasNext()) {
			String sServiceType = (String)iter.next();
			// sDependency is null for a service class without a dependency attribute.
			String sDependency = (String)resourceDependency.get(sServiceType);

			if (InstalledComponents.isInstalled(sDependency, installedComponents)) {
				installedServiceTypeIds.add(sServiceType);
			}
		}// End iterating over resources in class metadata

		return installedServiceTypeIds;
	}

	/*
	 * Returns the Ids of all the resources exposed through the Admin, an empty
	 * list is returned if no resources are installed.
	 */
	public ArrayList getResourceTypeIds() throws CacheException {
		// The locale only selects which cached caption map supplies the keys. The ids are the same
		// for every locale.
		Locale locale = Locale.ENGLISH;
		return new ArrayList(getResourceTypeCaptions(locale).keySet());
	}

	/*
	 * Returns the Ids of the resources exposed through the Admin that have their dependency
	 * pack installed. An empty list is returned if no resources are installed.
	 */
	public ArrayList getInstalledResourceTypeIds() throws CacheException {
		Locale locale = Locale.ENGLISH;
		return new ArrayList(getInstalledResourceTypeCaptions(locale).keySet());
	}


	/*
	 * Retrieves the Ids and the captions of the resources exposed through the Admin
	 */
	public Map getResourceTypeCaptions(Locale locale) throws CacheException {

		// This list is stored in the cache, record if it was found there
		String key = new StringBuffer(RESOURCE_CAPTION_LIST).append(locale).toString();
		HashMap resourceTypeCaptions = (HashMap)m_metadataCache.get(key);

		// Captions are computed per locale and cached under "ResourceCaptionList" followed by the
		// locale, for example "ResourceCaptionListen".
		if (resourceTypeCaptions == null) {
			// Need to compute the captions of all the resource classes in the metadata
			List list = m_d4jElemMetadata.elements(CLASS_ELEMENT);
			resourceTypeCaptions = new HashMap();
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Element serviceTypeElem = (Element)iter.next();
				Attribute name = serviceTypeElem.attribute(CLASS_NAME_ATTRIBUTE);
				if (name != null) {
					String sName = name.getStringValue();
					// The message key is the class name followed by ".caption".
					String sCaption = MessagesManagerFacade.getInstance().getMessage(locale, sName + ".caption");
					resourceTypeCaptions.put(sName, sCaption);
				}
			}// End iterating over resources in class metadata
			// Cache the new list of resource captions
			m_metadataCache.put(key, resourceTypeCaptions);
		}

		// This returns the cached map itself, so callers must treat it as read-only.
		return resourceTypeCaptions;
	}

	/*
	 * Retrieves the Ids and the dependencypack of the resources exposed through the Admin
	 */
	private Map getResourceTypeDependency() throws CacheException {
		// This list is stored in the cache, record if it was found there
		HashMap resourceTypeDependencies = (HashMap)m_metadataCache.get(RESOURCE_DEPENDS_LIST);

		// The dependency map does not depend on locale, so it is cached once under a fixed key.
		if (resourceTypeDependencies == null) {
			// Need to compute the dependencies of all the resource classes in the metadata
			List list = m_d4jElemMetadata.elements(CLASS_ELEMENT);
			resourceTypeDependencies = new HashMap();
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				Element serviceTypeElem = (Element)iter.next();
				Attribute name = serviceTypeElem.attribute(CLASS_NAME_ATTRIBUTE);
				if (name != null) {
					String sName = name.getStringValue();
					// This is null when the class has no dependency attribute. The null is stored
					// as is and left to InstalledComponents.isInstalled to judge.
					String sDependencies = serviceTypeElem.attributeValue(CLASS_DEPENDENCY);
					resourceTypeDependencies.put(sName, sDependencies);
				}
			}// End iterating over resources in class metadata
			// Cache the new list of resource dependencies
			m_metadataCache.put(RESOURCE_DEPENDS_LIST, resourceTypeDependencies);
		}

		return resourceTypeDependencies;
	}


	/*
	 * Retrieves the Ids and the captions of the resources exposed through the Admin
	 * and whose dependency packages are installed.
	 */
	public Map getInstalledResourceTypeCaptions(Locale locale) throws CacheException {

		Map installedResourceTypeCaptions = new HashMap();
		Map resourceCaptions = getResourceTypeCaptions(locale);
		List installedComponents = InstalledComponents.getInstalledComponents();
		Map resourceDependency = getResourceTypeDependency();

		// The dependency map and the caption map are both keyed by every named class. Iterating
		// dependencies therefore covers every caption, and the null check only skips names with no
		// caption entry.
		Iterator iter = resourceDependency.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			String sDependency = (String)entry.getValue();
			String resourceType = (String)entry.getKey();

			if (InstalledComponents.isInstalled(sDependency, installedComponents)) {
				String sCaption = (String)resourceCaptions.get(resourceType);
				if (sCaption != null) {
					installedResourceTypeCaptions.put(resourceType, sCaption);
				}
			}
		}
		return installedResourceTypeCaptions;
	}



	/**
	 * Returns a copy of the metadata of the given resource type,
	 * restricted to the properties named in propList (all properties if propList is null).
	 */
	protected Element getMetadataProperties(String resourceType,
		ArrayList propList,Locale tl) throws CacheException {

		// The element is already a private copy, so filtering it leaves the cache untouched.
		Element obj = getAllMetadataProperties(resourceType,tl);
		filterRequestedProps(obj,propList);
		return obj;
	}

	/**
	 * Filter properties contained in the metadata element.
	 * Keep only the properties with name in the supplied list,
	 * all others are removed from the metadata.
	 * If the properties list is null, properties are not filtered.
	 *
	 * @param obj
	 *         contains the metadata to filter
	 * @param propList
	 *         contains list of properties to return,
	 *         supplied by caller code
	 */
	private void filterRequestedProps(Element obj, ArrayList propList) {
		// Just return the complete list of all the properties if
		// nothing was requested for specifically.
		if (propList == null)
			return;

		// Loop over all the properties in the return list
		List list = obj.selectNodes(sbxPathFilterProps);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Element property = (Element)iter.next();
			Element name = property.element(AdminConfigProperties.NAME);
			// A property with no name element is always kept. A name matches a list entry
			// regardless of case. An empty propList removes every named property.
			if (name!=null && propertyNotListed(name.getText(),propList))
				obj.remove(property);
		}
	}

	/**
	 * Returns true if the specified property does not appear the property list.
	 *
	 * @param aProp property to lookup in the list
	 * @param propList list to lookup
	 * @return true if the property is not in the list, false otherwise
	 */
	private boolean propertyNotListed(String aProp,ArrayList propList) {
		boolean notListed = true;

		// Find if the required property is in the list
		Iterator iter = propList.iterator();
		while (iter.hasNext()) {
			String listedProp = (String)iter.next();

			if (listedProp.compareToIgnoreCase(aProp) == 0) {
				notListed = false;
				break;
			} //end if property found in list
		} // end loop over properties to return

		return notListed;
	}// End propertyNotListed

	/**
	 * Get an XSLT transformer for the metadata
	 */
	private Stylesheet getMetadataStyleSheet() throws IOException, SAXException, XsltParseException {
		// The stylesheet is built on first use and reused for every resource type of this
		// retriever. Only the gClass parameter changes between calls.
		if (m_transformer == null) {
			m_transformer = new Stylesheet();
			m_transformer.setup(
				new XmlSource("", getClass().getResourceAsStream("/generate-resource-md.xslt"),true));
		}
		return m_transformer;
	}

	/**
	 * Get the source for the metadata
	 */
	protected InputStream getMetadataInput() {
		return getClass().getResourceAsStream(iManageMetadata);
	}

	/**
	 * Loads the admin metadata of the given resource type from the metadata file,
	 * localizes it and returns it as a DOM4J element of
	 * <MetadataDesc>
	 *   <p:property>
	 *     <p:name>propName</p:name>
	 *   </p:property>
	 * </MetadataDesc>
	 */
	private Element readMetadata(String resourceType,Locale tl) {
		// Translate the specific Class metadata into a MDD just like metadata object
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The stylesheet turns this resource's class definition into MDD form before it is parsed
		// below.
		transformMetadata(baos, resourceType);

		// Build a DOM4J tree from the byte stream that holds retrieved resource metadata
		Element root = null;
		try {
			Document doc = DocumentHelper.parseText(baos.toString());
			root = doc.getRootElement();
		}
		catch (DocumentException ex) {
			CogAdminLogger.getInstance().error("readMetadata", ex);
			throw new CacheException(ex.getMessage(), ex);
		}

		// Localization runs on the freshly parsed tree, before the caller caches it. Cached
		// elements therefore already hold translated text.
		localizeMDD(root, tl);
		return root;
	}

	/**
	 * Transform the metadata within the stylesheet
	 */
	protected synchronized void transformMetadata(
			OutputStream os, Object resourceType) {
		try {
			Stylesheet transformer = getMetadataStyleSheet();
			// gClass selects which class of the metadata file the stylesheet renders.
			transformer.setParameter("gClass", resourceType);
			XmlSource source =
				new XmlSource("", getMetadataInput(), true);
			XsltResult result = new XsltResult("", os, false);
			transformer.transform(source, result);
		}
		catch(IOException e) {
			CogAdminLogger.getInstance().error("readMetadata", e);
			throw new CacheException(e.getMessage(), e);
		}
		catch(SAXException e) {
			CogAdminLogger.getInstance().error("readMetadata", e);
			throw new CacheException(e.getMessage(), e);
		}
		catch(XsltParseException e) {
			CogAdminLogger.getInstance().error("readMetadata", e);
			throw new CacheException(e.getMessage(), e);
		}
	}

	/**
	 * This path matches on both local name and namespace URI. The localize paths below match on
	 * local name only, so a property in another namespace is localized but never filtered.
	 */
	private static final String sbxPathFilterProps = new StringBuffer("/*[local-name()='").
		append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_METADATADESC.getNamespaceURI()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTY.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_PROPERTY.getNamespaceURI()).append("']").toString();
	private static final String sbXPathLocalizeProperty = new StringBuffer("/*[local-name()='").
		append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTY.getLocalPart()).append("']").toString();
	/**
	 * This path is relative and is evaluated from each property element. Only enum names marked
	 * localize='true' are translated; all others keep their text.
	 */
	private static final String sbXPathLocalizeEnums = new StringBuffer("*[local-name()='").
		append(AdminConfigProperties.COG_ENUMERATION.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_ENUM.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTY_NAME.getLocalPart()).append("'][@localize='true']").toString();
	private static final String sbXPathLocalizeGroups = new StringBuffer("/*[local-name()='").
		append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTIES_GROUPS.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTIES_GROUP.getLocalPart()).append("']").toString();
	private static final String sbXPathLocalizeActions = new StringBuffer("/*[local-name()='").
		append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_ACTION.getLocalPart()).append("']").toString();
	/**
	 * This path is relative and is evaluated from each action element, so it reaches only the
	 * context names under that action.
	 */
	private static final String sbXPathContext = new StringBuffer("*[local-name()='").
		append(AdminConfigProperties.COG_ACTION_CONTEXT.getLocalPart()).append("']/*[local-name()='").
		append(AdminConfigProperties.COG_PROPERTY_NAME.getLocalPart()).append("']").toString();
	/**
	 * Localize the MDD by making it specific to the supplied Locale,
	 * that is localize in the request language all the messages within the MDD.
	 * This fills up the captions, descriptions, tooltips and confirmation captions
	 * of properties, property groups and actions.
	 *
	 * @param obj is the metadata describing the properties exposed by the given Admin resource
	 * @param tl is the language used to localize the MDD
	 */
	private void localizeMDD(Element obj,Locale tl) {
		// Get the list of "Property" nodes on which to perform message resolution
		List list = obj.selectNodes(sbXPathLocalizeProperty);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Element property = (Element)iter.next();
			// Fill up the "Caption" nodes
			Element caption = property.element(AdminConfigProperties.CAPTION);
			if (caption != null) {
				// The text holds a message key and is replaced in place by the message for tl.
				caption.setText(MessagesManagerFacade.getInstance().getMessage(tl, caption.getText()));
			}
			// Fill up the "Description" nodes
			Element description = property.element(AdminConfigProperties.DESCRIPTION);
			if (description != null) {
				description.setText(MessagesManagerFacade.getInstance().getMessage(tl, description.getText()));
			}

			// Fill up the "Caption" nodes of "Enum" property element
			List innerList = property.selectNodes(sbXPathLocalizeEnums);
			Iterator iterEnum = innerList.iterator();
			while (iterEnum.hasNext()) {
				Element enumCaption = (Element)iterEnum.next();
				enumCaption.setText(MessagesManagerFacade.getInstance().getMessage(tl, enumCaption.getText()));
			}
		}// End loop over "Property" nodes

		// Fill up the "Caption" and "Description" nodes of "PropertyGroup" property element
		list = obj.selectNodes(sbXPathLocalizeGroups);
		Iterator iter1 = list.iterator();
		while (iter1.hasNext()) {
			Element propertyGroup = (Element)iter1.next();

			// Fill up the "Caption" nodes
			Element caption = propertyGroup.element(AdminConfigProperties.CAPTION);
			if (caption != null) {
				String text = caption.getText();
				// A '/' in a group caption or description key is turned into '_' before the
				// message lookup, so "a/b" is looked up as "a_b". Property and action keys are
				// looked up unchanged.
				if(text.indexOf("/")!=-1){
					text = text.replaceAll("/","_");
				}
				caption.setText(MessagesManagerFacade.getInstance().getMessage(tl, text));
			}
			// Fill up the "Description" nodes
			Element description = propertyGroup.element(AdminConfigProperties.DESCRIPTION);
			if (description != null) {
				String text = description.getText();
				if(text.indexOf("/")!=-1){
					text = text.replaceAll("/","_");
				}
				description.setText(MessagesManagerFacade.getInstance().getMessage(tl, text));
			}
		}// End loop over "PropertyGroup" nodes

		// Fill up the caption, description, tooltip and confirmation nodes of "Action" elements
		list = obj.selectNodes(sbXPathLocalizeActions);
		Iterator iter2 = list.iterator();
		while (iter2.hasNext()) {
			Element action = (Element)iter2.next();

			// Fill up the "Caption" nodes
			Element caption = action.element(AdminConfigProperties.CAPTION);
			if (caption != null)
				caption.setText(MessagesManagerFacade.getInstance().getMessage(tl, caption.getText()));

			// Fill up the "Description" nodes
			Element description = action.element(AdminConfigProperties.DESCRIPTION);
			if (description != null)
				description.setText(MessagesManagerFacade.getInstance().getMessage(tl, description.getText()));

			// Fill up the "Tooltip" nodes
			Element tooltip = action.element(AdminConfigProperties.TOOLTIP);
			// The tooltip is optional, so actions without one are left as they are.
			if (tooltip != null) // Not defined by every resource
				tooltip.setText(MessagesManagerFacade.getInstance().getMessage(tl, tooltip.getText()));

			// Fill up the "Confirm" nodes
			Element confirm = action.element(AdminConfigProperties.CONFIRM);
			if (confirm != null) {
				Element confirmCaption = confirm.element(AdminConfigProperties.CAPTION);
				if (confirmCaption != null)
					confirmCaption.setText(MessagesManagerFacade.getInstance().getMessage(tl, confirmCaption.getText()));
			}

			// Fill up the "Caption" nodes of every "ActionContext" property element
			List innerList = action.selectNodes(sbXPathContext);
			Iterator iterEnum = innerList.iterator();
			while (iterEnum.hasNext()) {
				Element captionContext = (Element)iterEnum.next();
				captionContext.setText(MessagesManagerFacade.getInstance().getMessage(tl, captionContext.getText()));
			}
		}// End loop over "Action" nodes
	}


	/**
	 * Generate the WSDL for the resource of the specified type.
	 */
	public String getResourceWSDL(String resourceType, String servletURI, String targetNS)
		throws BaseFaultType {

		// The WSDL is cached per resource type. The installed-type check and the transformation
		// run only on a cache miss.
		String _wsdl = (String)m_wsdlCache.get(resourceType);
		if (_wsdl == null) {
			// Check that the supplied resourceType is a valid one
			// (one of those returned by getInstalledResourceTypeIds()).
			if (!getInstalledResourceTypeIds().contains(resourceType)) {
				String [] args = {"getResourceWSDL", resourceType};
				throw new BaseFaultType("error.invalidresourceid", args, null);
			}

			// Initialize a stream to consume (contain) resource metadata
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// Instantiate a stylesheet for the target resource metadata
				Stylesheet transformer = new Stylesheet();
				transformer.setup(
					new XmlSource("", getClass().getResourceAsStream("/generate-wsdl.xslt"),true));

				// Set the gClass parameter of the stylesheet and transform it
				transformer.setParameter("gClass", resourceType);

				XmlSource source = new XmlSource("", getClass().getResourceAsStream(iManageMetadata), true);
				XsltResult result = new XsltResult("", baos, false);
				transformer.transform(source, result);
			}
			catch(IOException e) {
				CogAdminLogger.getInstance().error("getResourceWSDL", e);
				throw new BaseFaultType("error.exception", e);
			}
			catch(SAXException e) {
				CogAdminLogger.getInstance().error("getResourceWSDL", e);
				throw new BaseFaultType("error.exception", e);
			}
			catch(XsltParseException e) {
				CogAdminLogger.getInstance().error("getResourceWSDL", e);
				throw new BaseFaultType("error.exception", e);
			}

			// Parse the generated WSDL
			try {
				Document doc = DocumentHelper.parseText(baos.toString());
				Element elemWSDL = doc.getRootElement();
				// A WSDL is cached only when a root element was produced; otherwise null is
				// returned and the next call tries again.
				if (elemWSDL != null) {
					_wsdl = elemWSDL.asXML();
					// Cache the WSDL of this resource type
					m_wsdlCache.put(resourceType, _wsdl);
				}
			} catch (DocumentException e) {
				CogAdminLogger.getInstance().error("getResourceWSDL", e);
				throw new BaseFaultType("error.exception", e);
			}
		}

		return _wsdl;
	}

	/**
	 * Removes all the cached metadata and WSDLs from all the applications and reloads them.
	 */
	public static synchronized void clearCache() {
		CacheManager cacheManager = CacheManagerSingleton.getInstance();
		// Each known application loses both caches and is then reloaded. Reloading re-parses the
		// metadata file and recreates the caches empty, so everything is recomputed on next use.
		for (String application : metadataRetrievers.keySet()) {
			cacheManager.removeCache("AdminMetadataCache" + application);
			cacheManager.removeCache("AdminWSDLCache" + application);
			getInstance(application).load();
		}
	}

	/**
	 * Test whether or not the specified string is the name of a service type.
	 *
	 * @param context the context used to determine the application
	 * @param serviceName the name to test
	 * @return
	 *         true iff the service is found in the list of service types.
	 */
	public static boolean isService(IContext context, String serviceName){
		// The lookup is case-sensitive, unlike property filtering.
		ArrayList services = getInstance(context).getServiceTypeIds();
		return services.contains(serviceName);
	}

}
