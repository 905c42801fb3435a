/*
 * Builds, caches and hands out the property and action descriptors of admin resource types,
 * reading them from the metadata that AdminMetadataRetriever supplies per application and locale.
 * Instances are kept per application in a static map and reached through getInstance. Each
 * instance's resourceCache holds descriptor lists keyed by resource type and locale, filled lazily
 * by populatePropsCache and populateActionsCache from XPath queries over the metadata descriptor.
 * Each metadata entry that has a handler becomes a typed descriptor whose class is chosen by
 * reflection from the handler class. The public methods group cloned descriptors by handler name,
 * instantiate each handler class and wrap them in a SchemaPropertiesHandler or
 * GenericActionsHandler composite, while clearCache empties every instance's cache so later
 * requests rebuild from metadata.
 */
package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.Action;
import com.norbevia.admin.resource.v1_0.ActionsHandler;
import com.norbevia.admin.resource.v1_0.BusActionType;
import com.norbevia.admin.resource.v1_0.BusActionsHandler;
import com.norbevia.admin.resource.v1_0.DateTimeMBeanType;
import com.norbevia.admin.resource.v1_0.DurationMBeanType;
import com.norbevia.admin.resource.v1_0.EnumerationMBeanType;
import com.norbevia.admin.resource.v1_0.GenericActionsHandler;
import com.norbevia.admin.resource.v1_0.MBeanActionType;
import com.norbevia.admin.resource.v1_0.MBeanActionsHandler;
import com.norbevia.admin.resource.v1_0.MBeanByRefActionsHandler;
import com.norbevia.admin.resource.v1_0.MBeanPropertiesHandler;
import com.norbevia.admin.resource.v1_0.MBeanType;
import com.norbevia.admin.resource.v1_0.MetadataDescriptorPropertyType;
import com.norbevia.admin.resource.v1_0.PropertiesHandler;
import com.norbevia.admin.resource.v1_0.PropertiesHandlerPropertyType;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.SchemaPropertiesHandler;
import com.norbevia.admin.resource.v1_0.StringMBeanType;
import com.norbevia.admin.resource.v1_0.UnsignedLongMBeanType;
import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceAction;
import com.norbevia.admin.resource.v1_0.intf.IResourceAttribute;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.namespace.QName;

import org.dom4j.Element;

/**
 * Instances are created only through getInstance, and every list in resourceCache comes from one
 * application's metadata.
 */
public class ResourcePropertiesRetriever {
	private static ResourcePropertiesRetriever m_Instance = null;
	private AdminMetadataRetriever m_MetadataRetriverInstance = null;

	/**
	 * Type names as they appear, after any prefix, in a property's type element; mMuwsTypes maps
	 * each to the MBeanType class built for it, and the default entry is used for unknown names.
	 */
	public final static String MUWS_DEFAULT_TYPE = "default";
	public final static String MUWS_UNSIGNEDLONG_TYPE = "unsignedLong";
	public final static String MUWS_DATETIME_TYPE = "dateTime";
	public final static String MUWS_DURATION_TYPE = "duration";
	public final static String MUWS_ENUMERATION_TYPE = "enumeration";
	public final static String MUWS_STRING_TYPE = "string";

	/**
	 * Instances by application name; read and written only inside the class-synchronized
	 * getInstance and clearCache.
	 */
	private static HashMap<String,ResourcePropertiesRetriever> propertyRetrievers = new HashMap<String,ResourcePropertiesRetriever>();

