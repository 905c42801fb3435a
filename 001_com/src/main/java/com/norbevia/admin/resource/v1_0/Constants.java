/*
 * Holds the string keys and values shared by the CM resource classes: resource type names, search
 * paths, CM property names, keys for IContext properties, participant and interactive activity
 * field names, and MBean name templates. It has no abstract methods, so CMResourceLookup extends
 * it to use the protected property suffixes by their simple names. A static block builds the
 * shared property-name lists once, when the class is first initialized.
 */
package com.norbevia.admin.resource.v1_0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides common constants for CM resources.
 * Includes the string patterns of the resource MBean names.
 */
public abstract class Constants {

    /**
     * Ends with a slash, so text added after it needs no separator.
     */
    public final static String SUPPORTED_ACTIONS_URI = "http://norbevia.com/admin/supportedactions/";
	
	/**
	 * Each namespace URI is paired with the prefix on the next line; the xml pair is the namespace
	 * that the XML standard reserves for the xml prefix.
	 */
	protected static final String RESOURCE_PROP_NS_URI = "http://developer.norbevia.com/admin/properties";
	protected static final String RESOURCE_PROP_NS_PREFIX = "resource-prop";
	protected static final String XML_NAMESPACE_URI = "http://www.w3.org/XML/1998/namespace";
	protected static final String XML_NAMESPACE_PREFIX = "xml";
	
	public static final String COGADMIN_REQUEST_RESOURCEID = "ResourceIdentifier";

	/**
	 * These are added after a lookup's getName() to form configuration keys, such as
	 * "CMResourceLookup.types" and "CMResourceLookup.className.<type>".
	 */
	protected static final String PROPERTY_SUFFIX_CLASSNAME = ".className";
    protected static final String PROPERTY_SUFFIX_PATTERN = ".pattern";
    protected static final String PROPERTY_SUFFIX_RESOURCETYPE = ".types";
   
	// resource types
    public static final String DEFAULT_APPLICATION = "cm";
	/**
	 * The root type: CMResourceID.init maps the CM object type "configuration" to it, and
	 * CMResourceLookup.getRoot builds "cm:system" from it.
	 */
	public static final String RESOURCE_TYPE_SYSTEM = "system"; 
	public static final String RESOURCE_TYPE_SERVER = "server"; // virtual	
	/**
	 * CMResourceID.setStoreId does not split a serverGroup id on "/" into a referring id, so the
	 * whole text stays the store id; CM_PROPERTIES_SERVERGROUP has the same text.
	 */
	public static final String RESOURCE_TYPE_SERVERGROUP = "serverGroup"; // virtual
	public static final String RESOURCE_TYPE_DATASOURCE = "dataSource";
	public static final String RESOURCE_TYPE_ROLAPCUBE = "rolapCube"; // virtual
	public static final String RESOURCE_TYPE_ROLAPVIRTUALCUBE = "rolapVirtualCube"; // virtual
	/**
	 * The four types marked virtual above, in a raw fixed-size list from Arrays.asList: set works,
	 * but add and remove throw UnsupportedOperationException.
	 */
	public static final List RESOURCE_TYPES_VIRTUAL = Arrays.asList(RESOURCE_TYPE_SERVER, RESOURCE_TYPE_SERVERGROUP, RESOURCE_TYPE_ROLAPCUBE,
			                                                        RESOURCE_TYPE_ROLAPVIRTUALCUBE);
		
	public static final String RESOURCE_TYPE_DISPATCHER	= "dispatcher";
	public static final String RESOURCE_TYPE_QUERYSERVICE = "queryService";
	
	/**
	 * The dispatcher and configuration paths keep only objects with shown='true'; the queryService
	 * path has no such condition.
	 */
	public static final String CM_REQUEST_SEARCHPATH_DISPATCHER = "/configuration//dispatcher[@shown='true']";
	public static final String CM_REQUEST_SEARCHPATH_QUERYSERVICE = "/configuration//queryService";
	public static final String CM_REQUEST_SEARCHPATH_CONFIGURATION = "/configuration[@shown='true']";
	
	/**
	 * A CM object of this type is treated as the system resource when a resource id is parsed.
	 */
	public final static String CM_OBJECT_TYPE_CONFIGURATION = "configuration";
	
