/*
 * Gathers constants shared by the admin service: cache timing defaults in seconds, cache and
 * property-source labels, configuration keys, and qualified XML names used to read metadata.
 * Nothing runs beyond static initialization, and every field is public static final. The XML names
 * come in two kinds: javax QNames parsed from "{uri}local" strings, and dom4j QNames built with an
 * explicit "nemo" prefix. Several javax constants share a local name and so are equal values under
 * different names.
 */
package com.norbevia.admin.common;

import javax.xml.namespace.QName;

import org.dom4j.Namespace;

/**
 * This central store for properties contains basic constants used within the admin service.
 * The associated Qname are used to store the xml schema namespace being use to parse these values within the metadata objects
 * 
 */
public class AdminConfigProperties {
    /**
     * Value is 3600 seconds; the name matches the suffix of PROP_CACHE_TIME_TO_LIVE_SECS below.
     */
    public static final int DEFAULT_TIMETOLIVESECONDS = 60 * 60; //1 hour
    /**
     * Value is 1800 seconds, half the time-to-live default, so an idle entry can lapse before its
     * live limit.
     */
    public static final int DEFAULT_TIMETOIDLESECONDS = 60 * 30; //1/2 hour
    /**
     * Value is 300 seconds; it pairs by name with PROP_CACHE_CHECK_EXPIRY_INTERVAL_SECS.
     */
    public static final int DEFAULT_CHECKEXPIRYINTERVALSECONDS = 60 * 5; //5 mins
    /**
     * The three cache labels hold different strings, so a lookup by one never returns another's
     * entry.
     */
    public static final String PROP_METADATA_CACHE = "AdminMetadataCache";
    public static final String PROP_WSDL_CACHE = "AdminWSDLCache";
    public static final String PROP_RAW_METADATA_CACHE ="AdminRawMetadataCache";
    /**
     * Short source labels compared as plain strings, so case and spelling must match exactly.
     */
    public static final String CM_PROP_SRC = "CM";
    public static final String CMCOMPOUND_PROP_SRC = "CompoundCM";
    public static final String GENERIC_PROP_SRC = "Metadata";
    /**
     * Configuration keys under the shared "properties.config.cache." prefix; the timing ones carry
     * values in seconds, like the DEFAULT_ constants.
     */
    public static final String PROP_MAX_CACHE_SIZE = "properties.config.cache.maxCacheSize";
    public static final String PROP_CACHE_TIME_TO_IDLE_SECS = "properties.config.cache.timeToIdleSeconds";
    public static final String PROP_CACHE_TIME_TO_LIVE_SECS = "properties.config.cache.timeToLiveSeconds";
    public static final String PROP_CACHE_CHECK_EXPIRY_INTERVAL_SECS ="properties.config.cache.checkExpiryIntervalSeconds";
    public static final String PROP_CACHE_ENCRYPT_TEMP_FILES = "properties.config.cache.encryptTemporaryFiles";
    /**
     * This key has no "properties.config.cache." prefix, unlike the other cache keys.
     */
    public static final String PROP_CACHE_TEMP_DIR ="admin.tempdir";
    