	/**
	 * Raw map from a type's local name to the MBeanType subclass to instantiate, e.g. unsignedLong
	 * to UnsignedLongMBeanType; read by buildTypePropertyArray.
	 */
	private static HashMap mMuwsTypes = new HashMap();
	static {
		mMuwsTypes.put(MUWS_DEFAULT_TYPE,MBeanType.class);
		mMuwsTypes.put(MUWS_UNSIGNEDLONG_TYPE, UnsignedLongMBeanType.class);
		mMuwsTypes.put(MUWS_DURATION_TYPE, DurationMBeanType.class);
		mMuwsTypes.put(MUWS_STRING_TYPE, StringMBeanType.class);
		mMuwsTypes.put(MUWS_ENUMERATION_TYPE, EnumerationMBeanType.class);
		mMuwsTypes.put(MUWS_DATETIME_TYPE, DateTimeMBeanType.class);
	}
	/**
	 * Prefix of property-list cache keys, followed by resource type and locale, e.g.
	 * properties-serveren_US for type server and locale en_US.
	 */
	private static final String PROPERTIES_CACHE = "properties-"; //$NON-NLS-1$
	/**
	 * Opening half of an absolute XPath that selects, under the metadata descriptor root, the
	 * action elements whose capability child starts with some text; it ends inside an open quote,
	 * so a capability and then sbXPathExprSuffix must follow. Elements are matched by local name
	 * and namespace URI, so the prefixes used in the metadata do not matter.
	 */
	private static final StringBuffer sbXPathExpPrefix = new StringBuffer("/*[local-name()='").append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_METADATADESC.getNamespaceURI()).append("']").append("/*[local-name()='").append(AdminConfigProperties.COG_ACTION.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_ACTION.getNamespaceURI()).append("' ")
	.append("and ./*[local-name()='").append(AdminConfigProperties.COG_CAPABILITY.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_CAPABILITY.getNamespaceURI()).append("' and starts-with(.,'");
	/**
	 * Closes the quote, the starts-with call, the capability predicate and the action predicate
	 * opened by sbXPathExpPrefix.
	 */
	private static final StringBuffer sbXPathExprSuffix = new StringBuffer("')]]");
	/**
	 * Selects the handler-name element inside each property handler of the metadata descriptor;
	 * getHandlersList(Locale, String) reads their text.
	 */
	private static final String sbXPathHandlersExpr = new StringBuffer("/*[local-name()='").append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_METADATADESC.getNamespaceURI()).append("']").append("/*[local-name()='").append(AdminConfigProperties.COG_PROPERTY.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_PROPERTY.getNamespaceURI()).append("']").append("/*[local-name()='").append(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_PROPERTY_HANDLER.getNamespaceURI()).append("']").append("/*[local-name()='").append(AdminConfigProperties.COG_PROPERTY_HANDLER_NAME.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_PROPERTY_HANDLER_NAME.getNamespaceURI()).append("']").toString();
	/**
	 * Selects every property element directly under the metadata descriptor root;
	 * buildTypePropertyArray turns each into a descriptor.
	 */
	private static final String sbxPathPropertyType = new StringBuffer("/*[local-name()='").append(AdminConfigProperties.COG_METADATADESC.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_METADATADESC.getNamespaceURI()).append("']")
	.append("/*[local-name()='").append(AdminConfigProperties.COG_PROPERTY.getLocalPart()).append("' and namespace-uri()='").append(AdminConfigProperties.COG_PROPERTY.getNamespaceURI()).append("']").toString();

	/**
	 * Holds both property lists (keys built from PROPERTIES_CACHE) and action lists (keys starting
	 * with a capability identifier and a dash); individual gets and puts go through the
	 * synchronized wrapper, and clearCache empties it.
	 */
	private Map resourceCache = Collections.synchronizedMap(new HashMap(22));

	/**
	 * Private so instances come only from getInstance, which also sets the metadata retriever.
	 */
	private ResourcePropertiesRetriever() {}

	/**
	 * Synchronized on the class so lookup and registration in propertyRetrievers happen as one
	 * step. The lookup key is the name ResourceLookupManager returns for the argument, while a new
	 * instance is stored under the argument itself and bound to the AdminMetadataRetriever for
	 * that application.
	 */
	public static synchronized ResourcePropertiesRetriever getInstance(String application) throws CacheException {
		ResourcePropertiesRetriever instance = propertyRetrievers.get(ResourceLookupManager.getInstance().getApplication(application));
		if (null == instance) {
			instance = new ResourcePropertiesRetriever();
			instance.m_MetadataRetriverInstance = AdminMetadataRetriever.getInstance(application);
			propertyRetrievers.put(application,instance);
		}

		return instance;
	}

	/**
	 * Resolves the application from the context and delegates to the String overload, which
	 * applies its own lookup to that name.
	 */
	public static ResourcePropertiesRetriever getInstance(IContext context) throws CacheException {
		return getInstance(ResourceLookupManager.getInstance().getApplication(context));
	}

	/**
	 * Returns the cached list itself, not a copy; callers in this class pass it through
	 * filterProps, which clones the entries they hand out. On a miss the list is built and stored
	 * by populatePropsCache.
	 */
	private ArrayList getALLiResourceProperties(String resourceType, Locale tl) {
		String cacheKey = new StringBuffer(PROPERTIES_CACHE).append(resourceType).append(tl).toString();
		ArrayList propArray = (ArrayList)resourceCache.get(cacheKey);
		if(null == propArray) {
			propArray = populatePropsCache(cacheKey, resourceType, tl);
		}
		return propArray;
	}

	private ArrayList getALLiActionsProperties(String resourceType, String sCapability, Locale tl) throws CacheException {

		if( sCapability == null )
		{
			// When no capability is specified (default) - use the /resource stub
			sCapability = "http://norbevia.com/admin/supportedactions/" + "resource" + "/";
		}

		String sIdentifier = null;
		// Get the short name for the action capability
		int foundIdx = sCapability.indexOf("http://norbevia.com/admin/supportedactions/");
		if( foundIdx != -1 )
		{
			int startIdx = foundIdx + "http://norbevia.com/admin/supportedactions/".length();
			int endIdx = sCapability.indexOf( "/", startIdx );
			if( endIdx != -1 )
			{
				sIdentifier = sCapability.substring( startIdx, endIdx );
			}
		}

		// Retrieve from the cache
		ArrayList actnArray = null;
		if( sIdentifier != null )
		{
			// Key is identifier, dash, resource type and locale, e.g. bus-serveren_US, so each
			// capability segment has its own action list per type and locale.
			String sCacheKey = new StringBuffer(sIdentifier).append('-').append(resourceType).append(tl).toString();
			actnArray = (ArrayList) resourceCache.get(sCacheKey);
			if(null == actnArray) 
			{
				actnArray = populateActionsCache(sCacheKey, resourceType, sCapability, tl);
			}
		}
		return actnArray;
	}

	/**
	 * This method allows direct retrieval of a property from the cache,
	 * without having to 
	 * 1. get the cached collection for that resource, and 
	 * 2. search 
	 * in the inner loop for the property of interest for the input resource type...
	 * 
	 * The entire resource's property collection is still cached 'just-in-time'.
	 */
	private Object getSingleProperty(String resourceType, String propName, Locale tl) throws CacheException {
		//If cache doesn't contain properties for resourceType tl, and propName,
		//	populate cache for resourceType and tl, and subsequently filter for propName
		//OK return filtered property (a clone)
		try 
		{
			// Check at first level in the cache for the resourceType and tl...
			String cacheKey = new StringBuffer(PROPERTIES_CACHE).append(resourceType).append(tl).toString();
			ArrayList propArray = (ArrayList)resourceCache.get(cacheKey);
			if(null == propArray) 
			{
				// Not cached? ...go fetch from metadata...
				propArray = populatePropsCache(cacheKey, resourceType, tl);
			}

			// Get the short version of the property name (local part without any prefix)
			QName qName = QName.valueOf(propName);
			String propShortName = qName.getLocalPart();
			// A QName string such as {ns}cfg:logLevel has the local part cfg:logLevel; the
			// substring drops everything up to the last colon, leaving logLevel. With no colon
			// lastIndexOf is -1, so the whole local part is kept.
			propShortName = propShortName.substring(propShortName.lastIndexOf(":")+1, propShortName.length());

			// Search for propName in the property array for the resourceType.
			Iterator iter = propArray.iterator();
			while (iter.hasNext()) 
			{
				IResourceProperty thisProp = (IResourceProperty)iter.next();
				// Matching ignores case and reads getID as a String; the first match wins and a
				// clone is returned instead of the cached entry.
				if (propShortName.equalsIgnoreCase((String)thisProp.getID())) {
					return thisProp.clone();
				}
			}
			// Null tells getSinglePropertyHandler that the property does not belong to this
			// resource type.
			return null;
		}
		catch (Throwable e) {
			// Every throwable, checked or not, leaves unchanged through rethrow, so CacheException
			// and runtime failures reach the caller as raised.
			throw rethrow(e);
		}
	}

	private ArrayList getALLiResourceProperties(String resourceType,
			ArrayList propList, Locale tl) throws Exception {
		// Full cached list for the type and locale, narrowed to the names in propList (all entries
		// when propList is null) and cloned.
		ArrayList resultList = getALLiResourceProperties(resourceType, tl);
		return filterProps(resultList, propList);
	}

	private ArrayList getALLiActionsProperties(String resourceType, ArrayList actionList, String sCapability, Locale tl) throws Exception {
		// Same as the property variant but for actions; a null list from an unrecognised
		// capability passes through filterProps as null.
		ArrayList actionsList = getALLiActionsProperties(resourceType, sCapability, tl);
		return filterProps(actionsList, actionList);
	}

	/**
	 * Synchronized on the instance, so builds run one at a time; because callers check the cache
	 * before entering, a caller that missed together with another still builds and stores its own
	 * list, replacing the earlier one.
	 */
	private synchronized ArrayList populatePropsCache(String cacheKey, String resourceType,Locale tl) {

		// Read-only copy of the metadata DOM
		Element resourceElem = m_MetadataRetriverInstance.getAllMetadataPropertiesRO(resourceType, tl);

		ArrayList propArray = buildTypePropertyArray(resourceElem, resourceType, tl);
		resourceCache.put(cacheKey, propArray);

		return propArray;
	}

	/**
	 * Builds the action list for the capability from the read-only metadata and stores it under
	 * the capability key; synchronized like populatePropsCache.
	 */
	private synchronized ArrayList populateActionsCache(String sCacheKey, String resourceType, String sCapability, Locale tl)
	{
		Element resourceElem = m_MetadataRetriverInstance.getAllMetadataPropertiesRO(resourceType, tl);
		ArrayList propArray = buildTypeActionArray(resourceElem, sCapability);
		resourceCache.put(sCacheKey, propArray);

		return propArray;
	}

	/**
	 * Case-insensitive membership test, e.g. LogLevel matches loglevel; every entry of propList
	 * must be a String or the cast throws ClassCastException.
	 */
	private boolean propertyListed(String aProp, ArrayList propList) {

		Iterator iter = propList.iterator();
		while( iter.hasNext() ) {
			String listedProp = (String)iter.next();
			if( listedProp.compareToIgnoreCase(aProp) == 0 )
				return true;
		}

		return false;
	}

	/**
	 * Returns clones of the type's PropertyType entries whose property source is CM in any case,
	 * plus entries of other non-MBean classes, narrowed to propList when it is not null.
	 */
	public ArrayList getiResourceCMProperties( String resourceType, ArrayList propList, Locale tl )
	{
		return getCMorGenericProperties(resourceType, propList, "CM", tl);
	}

	private ArrayList getCMorGenericProperties(String resourceType,
			ArrayList propList, String propSource, Locale tl)
	{
		ArrayList resultList = getALLiResourceProperties(resourceType, tl);
		ArrayList destArray = new ArrayList(resultList.size());

		Iterator iter = resultList.iterator();
		while (iter.hasNext()) 
		{
			Object property = iter.next();
			//Check the instanceof at first - in case of Mbean..
			if (property instanceof MBeanType)
			{
				// MBean properties are left out
			}
			else if (property instanceof PropertyType)
			{
				PropertyType thisProp = (PropertyType)property;
				// Only PropertyType entries are filtered by source; getPropSource must not return
				// null or compareToIgnoreCase throws.
				boolean blFound = (thisProp.getPropSource().compareToIgnoreCase(propSource) == 0);
				if ( blFound )
				{
					destArray.add( thisProp );
				}
			}
			else
			{
				// Entries that are neither MBeanType nor PropertyType are kept without a source
				// check.
				destArray.add( property );
			}
		}

		return filterProps(destArray, propList);
	}

	/**
	 * Null input gives null; a null filter list clones every entry; otherwise only entries whose
	 * String ID is listed are cloned, in input order. Cloning keeps the cached instances out of
	 * callers' hands.
	 */
	private ArrayList filterProps(ArrayList inList, ArrayList iResourcePropertyList) {

		ArrayList outList = null;
		if( inList != null ) {
			if( iResourcePropertyList == null ) {
				outList = cloneIResourceAttributeArray(inList);
			}
			else {
				outList = new ArrayList( inList.size() );
				Iterator iter = inList.iterator();
				while( iter.hasNext() ) 
				{
					IResourceAttribute thisProp = (IResourceAttribute)iter.next();
					if( propertyListed((String)thisProp.getID(), iResourcePropertyList) ) 
					{
						outList.add( thisProp.clone() );
					}
				}
			}
		}

		return outList;
	}

	/**
	 * Picks the entries served by one handler class, comparing handler names ignoring case, and
	 * clones each one kept; getPropertiesHandler and getActionsHandler call it once per distinct
	 * handler name.
	 */
	private ArrayList filterPropsByHandler(ArrayList inList, String handlerName) throws Exception {

		ArrayList outList = null;
		if( inList != null ) {
			if( handlerName == null ) {
				outList = cloneIResourceAttributeArray(inList);
			}
			else {
				outList = new ArrayList( inList.size() );
				Iterator iter = inList.iterator();
				while( iter.hasNext() ) 
				{
					IResourceAttribute thisProp = (IResourceAttribute)iter.next();
					if( thisProp.getHandlerName().equalsIgnoreCase(handlerName) ) {
						outList.add( thisProp.clone() );
					}
				}
			}
		}

		return outList;
	}

	/**
	 * Creates the descriptor for a non-MBean property: the handler class must carry a
	 * PropertiesHandlerPropertyType annotation naming the PropertyType subclass to instantiate. A
	 * missing class or annotation raises an exception here that is logged, and the property is
	 * left out of resList.
	 */
	private void buildPropertyType(Element element, String handlerName, ArrayList resList,
			String resourceType, String value, Locale tl) 
	{
		try {
			Class<?> clazz = Class.forName(handlerName);
			Class<PropertyType> propertyTypeClass = clazz.getAnnotation(PropertiesHandlerPropertyType.class).clazz();
			PropertyType newProperty = (PropertyType) ReflectionUtils.newInstance(propertyTypeClass);
			newProperty.setID(element);
			newProperty.setHandlerName(handlerName);
			newProperty.setValue(value);
			if (newProperty instanceof MetadataDescriptorPropertyType) {
				// For the metadatadescriptor property, when the type is XML, we
				// should not get the cached root from the property. Instead we
				// should set the property with the AdminMetadataRetriever singleton instance.
				Element typeElem = element.element(AdminConfigProperties.COG_TYPE.getLocalPart());
				// Only a type child whose text is XML, in any case, replaces the value; otherwise
				// the value taken from the handler element stays.
				if (null != typeElem && typeElem.getText().compareToIgnoreCase("XML") == 0)
				{
					// getAllMetadataProperties, not the read-only variant used elsewhere in this
					// class, supplies the element tree stored as the value.
					Element metadataElem = m_MetadataRetriverInstance.getAllMetadataProperties(resourceType, tl);
					newProperty.setValue(metadataElem); // The full element tree.....
				}
			}
			resList.add(newProperty);
		} catch (Exception e) {
			CogAdminLogger.getInstance().error("buildPropertyType", e);
		}		
	}

	/**
	 * Strips, in place, the handler child from each property element and the handler, request and
	 * access children from each action element directly under mddElement. Element lookup returns
	 * the first matching child, so at most one child of each name is removed per element.
	 */
	void purgeMDD(Element mddElement) {

		Element toBeRemoved = null;
		Iterator iter = mddElement.elementIterator(AdminConfigProperties.COG_PROPERTY.getLocalPart());
		while (iter.hasNext()) {
			Element someElem = (Element) iter.next();
			toBeRemoved = someElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());
			if (null != toBeRemoved) {
				someElem.remove(toBeRemoved);
			}
		}
		Iterator iter1 = mddElement.elementIterator(AdminConfigProperties.COG_ACTION.getLocalPart());
		while (iter1.hasNext()) {
			Element someElem = (Element) iter1.next();
			toBeRemoved = someElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());
			if (null != toBeRemoved) {
				someElem.remove(toBeRemoved);
			}
			toBeRemoved = someElem.element(AdminConfigProperties.COG_ACTION_REQUEST.getLocalPart());
			if (null != toBeRemoved) {
				someElem.remove(toBeRemoved);
			}
			toBeRemoved = someElem.element(AdminConfigProperties.COG_ACTION_ACCESS.getLocalPart());
			if (null != toBeRemoved) {
				someElem.remove(toBeRemoved);
			}
		}
	}


	// Construct an action type, given an element describing the action, and access to the
	// action handler class
	private void buildActionType(Element element, String sHandlerClassName, ArrayList resList) {

		IResourceAction action = null;
		try
		{
			// A handler class that cannot be loaded throws here; the catch logs it and no action
			// is added.
			Class clazz = Class.forName(sHandlerClassName);

			// The more specific handler bases are tested before ActionsHandler, so a handler
			// assignable to several takes the first matching branch; both MBean handler kinds
			// produce MBeanActionType.
			if (BusActionsHandler.class.isAssignableFrom (clazz))    // If a subclass of BusActionsHandler
			{
				// create BusAction or subclass if appropriate
				action = new BusActionType(element);
			}
			else if (MBeanActionsHandler.class.isAssignableFrom (clazz))      // else if a subclass of MBeanActionsHandler
			{
				// create MBeanAction or subclass if appropriate
				action = new MBeanActionType(element);
			}
			else if (MBeanByRefActionsHandler.class.isAssignableFrom (clazz))  // else if a subclass of MBeanByRefActionsHandler
			{
				// create MBeanAction or subclass if appropriate
				action = new MBeanActionType(element);
			}
			else if (ActionsHandler.class.isAssignableFrom (clazz))  // else if a subclass of ActionsHandler
			{
				// create Action or subclass if appropriate
				action = new Action(element);
			}
			else
			{
				// not handled - not a supported action handler - log error
				CogAdminLogger.getInstance().error("Skipping unsupported action handler : " + sHandlerClassName);
				return;
			}

			// set ID and handler name for the action and include in result list
			action.setID(getName(element));
			action.setHandlerName(sHandlerClassName);
			resList.add(action);
		}
		catch(Exception exc)
		{
			CogAdminLogger.getInstance().error("buildTypePropertyArray", exc);
		}
	}

	/**
	 * Text of the element's name child; an element without one makes element() return null and
	 * getText throw NullPointerException.
	 */
	public static String getName(Element aElement) {
		Element nameElem = aElement.element(AdminConfigProperties.COG_NAME.getLocalPart());
		return nameElem.getText();
	}

	/**
	 * Copies MBean settings from the property's handler element: object name and value attribute
	 * when present, then one display-to-JMX mapping per attribute-map child, read from that
	 * child's two attributes. The caller calls this only when the handler element exists.
	 */
	private void addMBeansProps(Element aElement, MBeanType mbeanObj)
	{
		Element mBeanElem = aElement.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());
		if (null != mBeanElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_OBJ_NAME.getLocalPart())) 
		{
			mbeanObj.setMBeanObjectName(mBeanElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_OBJ_NAME.getLocalPart()).getText());
		}
		if (null != mBeanElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_VALUE.getLocalPart())) 
		{
			mbeanObj.setMBeanValueAttrName(mBeanElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_VALUE.getLocalPart()).getText());
		}

		Iterator attrMapList = mBeanElem.elementIterator(AdminConfigProperties.MBEAN_ATTR_MAP.getLocalPart());
		while(attrMapList.hasNext())
		{
			Element attributeElem = (Element)attrMapList.next();
			mbeanObj.setAttributeMap(attributeElem.attributeValue(AdminConfigProperties.MBEAN_ATTR_MAP_DISP.getLocalPart()),
					attributeElem.attributeValue(AdminConfigProperties.MBEAN_ATTR_MAP_JMX.getLocalPart()));
		}
	}


	/**
	 * Turns each property element of the metadata into a descriptor. Properties without a handler
	 * are skipped, and an exception while building one property is logged and loses only that
	 * property, so the result may hold fewer entries than the metadata.
	 */
	private ArrayList buildTypePropertyArray(Element aElem, String resourceType, Locale tl) {

		List list = aElem.selectNodes(sbxPathPropertyType);
		ArrayList resultList = new ArrayList(list.size());

		Iterator iter = list.iterator();
		while( iter.hasNext() ) 
		{
			Element property = (Element)iter.next();
			Element typeElem = property.element(AdminConfigProperties.TYPE);
			Element handler = property.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());

			// Don't bother if properties has no handler i.e. not read/write capabilities...
			if( null != handler ) 
			{
				try {
					String handlerName = handler.element(AdminConfigProperties.COG_PROPERTY_HANDLER_NAME.getLocalPart()).getText();

					// Dealing with a MBeans Property Type?
					boolean isMBeansHandler = null != typeElem && 
					MBeanPropertiesHandler.class.isAssignableFrom(Class.forName(handlerName));
					if(isMBeansHandler && null != typeElem)
					{                    
						String aNsType = typeElem.getText();
						// The type text may carry a prefix: muws:unsignedLong gives unsignedLong
						// and an UnsignedLongMBeanType, while xs:int finds no entry and falls back
						// to MBeanType.
						String aType = aNsType.substring(aNsType.lastIndexOf(":")+1);
						Class mbeanTypeClass = (Class)mMuwsTypes.get(aType);
						//If type does not match any of the muws datatypes, use MBeanType Class as default class
						if( null == mbeanTypeClass )
						{
							mbeanTypeClass = (Class)mMuwsTypes.get(MUWS_DEFAULT_TYPE);
						}
						MBeanType mBeanType =  (MBeanType)ReflectionUtils.newInstance( mbeanTypeClass );
						mBeanType.setID(property);
						mBeanType.setHandlerName(handlerName);


						addMBeansProps(property,mBeanType);
						// Add units if present
						Element units = property.element(AdminConfigProperties.UNITS);
						if (units != null){
							mBeanType.setUnits(units.getText());
						}

						// Hold valid mbeans instance in cache
						resultList.add( mBeanType );
					}
					else
					{
						// For other handlers the optional value child becomes the property value;
						// without it the value is null.
						Element eValue = handler.element(AdminConfigProperties.COG_PROPERTY_HANDLER_VALUE.getLocalPart());
						String value = null;
						if(null != eValue)
						{
							value = eValue.getText();
						}
						buildPropertyType(property, handlerName, resultList, resourceType, value, tl);
					}
				} catch(Exception e) {
					CogAdminLogger.getInstance().error("buildTypePropertyArray", e);
				}
			}
		}

		return resultList;
	}

	// Returns an array of action objects given the metadata element and capability signature
	private ArrayList buildTypeActionArray(Element aElem, String sCapability)
	{
		// Starts with room for one entry; stays empty when the capability lacks the prefix or the
		// slash after it.
		ArrayList resultList = new ArrayList(1);

		int foundIdx = sCapability.indexOf("http://norbevia.com/admin/supportedactions/");
		if( foundIdx != -1 )
		{
			// The closing slash is searched from the prefix length, which is where the identifier
			// segment begins when the capability starts with the prefix.
			int endIdx = sCapability.indexOf( "/", "http://norbevia.com/admin/supportedactions/".length() );
			if( endIdx != -1 )
			{
				// Keeps the capability up to and including that slash, e.g. the prefix followed by
				// bus/start becomes the prefix followed by bus/, so every action whose capability
				// begins with that segment is selected.
				String sBaseCapability = sCapability.substring( 0, endIdx+1 );
				StringBuffer sbXPathExp = new StringBuffer();
				sbXPathExp.append(sbXPathExpPrefix).append(sBaseCapability).append(sbXPathExprSuffix);

				List list = aElem.selectNodes( sbXPathExp.toString() );

				Iterator iter = list.iterator();
				while( iter.hasNext() ) 
				{
					Element action = (Element)iter.next();
					Element handler = action.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());

					// Actions without a handler element are ignored, as properties are.
					if( null != handler ) 
					{
						String sHandlerClassName = handler.element(AdminConfigProperties.COG_PROPERTY_HANDLER_NAME.getLocalPart()).getText();
						buildActionType(action, sHandlerClassName, resultList);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * Returns an empty composite when context is null. Otherwise it reads the locale from the
	 * PRODUCT_LOCALE context property, takes cloned properties narrowed to propList, instantiates
	 * each distinct handler class as a PropertiesHandler and gives it only the properties that
	 * name it. Any failure is logged and wrapped in BaseFaultType.
	 */
	public IPropertiesHandler getPropertiesHandler( IContext context, String resourceType, ArrayList propList)
	throws com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType {

		final SchemaPropertiesHandler sph = new SchemaPropertiesHandler();
		if( null == context )
			return sph;

		Locale tLocale = MessagesManagerFacade.createLocale( (String) context.getProperty( "PRODUCT_LOCALE" ) );
		final Class propHandlerClas = PropertiesHandler.class ;

		try 
		{
			ArrayList resList = getALLiResourceProperties( resourceType, propList, tLocale );
			ArrayList handlers = getHandlersList( resList );
			Iterator iter = handlers.iterator();
			while( iter.hasNext() ) {
				String handlerName = (String)iter.next();
				// Each call creates fresh handler instances; ReflectionUtils is given
				// PropertiesHandler as the expected base class.
				PropertiesHandler handler = (PropertiesHandler) ReflectionUtils.newInstance( handlerName, propHandlerClas );
				ArrayList filteredList = filterPropsByHandler( resList, handlerName );
				handler.setPropertyList( filteredList );
				sph.addHandler( handler );
			}

			return sph;
		} catch(Exception e) {
			CogAdminLogger.getInstance().error("getPropertiesHandler", e);
			throw new BaseFaultType(e);
		}
	}

	/**
	 * This method allows direct retrieval of a property from the cache.
	 * 
	 * The entire resource's property collection is still cached 'just-in-time'.
	 */
	public IPropertiesHandler getSinglePropertyHandler( IContext context, String resourceType, String propName) throws BaseFaultType {

		// Like getPropertiesHandler but for one property: the composite holds one handler instance
		// whose list has one element, the clone; a null context again gives an empty composite.
		final SchemaPropertiesHandler sph = new SchemaPropertiesHandler();
		if( null == context )
			return sph;

		Locale tLocale = MessagesManagerFacade.createLocale( (String) context.getProperty( "PRODUCT_LOCALE" ) );
		final Class propHandlerClas = PropertiesHandler.class ;

		try 
		{
			IResourceProperty retProp = (IResourceProperty)getSingleProperty( resourceType, propName, tLocale );
			// An unknown name is logged and reported as InvalidResourcePropertyQNameFaultType
			// carrying the property name.
			if( retProp == null ) {
				// The property is not related to the resource type
				CogAdminLogger.getInstance().error("Invalid property '" + propName + "' for resource type '" + resourceType + "'");
				String[] args = { propName };
				throw new InvalidResourcePropertyQNameFaultType(args);
			}

			PropertiesHandler handler = (PropertiesHandler) ReflectionUtils.newInstance( retProp.getHandlerName(), propHandlerClas );
			ArrayList retList = new ArrayList( 1 );
			retList.add( retProp );
			handler.setPropertyList( retList );
			sph.addHandler( handler );

			return sph;
		} catch(InvalidResourcePropertyQNameFaultType e) {
			throw e;
		} catch(Exception e) {
			throw new BaseFaultType(e);
		}
	}

	/**
	 * This method allows direct retrieval of a single property from the cache.
	 */
	public IResourceProperty getSingleProperty( IContext context, String resourceType, String propName) throws BaseFaultType {

		// An unknown name throws the fault from getSinglePropertyHandler; otherwise the first
		// entry of the composite's property list is returned, or null when that list is null or
		// empty.
		IPropertiesHandler handler = getSinglePropertyHandler( context, resourceType, propName );
		ArrayList propList = handler.getPropertyList();
		if( propList != null && propList.size() > 0 )
			return (IResourceProperty)propList.get(0);

		return null;
	}


	/**
	 * Lists distinct handler class names straight from the metadata for the context's locale;
	 * context must not be null, since its property is read without a check.
	 */
	protected ArrayList getHandlersList( IContext context, String resourceType ) {

		return getHandlersList(MessagesManagerFacade.createLocale((String) context.getProperty( "PRODUCT_LOCALE" )), resourceType );
	}

	/**
	 * Reads handler names with sbXPathHandlersExpr and keeps the first occurrence of each in
	 * document order.
	 */
	private ArrayList getHandlersList(Locale tl, String resourceType) {

		Element metadataElem = m_MetadataRetriverInstance.getAllMetadataPropertiesRO(resourceType, tl);
		List handlerList = metadataElem.selectNodes(sbXPathHandlersExpr);
		ArrayList retObj = new ArrayList(handlerList.size());

		// Remove any duplicate handlers, in case several properties
		// reference the same handler
		Iterator iter = handlerList.iterator();
		while( iter.hasNext() ) {
			String handler = ((Element)iter.next()).getText();
			if( !retObj.contains(handler) )
				retObj.add( handler );
		}

		return retObj;
	}

	/**
	 * Distinct handler names of the given descriptors in first-seen order; contains uses equals,
	 * so names differing only in case count as different.
	 */
	private ArrayList getHandlersList( ArrayList propList ) {

		ArrayList retObj = new ArrayList( propList.size() );
		Iterator iter = propList.iterator();
		while( iter.hasNext() ) {
			IResourceAttribute attribute = (IResourceAttribute)iter.next();
			String handlerName = attribute.getHandlerName();
			if( !retObj.contains( handlerName ) )
				retObj.add( handlerName );
		}

		return retObj;
	}


	/**
	 * Action counterpart of getPropertiesHandler: a null context gives an empty
	 * GenericActionsHandler, and otherwise each distinct handler is instantiated as an
	 * ActionsHandler and given its cloned actions. An unrecognised capability makes the action
	 * list null, so getHandlersList throws and the failure surfaces as BaseFaultType.
	 */
	public IActionsHandler getActionsHandler( IContext context, String resourceType, ArrayList actionList, String sCapability ) throws BaseFaultType {

		GenericActionsHandler handler = new GenericActionsHandler();
		if( null == context )
			return handler;

		Locale tLocale = MessagesManagerFacade.createLocale( (String) context.getProperty( "PRODUCT_LOCALE" ) );
		final Class actionsHandlerClas = ActionsHandler.class ;

		try {
			ArrayList resList = getALLiActionsProperties( resourceType, actionList, sCapability, tLocale );
			ArrayList handlers = getHandlersList( resList );

			Iterator iter = handlers.iterator();
			while( iter.hasNext() ) {
				String handlerName = (String)iter.next();
				ActionsHandler actionsHandler = (ActionsHandler)ReflectionUtils.newInstance( handlerName, actionsHandlerClas );
				ArrayList filteredList = filterPropsByHandler( resList, handlerName );
				actionsHandler.setActionList( filteredList );
				handler.addHandler( actionsHandler );
			}

			return handler;
		} catch(Exception e) {
			CogAdminLogger.getInstance().error("getActionsHandler", e);
			throw new BaseFaultType(e);
		}
	}

	/**
	 * Clones each entry into a new list of the same size; null in gives null out.
	 */
	private ArrayList cloneIResourceAttributeArray(ArrayList sourceArray )
	{
		if( sourceArray != null ) {
			ArrayList destArray = new ArrayList(sourceArray.size());
			Iterator iter = sourceArray.iterator();  
			while( iter.hasNext() )
				destArray.add( ((IResourceAttribute)iter.next()).clone() );
			return destArray;
		} 

		return null;
	}

	/**
	 * Synchronized on the class like getInstance; empties each registered instance's cache but
	 * keeps the instances, so later requests rebuild their lists from metadata.
	 */
	public static synchronized void clearCache()
	{
		for (String application : propertyRetrievers.keySet())
		{
			// getInstance reenters the class lock already held here.
			getInstance(application).resourceCache.clear();
		}
	}

	// Rethrows any throwable unchanged without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is unchecked through
		// erasure, so a checked throwable passes without being declared; the RuntimeException
		// return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