	// CM property names
	public static final String CM_PROPERTIES_DEFAULTNAME = "defaultName";
	/**
	 * Same text as CONTEXT_CM_STOREID and CONTEXT_STOREID; CompoundCMPropertiesHandler reads this
	 * parameter from the CM object in the context.
	 */
	public static final String CM_PROPERTIES_STOREID = "storeID";       
	public static final String CM_PROPERTIES_TENANTID = "tenantID";
	public static final String CM_PROPERTIES_DEFAULTSCREENTIP = "defaultScreenTip";
	public static final String CM_PROPERTIES_SERVERGROUP = "serverGroup";
	public static final String CM_PROPERTIES_OBJECTCLASS = "objectClass";
	public static final String CM_PROPERTIES_DISPATCHERPATH = "dispatcherPath";
	public static final String CM_PROPERTIES_PARENT = "parent";
	public static final String CM_PROPERTIES_HIDDEN = "hidden";

	// Consolidated and Operational Status MBean properties
	public static final String MBEAN_PROPERTIES_HEALTH                  = "Health";
	/**
	 * Same texts as PARTICIPANT_ELEMENT_STATUS and PARTICIPANT_ELEMENT_HEALTHINDICATOR.
	 */
	public static final String MBEAN_PROPERTIES_OPERATIONALSTATUS       = "OperationalStatus";
	public static final String MBEAN_PROPERTIES_INTERACTIVEACTIVITIES   = "InteractiveActivities";
	
    //participant component
    public static final String PARTICIPANT_ROLE_PREFIX                  = "cogadmin:role";
    /**
     * Field names of a participant; the lists in the static block below are built from them.
     */
    public static final String PARTICIPANT_ELEMENT_CAPTION              = "Caption";
    public static final String PARTICIPANT_ELEMENT_STOREID              = "StoreID";
    public static final String PARTICIPANT_ELEMENT_TENANTID             = "TenantID";
    public static final String PARTICIPANT_ELEMENT_OBJECTCLASS          = "ObjectClass";
    public static final String PARTICIPANT_ELEMENT_STATUS               = "OperationalStatus";
    public static final String PARTICIPANT_ELEMENT_HEALTHINDICATOR      = "Health";
    public static final String PARTICIPANT_ELEMENT_ICON                 = "Icon";
    public static final String PARTICIPANT_ELEMENT_ICONTOOLTIP          = "IconTooltip";
    public static final String PARTICIPANT_ELEMENT_HASCHILDREN          = "HasChildren";
    public static final String PARTICIPANT_ELEMENT_ANCESTORS            = "Ancestors";
    public static final String PARTICIPANT_ELEMENT_HIDDEN               = "Hidden";
    