    public static final String PROP_XTS_TEMPLATE_ROOT ="template.root";
    /*
     * This section defines QNAMES for configmanager
     */
    public static final QName COG_ADMINHEADER = QName.valueOf ("{http://developer.norbevia.com/nemo}cogadmin");
    public static final QName COG_SERVICE = QName.valueOf("{http://developer.norbevia.com/nemo}class");
    public static final QName COG_RESOURCEID = QName.valueOf("{http://developer.norbevia.com/nemo}ResourceIdentifier");
    /**
     * Local names are case-sensitive, so "resourceType" here would not match an element named
     * "ResourceType".
     */
    public static final QName COG_RESOURCETYPE = QName.valueOf("{http://developer.norbevia.com/nemo}resourceType");
    public static final QName COG_METADATADESC = QName.valueOf("{http://developer.norbevia.com/nemo}MetadataDescriptor");
    public static final QName COG_ACTION = QName.valueOf("{http://developer.norbevia.com/nemo}Action");
    public static final QName COG_CAPABILITY = QName.valueOf("{http://developer.norbevia.com/nemo}Capability");
    public static final QName COG_ACTION_CONTEXT = QName.valueOf("{http://developer.norbevia.com/nemo}Context");
    public static final QName COG_ACTION_REQUEST = QName.valueOf("{http://developer.norbevia.com/nemo}Request");
    public static final QName COG_ACTION_OBJECTNAME = QName.valueOf("{http://developer.norbevia.com/nemo}ObjectName");
    public static final QName COG_ACTION_OPERATION = QName.valueOf("{http://developer.norbevia.com/nemo}Operation");
    public static final QName COG_ACTION_ARGUMENTS = QName.valueOf("{http://developer.norbevia.com/nemo}Arguments");
    public static final QName COG_ACTION_ARGUMENT = QName.valueOf("{http://developer.norbevia.com/nemo}Argument");
    public static final QName COG_ACTION_NAME_REF = QName.valueOf("{http://developer.norbevia.com/nemo}NameRef");
    /**
     * Same URI and local part as COG_TYPE, so the two constants are equal and interchangeable as
     * map keys.
     */
    public static final QName COG_ACTION_ARG_TYPE = QName.valueOf("{http://developer.norbevia.com/nemo}Type");
    public static final QName COG_ACTION_VALIDVALUES = QName.valueOf("{http://developer.norbevia.com/nemo}ValidValues");
    public static final QName COG_ACTION_VALUEMAP = QName.valueOf("{http://developer.norbevia.com/nemo}ValueMap");
    public static final QName COG_ACTION_TO = QName.valueOf("{http://developer.norbevia.com/nemo}To");
    public static final QName COG_ACTION_FROM = QName.valueOf("{http://developer.norbevia.com/nemo}From");
    public static final QName COG_ACTION_ACCESS = QName.valueOf("{http://developer.norbevia.com/nemo}Access");
    public static final QName COG_ACTION_REQUIRED_COMPONENTS = QName.valueOf("{http://developer.norbevia.com/nemo}RequiredComponents");
    public static final QName COG_ACTION_SOAP = QName.valueOf("{http://developer.norbevia.com/nemo}SoapAction");
    public static final QName COG_ACTION_TARGET = QName.valueOf("{http://developer.norbevia.com/nemo}Target");
    public static final QName COG_ACTION_TEMPLATE = QName.valueOf("{http://developer.norbevia.com/nemo}Template");
    public static final QName COG_ACTION_CAPABILITY = QName.valueOf("{http://developer.norbevia.com/nemo}CmCapability");
    public static final QName COG_ACTION_PERMISSION = QName.valueOf("{http://developer.norbevia.com/nemo}Permission");
    public static final QName COG_ACTION_CAPABILITIES = QName.valueOf("{http://developer.norbevia.com/nemo}CmCapabilities");
    public static final QName COG_ACTION_PERMISSIONS = QName.valueOf("{http://developer.norbevia.com/nemo}Permissions");
    /**
     * Lower-case "condition", unlike most local names in this group.
     */
    public static final QName COG_ACTION_CONDITION= QName.valueOf("{http://developer.norbevia.com/nemo}condition");
    public static final QName COG_ACTION_ONSUCCESSCAPTION= QName.valueOf("{http://developer.norbevia.com/nemo}OnSuccessCaption");
    public static final QName COG_PROPERTIES_GROUPS = QName.valueOf("{http://developer.norbevia.com/nemo}PropertiesGroups");
    public static final QName COG_PROPERTIES_GROUP = QName.valueOf("{http://developer.norbevia.com/nemo}PropertiesGroup");
    /**
     * Despite the NAME in its identifier, this matches an element whose local name is "Caption".
     */
    public static final QName COG_PROPERTY_NAME = QName.valueOf("{http://developer.norbevia.com/nemo}Caption");
    public static final QName COG_PROPERTY_DESC = QName.valueOf("{http://developer.norbevia.com/nemo}Description");
    public static final QName COG_PROPERTY  = QName.valueOf("{http://developer.norbevia.com/nemo}Property");
    public static final QName COG_ENUMERATION = QName.valueOf("{http://developer.norbevia.com/nemo}Enumeration");
    public static final QName COG_ENUM  = QName.valueOf("{http://developer.norbevia.com/nemo}Enum");
    /**
     * Lower-case "localize", in the same namespace as the element names.
     */
    public static final QName COG_PROPERTY_ATTR_LOCALIZABLE  = QName.valueOf("{http://developer.norbevia.com/nemo}localize");
    public static final QName COG_PROPERTY_HANDLER  = QName.valueOf("{http://developer.norbevia.com/nemo}Handler");
    public static final QName COG_PROPERTY_HANDLER_NAME  = QName.valueOf("{http://developer.norbevia.com/nemo}ClassName");
    public static final QName COG_NAME = QName.valueOf("{http://developer.norbevia.com/nemo}Name");
    public static final QName COG_VALUE = QName.valueOf("{http://developer.norbevia.com/nemo}Value");
    public static final QName COG_TYPE= QName.valueOf("{http://developer.norbevia.com/nemo}Type");
    public static final QName MBEAN = QName.valueOf("{http://developer.norbevia.com/nemo}MBean");
    /**
     * Equal to COG_ACTION_OBJECTNAME, since both parse to the same URI and "ObjectName".
     */
    public static final QName COG_PROPERTY_HANDLER_OBJ_NAME  = QName.valueOf("{http://developer.norbevia.com/nemo}ObjectName");
    /**
     * Equal to COG_VALUE; either constant matches the same "Value" element.
     */
    public static final QName COG_PROPERTY_HANDLER_VALUE = QName.valueOf("{http://developer.norbevia.com/nemo}Value");
    public static final QName MBEAN_ATTR_MAP = QName.valueOf("{http://developer.norbevia.com/nemo}Attribute");
    /**
     * The "wsdm" and "jmx" local names are lower case and must match element names exactly.
     */
    public static final QName MBEAN_ATTR_MAP_DISP = QName.valueOf("{http://developer.norbevia.com/nemo}wsdm");
    public static final QName MBEAN_ATTR_MAP_JMX = QName.valueOf("{http://developer.norbevia.com/nemo}jmx");
    public static final QName CM = QName.valueOf("{http://developer.norbevia.com/nemo}CM");
    
    
    /**
     * This plain string ends in a slash, so it is not equal as text to the URI inside the braces
     * of the QNames above.
     */
    public static final String COG_NSURI = "http://developer.norbevia.com/nemo/";
    /**
     * Namespace URIs of the OASIS WSDM MUWS part 1 and part 2 schemas, kept as plain strings.
     */
    public static final String MUWSP1_NSURI= "http://docs.oasis-open.org/wsdm/2004/12/muws/wsdm-muws-part1.xsd";
    public static final String MUWSP2_NSURI= "http://docs.oasis-open.org/wsdm/2004/12/muws/wsdm-muws-part2.xsd";
    