    /**
     * These are set only in the static block below, so they are non-null once the class is
     * initialized.
     */
    public static ArrayList<String> QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST = null;
    public static ArrayList<String> QRBT_RESPONSE_PROP_HEALTH_LIST = null;
    public static ArrayList<String> QRBT_RESPONSE_PROP_LIST = null;
    public static ArrayList<String> CONTEXT_PROP_LIST = null;
    static {
    	// the properties in the query response without the health properties
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST = new ArrayList<String>();
    	// Nine participant fields in a fixed order, without the two status fields.
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_CAPTION);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_ICON);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_ICONTOOLTIP);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_STOREID);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_HASCHILDREN);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_OBJECTCLASS);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_ANCESTORS);
    	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_HIDDEN);
      	QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.add(PARTICIPANT_ELEMENT_TENANTID);
    
    	
    	QRBT_RESPONSE_PROP_HEALTH_LIST = new ArrayList<String>();
    	// The two status fields: OperationalStatus, then Health.
    	QRBT_RESPONSE_PROP_HEALTH_LIST.add(PARTICIPANT_ELEMENT_STATUS);
    	QRBT_RESPONSE_PROP_HEALTH_LIST.add(PARTICIPANT_ELEMENT_HEALTHINDICATOR);

    	// Capacity 9 + 2 = 11 fits both lists exactly, and the full list keeps the nine non-health
    	// fields first, then the two status fields.
    	QRBT_RESPONSE_PROP_LIST = new ArrayList<String>(QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST.size()
    			                                                + QRBT_RESPONSE_PROP_HEALTH_LIST.size());
    	QRBT_RESPONSE_PROP_LIST.addAll(QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);
    	QRBT_RESPONSE_PROP_LIST.addAll(QRBT_RESPONSE_PROP_HEALTH_LIST);
    	
    	// Capacity 5 matches the five keys added. The keys are declared further down, but as
    	// constant strings they are set before the block runs, so it never sees null.
    	CONTEXT_PROP_LIST = new ArrayList<String>(5);
    	CONTEXT_PROP_LIST.add(Constants.CONTEXT_CM_OBJECT);
    	CONTEXT_PROP_LIST.add(Constants.CONTEXT_CM_SEARCHPATH);
    	CONTEXT_PROP_LIST.add(Constants.CONTEXT_CM_RESOURCE_TYPE);
    	CONTEXT_PROP_LIST.add(Constants.CONTEXT_RESOURCE_MBEAN_PATTERN);
    	CONTEXT_PROP_LIST.add(Constants.CONTEXT_RESOURCE_MBEAN_TYPE);
    }
    
	// relations types
	public final static String RELATIONSHIP_TYPE_SERVERS = "servers";
	/**
	 * Relationship names; the base and virtual data source names split "datasources" by whether
	 * the type is virtual.
	 */
	public final static String RELATIONSHIP_TYPE_SERVERGROUPS = "servergroups";
	public final static String RELATIONSHIP_TYPE_DISPATCHERS = "dispatchers";
	public final static String RELATIONSHIP_TYPE_SERVICES = "services";	
	public final static String RELATIONSHIP_TYPE_DATASTORES = "datastores";
	public final static String RELATIONSHIP_TYPE_DATASOURCES = "datasources";
	public final static String RELATIONSHIP_TYPE_DATASOURCES_BASE = "datasources_base";
	public final static String RELATIONSHIP_TYPE_DATASOURCES_VIRTUAL = "datasources_virtual";
	public final static String RELATIONSHIP_TYPE_TEMPLATES = "templates";
	public final static String RELATIONSHIP_TYPE_SERVICESBYTYPE = "servicesbytype";
	public final static String RELATIONSHIP_TYPE_CONTAINEDBY = "containedBy";
		
	// Properties that may get passed in the context 
	public static final String CONTEXT_CM_OBJECT = "cmObject";              	// value GenericCMObject
	/**
	 * CompoundCMPropertiesHandler queries this path and uses the cmObject entry only when it is
	 * absent.
	 */
	public static final String CONTEXT_CM_SEARCHPATH = "cmSearchPath";
	public static final String CONTEXT_CM_RESOURCE_TYPE = "cmResourceType";
	/**
	 * Same text as CONTEXT_STOREID, so both names reach the same context entry.
	 */
	public static final String CONTEXT_CM_STOREID = "storeID";
	public static final String CONTEXT_RESOURCE_RESOURCE_ID = "resourceID";		// value resourceID
	public static final String CONTEXT_RESOURCE_MBEAN_PATTERN = "resourceMbeanPattern";
	public static final String CONTEXT_RESOURCE_MBEAN_TYPE = "resourceMbeanType";
	
	/**
	 * Context key for a dispatcher path; its text differs from CM_PROPERTIES_DISPATCHERPATH.
	 */
	public static final String CONTEXT_RESOURCE_DISPATCHER_PATH = "dispPath";
	
	public static final String CONTEXT_ACTION_NAME = "actionName";
	
	public static final String CONTEXT_STOREID = "storeID";
	public static final String CONTEXT_BUSREQUEST_TARGET = "bustarget";
	public static final String CONTEXT_BUSREQUEST_SOAPACTION = "soapAction";
	/**
	 * The four threshold keys carry the poor and average limits on both the upper and the lower
	 * side.
	 */
	public static final String CONTEXT_THRESHOLD_ACTION = "thresholdAction";	// value from the threshold actions
	public static final String CONTEXT_THRESHOLD_UPPER_POOR = "thresholdUpperPoor";	// value for upperPoor
	public static final String CONTEXT_THRESHOLD_UPPER_AVERAGE = "thresholdUpperAverage"; // value for upperAverage
	public static final String CONTEXT_THRESHOLD_LOWER_POOR = "thresholdLowerPoor";	// value for lowerPoor
	public static final String CONTEXT_THRESHOLD_LOWER_AVERAGE = "thresholdLowerAverage";// value for lowerAverage
	
	public static final String CONTEXT_GET_INTERACTIVE_ACTIVITIES_REQUEST = "getInteractiveActivitiesRequest";
	public static final String CONTEXT_CANCEL_INTERACTIVE_ACTIVITIES_REQUEST = "cancelInteractiveActivitiesRequest";

	public static final String CONTEXT_METRIC_GROUP = "metricGroup";
	
	public static final String CONTEXT_IRESOURCE = "IResource";
	
	public static final String CONTEXT_ROLAPCUBE_NAME = "cubeName";
	public static final String CONTEXT_APPLICATION = "application";

	// other
	public static final String SESSION_SHOW_TENANT_INFO = "e_showTenantInfo";
	
	// filter properties
	public static final String FILTER_ANY = "any";
	/**
	 * Same text as IA_ACTIVITY_PROPERTY_STATUS.
	 */
	public static final String FILTER_NAME_STATUS = "Status";
	
	// Interactive Activity component
	public static final String IA_ACTIVITY_PROPERTY_ID				= "RequestID";
	/**
	 * Field names of one interactive activity; the total, unknown and filterOn keys name counts in
	 * a status report.
	 */
	public static final String IA_ACTIVITY_PROPERTY_DISPATCHER		= "DispatcherName";
	public static final String IA_ACTIVITY_PROPERTY_STATUS			= "Status";
	public static final String IA_ACTIVITY_PROPERTY_REPORT_REQUEST_TIME = "RequestTime";
	public static final String IA_ACTIVITY_PROPERTY_REPORT_START_TIME = "StartTime";
	public static final String IA_ACTIVITY_PROPERTY_REPORT_STATUS_TOTAL   = "total";
	public static final String IA_ACTIVITY_PROPERTY_REPORT_STATUS_UNKNOWN = "unknown";
	public static final String IA_ACTIVITY_PROPERTY_REPORT_STATUS_FILTERON = "filterOn";

	/**
	 * Paging keys: skipObjects and maxObjects bound a query, and start, end and more describe the
	 * page that comes back.
	 */
	public static final String IA_PAGE_PROPERTY_SKIPOBJECTS	= "skipObjects";
	public static final String IA_PAGE_PROPERTY_MAXOBJECTS	= "maxObjects";
	public static final String IA_PAGE_PROPERTY_LINESPERPAGE = "linesPerPage";
	public static final String IA_PAGE_PROPERTY_START = "start";
	public static final String IA_PAGE_PROPERTY_END = "end";
	public static final String IA_PAGE_PROPERTY_MORE = "more";
	
    public static final String IA_RESPONSE_ATTRIBUTE_RESULT            = "Result";

    /**
     * The two values a sort order can take.
     */
    public static final String SORT_ORDER_ASCENDING = "ascending";
    public static final String SORT_ORDER_DESCENDING = "descending";
	
	/**
	 * Keys for the parts of a server address; sslEnabled chooses between the two protocol names
	 * below.
	 */
	public static final String HOST = "host";
	public static final String PORT = "port";
	public static final String SSLENABLED = "sslEnabled";
	public static final String CONTEXTPATH = "contextPath";
	
	public static final String PROTOCOL_HTTP = "http";
    public static final String	PROTOCOL_HTTPS = "https";
    
    /**
     * Store id of the server group that servers belong to when none is set.
     */
    public static final String DEFAULT_SERVER_GROUP_ID = "DefaultServerGroup";
    
	// Server And Group MBean properties
	public static final String RESOURCE_MEBEAN_PATTERN = "#MBeanNamePattern#";

	
	// Server Mbean properties
	public static final String MBEAN_COMPOSITE_KEY_SEPARATOR 		           = "::";
	
	/**
	 * Each name has the JMX form "domain:type=Name," followed by the RESOURCE_MEBEAN_PATTERN
	 * token; that token is not a key=value pair, so the text is not a valid ObjectName until the
	 * token is replaced.
	 */
	public static final String RESOURCE_MEBEAN_CONSOLIDATEDSERVERHEALTH 		   = "com.norbevia:type=ConsolidatedServerHealth,"
			                                                                          + RESOURCE_MEBEAN_PATTERN;
	public static final String RESOURCE_MEBEAN_CONSOLIDATEDOPERATIONALSTATUS       = "com.norbevia:type=ConsolidatedOperationalStatus,"
			                                                                         + RESOURCE_MEBEAN_PATTERN;
	
    /**
     * Per-service names follow the same form as the consolidated server names above.
     */
    public static final String RESOURCE_MEBEAN_SERVICEHEALTH = "com.norbevia:type=ServiceHealth,"
    		                                                       + RESOURCE_MEBEAN_PATTERN;
    public static final String RESOURCE_MEBEAN_SERVICEOPERATIONALSTATUS = "com.norbevia:type=ServiceOperationalStatus,"
    		                                                                  +	RESOURCE_MEBEAN_PATTERN;
    
	// Resource Mbean types
	public static final String RESOURCE_MEBEAN_TYPE_CONSOLIDATED = "consolidated";

}