   /*
    * User Interface related constants for metadata parsing
    */
    
    public static final org.dom4j.QName CAPTION = new org.dom4j.QName("Caption", new Namespace("nemo", "http://developer.norbevia.com/nemo")); 
    public static final org.dom4j.QName NAME = new org.dom4j.QName("Name", new Namespace("nemo", "http://developer.norbevia.com/nemo")); 
    public static final org.dom4j.QName DESCRIPTION = new org.dom4j.QName("Description", new Namespace("nemo", "http://developer.norbevia.com/nemo")); 
    public static final org.dom4j.QName ICON = new org.dom4j.QName("Icon", new Namespace("nemo", "http://developer.norbevia.com/nemo"));
    public static final org.dom4j.QName TOOLTIP = new org.dom4j.QName("Tooltip", new Namespace("nemo", "http://developer.norbevia.com/nemo"));
    public static final org.dom4j.QName CONFIRM = new org.dom4j.QName("Confirm", new Namespace("nemo", "http://developer.norbevia.com/nemo"));
    /**
     * Same local name as COG_TYPE, but kept as a dom4j QName for use in dom4j documents.
     */
    public static final org.dom4j.QName TYPE = new org.dom4j.QName("Type", new Namespace("nemo", "http://developer.norbevia.com/nemo"));
    /**
     * Local name "restriction", not "Type", though the constant name starts with TYPE.
     */
    public static final org.dom4j.QName TYPE_BASE = new org.dom4j.QName("restriction", new Namespace("nemo", "http://developer.norbevia.com/nemo"));
    /**
     * Lower-case "name", so it differs from NAME, which matches "Name".
     */
    public static final org.dom4j.QName NAME_ATTR = new org.dom4j.QName("name", new Namespace("nemo", "http://developer.norbevia.com/nemo")); 
    /**
     * Local name "Units" in the same "nemo" namespace and prefix as the other dom4j names.
     */
    public static final org.dom4j.QName UNITS = new org.dom4j.QName("Units", new Namespace("nemo", "http://developer.norbevia.com/nemo")); 
}
