package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.bseries.xts.common.sax.IObjectDescriptor;
import com.norbevia.cps.bseries.xts.common.sax.IObjectFactory;
import com.norbevia.portal.soap.impl.SOAPConnectionFactoryImpl;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.norbevia.portal.utils.ContextImpl;
import com.norbevia.portal.utils.IContext;
import com.norbevia.portal.xml.stream.IXMLSerializable;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.util.LocaleUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helper class for preping CM requests
 */
public class CMRequestHelper extends Constants
{
	/**
	 * Opens the bus:query envelope and declares the bus, SOAP-ENC, xsd and xsi prefixes that every
	 * item fragment below relies on. It must be paired with QUERYSTRING_END.
	 */
	private static final String QUERYSTRING_BEGIN 					= 
		"<bus:query xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><requests xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:queryRequest[]\">";
		
	private static final String QUERYSTRING_END 					= "</requests></bus:query>";
	
	/**
	 * The request and property fragments use prefixes declared only in QUERYSTRING_BEGIN, so they
	 * form valid XML only inside that envelope.
	 */
	private static final String QUERYSTRING_REQUEST_ITEM_BEGIN 		= "<item xsi:type=\"bus:queryRequest\">";
	/**
	 * Closes both request items and property items.
	 */
	private static final String QUERYSTRING_ITEM_END 				= "</item>";
	private static final String QUERYSTRING_SEARCH_BEGIN 			= "<search xsi:type=\"xsd:string\">";
	private static final String QUERYSTRING_SEARCH_END 				= "</search>";
		
	private static final String QUERYSTRING_PROPERTIES_BEGIN 		= "<properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:propEnum[]\">";
	private static final String QUERYSTRING_PROPERTIES_END 			= "</properties>";
	private static final String QUERYSTRING_PROP_ITEM_BEGIN 		= "<item xsi:type=\"bus:propEnum\">";
	
	/**
	 * A single request object, built once in the static block and shared by every call.
	 */
	private static CMRequest 						cmRequest;
	private static final CMObjectDescriptor 		m_CADM_CMdescriptor = new CMObjectDescriptor();
	private static SOAPConnectionFactoryImpl        soapConnectionFactory;
	private static TrustedSOAPConnectionFactoryImpl trustedSoapConnectionFactory;
		
	/**
	 * Gives the response parser the shared descriptor and creates one GenericCMObject per returned
	 * object.
	 */
	private static class CMObjectFactory implements IObjectFactory
	{

		@SuppressWarnings("unused")
		public IObjectDescriptor getObjectDescriptor() {return m_CADM_CMdescriptor;}

		@SuppressWarnings("unused")
		public GenericCMObject createObject(String sObjectName) {return new GenericCMObject(sObjectName);}
	}
		
	/**
	 * Decides which properties of a CM response are kept and how each is parsed. Lookups use
	 * exact, case-sensitive names through ArrayList.contains.
	 */
	public static class CMObjectDescriptor implements IObjectDescriptor
	{
        /**
         * These lists are filled once in the static block below, and nothing in this class changes
         * them afterwards.
         */
        private static ArrayList<String> g_supportedParams       = new ArrayList<String>(10);
        private static ArrayList<String> g_supportedArrays;
        private static ArrayList<String> g_supportedMaps;
        private static ArrayList<String> g_supportedDates;
        private static ArrayList<String> g_supportedNumerics;
        
		private static ArrayList<String>  g_supportedChildObjects;
		
		static
		{
		    //this present a fixedlist of objects that we need to be returned from CM
		    g_supportedParams.add("objectClass");
		    g_supportedParams.add("searchPath");
		    g_supportedParams.add("storeID");
		    g_supportedParams.add("tenantID");
		    g_supportedParams.add("dispatcherPath");
		    g_supportedParams.add("defaultName");
		    g_supportedParams.add("defaultScreenTip");		    
		    g_supportedParams.add("hidden");		    
		    g_supportedParams.add("startAsActive");
		    g_supportedParams.add("runningState");
		    g_supportedParams.add("serverGroup");
		    
		    // Properties parsed as maps rather than plain values.
		    g_supportedMaps = new ArrayList<String>(2);
		    g_supportedMaps.add("name");
		    g_supportedMaps.add("qsROLAPCubeConfigurations");
		    
		    // Both lists stay empty, so supportsDate and supportsNumeric always return false.
		    g_supportedDates = new ArrayList<String>();
		    g_supportedNumerics = new ArrayList<String>();
		    
		    g_supportedArrays = new ArrayList<String>(2);
		    g_supportedArrays.add("permissions");
		    g_supportedArrays.add("userCapabilities");
		    
			// "parent" is the only property parsed as a nested object.
			g_supportedChildObjects  = new ArrayList<String>(1);
			g_supportedChildObjects.add("parent");
		}
		
		@SuppressWarnings("unused")
		public final boolean supportsObject(String sObject) {return g_supportedChildObjects.contains(sObject);}
		@SuppressWarnings("unused")
		public final boolean supportsArray(String name)     {return g_supportedArrays.contains(name);}
		@SuppressWarnings("unused")
		public final boolean supportsMap(String name)       {return g_supportedMaps.contains(name);}
		@SuppressWarnings("unused")
        public boolean supportsDate(String name)            {return g_supportedDates.contains(name);}
		@SuppressWarnings("unused")
        public boolean supportsNumeric(String name)         {return g_supportedNumerics.contains(name);}
		@SuppressWarnings("unused")
		public final boolean supportsParameter(String name) {return g_supportedParams.contains(name);}
		/**
		 * No property has a custom handler, which matches hasHandler always returning false.
		 */
		@SuppressWarnings("unused")
		public IXMLSerializable getHandler(String name)     {return null;}
		@SuppressWarnings("unused")
		public boolean hasHandler(String name)              {return false;}
	}
	
	/**
	 * Runs once, on first use of the class. It sets up the shared request and both connection
	 * factories from the configured URLs.
	 */
	static
	{
		cmRequest =  new com.norbevia.admin.common.CMRequest(null);
		cmRequest.setObjectFactory(new CMObjectFactory());
		
        //to create SOAPConnection
        IContext portalContext = new ContextImpl();
        try{
            portalContext.setProperty("cmPath", new URL(CCLConfigurationFactory.getInstance().getValue("contentManager", true)).getFile());
            portalContext.setProperty("dispatcherPath", 
                    new URL(CCLConfigurationFactory.getInstance().getValue("internalDispatcher", true)).getFile());
        }catch(MalformedURLException e){
            // A configuration failure is only logged at info level. If the contentManager lookup
            // fails, dispatcherPath is never set either, because it comes second.
            if(CogAdminLogger.getInstance().isInfoEnabled())
                CogAdminLogger.getInstance().info("URL malformed while creating context.");
        }catch(CCLConfigurationException e){
            if(CogAdminLogger.getInstance().isInfoEnabled())
                CogAdminLogger.getInstance().info("Problem getting configuration while creating context.");
        }
        
        // Both factories are created even when the context lookups above failed.
        soapConnectionFactory = new SOAPConnectionFactoryImpl(portalContext);
        trustedSoapConnectionFactory = new TrustedSOAPConnectionFactoryImpl(portalContext);
	}
	
	/**
	 * This is the cm queries main method. Context needs to have PRODUCT_LOCALE set to Locale.
	 * @param context
	 * @param request
	 * @return
	 */
	public static List<GenericCMObject> makeCMRequest(com.norbevia.cps.services.IContext context, String request) throws BaseFaultType
	{
	    // Defaults to an untrusted query rather than an update.
	    return makeCMRequest(context, request, false, false);
	}
	
	/**
	 * This is the cm queries main method.
	 * @param context Context needs to have PRODUCT_LOCALE set to Locale.
	 * @param request
	 * @return
	 */
	public static List<GenericCMObject> makeCMRequest(com.norbevia.cps.services.IContext context, String request, boolean trusted, boolean updateRequest) throws BaseFaultType
	{
	    //we need to check the request string to verify that its not empty
	    if(request == null || request.length() == 0){
            // Checked before the context is touched, so an empty request leaves the context
            // unchanged.
            CogAdminLogger.getInstance().error("makeCMRequest: Empty CM request string");
            throw new BaseFaultType("empty CM request string");
        }
	    
		try
		{
			// Every failure, including a missing PRODUCT_LOCALE in prepareContext, is wrapped in a
			// BaseFaultType "error.exception" with the original as its cause.
			prepareContext(context);
			return cmRequest.send(context, request, trusted, updateRequest);
		}
		catch(Exception e)
		{
		    CogAdminLogger.getInstance().error("makeCMRequest", e);
			throw new BaseFaultType("error.exception", e);
		}
	}
	
	/**
	 * Method for performing CM update requests. 
	 * @param context
	 * @param request
	 * @param trusted
	 * @param updateRequest
	 * @return
	 * @throws Exception
	 */
	public static List<GenericCMObject> makeCMRequest(com.norbevia.cps.services.IContext context, Query request, boolean trusted, boolean updateRequest) throws Exception
	{
		// Unlike the String overload, there is no empty check, and exceptions propagate unwrapped.
		prepareContext(context);
		return cmRequest.send(context, request, trusted, updateRequest);
	}
	
	/**
	 * This method will call the given query
	 * @param context
	 * @param query
	 * @param trusted
	 * @throws Exception
	 */
	public static void makeCMRequest(com.norbevia.cps.services.IContext context, BusCommand query, boolean trusted) throws Exception
	{
		prepareContext(context);
		// Here trusted comes before the command in the argument list, and any result of the send
		// is discarded.
		cmRequest.send(context, trusted, query);
	}
	

	/**
	 * This method is responsible for preping all of the required context properties for preping the CM request
	 * @param context
	 */
	private static void prepareContext(com.norbevia.cps.services.IContext context)
	{
		// A new environment is built on every call. The caller's context is modified in place,
		// overwriting these properties each time.
		XTSEnvironment xtsEnv = new XTSEnvironment("COGADMIN");
		// If getProperty returns null, toString throws NullPointerException. A value like
		// "en_US" is split into language, country and variant.
		Locale locale = MessagesManagerFacade.createLocale(context.getProperty("PRODUCT_LOCALE").toString());
		xtsEnv.setLocale(locale);
		xtsEnv.setLookupList(LocaleUtils.createLookupList(locale, false));
		xtsEnv.setRequestContext("");
		xtsEnv.setSessionContext("");
		xtsEnv.setStepContext("");
		xtsEnv.setSubRequestContext("");
		context.setProperty("XTS_ENV", xtsEnv);
		context.setProperty("XTS_IDENTIFIER", "COGADMIN");
		
		// set SoapConnectionFactory
		context.setProperty("SoapConnectionFactory", soapConnectionFactory);
		context.setProperty("trustedSoapConnectionFactory", trustedSoapConnectionFactory);
	}
		
	/**
	 * This function should be used to start a CM query raw request.
	 * appendQueryRequest should be called for all the items that you need to query
	 * endCMQueryRequest should be called to end the query.
	 */
	public static StringBuffer startCMQueryRequest()
	{
	    // The caller owns the buffer: append items with appendQueryRequest, then close it with
	    // endCMQueryRequest before sending.
	    StringBuffer req = new StringBuffer();
	    req.append(CMRequestHelper.QUERYSTRING_BEGIN);
	    return req;
	}
	
	/**
	 * This function must be called to end the query and properly form it. 
	 * @param req
	 */
	public static void endCMQueryRequest(StringBuffer req)
	{
        // A null buffer is ignored here, whereas appendQueryRequest throws for it.
        if(req != null) 
            req.append(QUERYSTRING_END);        
	}
	
    /**
     * This function is responsible for formating one queryRequest into the parts of the CM request string.
     * Example queryRequest:
     *  <item xsi:type="bus:queryRequest">
     *  <search xsi:type="xsd:string">{STRING SEARCH PATH}</search>
     *  <properties xsi:type="SOAP-ENC:Array" SOAP-ENC:arrayType="bus:propEnum[]">
     *  <item xsi:type="bus:propEnum">parent</item>
     *  <item xsi:type="bus:propEnum">owner</item>
     *  <item xsi:type="bus:propEnum">creationTime</item>
     *  </properties>
     *  </item>
     *  
     * @throws BaseFaultType
     */
    public static void appendQueryRequest(StringBuffer req, String sSearchPath, List listOfProperties) throws BaseFaultType
    {
        if(req != null )
        {
            // All checks run before anything is appended, so a rejected call leaves the buffer
            // unchanged.
            if(sSearchPath != null && sSearchPath.length() > 0 && 
                    listOfProperties != null && listOfProperties.size() > 0)
                {
                req.append(CMRequestHelper.QUERYSTRING_REQUEST_ITEM_BEGIN);
                
                // The search path is escaped so that &, < and > cannot break the element.
                req.append(CMRequestHelper.QUERYSTRING_SEARCH_BEGIN + escapeXmlText(sSearchPath) + CMRequestHelper.QUERYSTRING_SEARCH_END);
            
                req.append(CMRequestHelper.QUERYSTRING_PROPERTIES_BEGIN);
                    
                // Elements that are not PropertyType are skipped silently. If all of them are
                // skipped, an empty properties array is sent.
                for(int i = 0; i < listOfProperties.size(); i++){
                    Object propObj = listOfProperties.get(i);
                    // A null element throws NullPointerException at getClass.
                    if(PropertyType.class.isAssignableFrom(propObj.getClass())){
                        PropertyType prop = (PropertyType)propObj;
                        String name = prop.getCMObjectName();
                        if (name == null || name.length() == 0)
                            name = (String) prop.getID();
                        req.append(CMRequestHelper.QUERYSTRING_PROP_ITEM_BEGIN + escapeXmlText(name) + CMRequestHelper.QUERYSTRING_ITEM_END);
                    }
                }
                req.append(CMRequestHelper.QUERYSTRING_PROPERTIES_END);
                req.append(CMRequestHelper.QUERYSTRING_ITEM_END);
            }else{
                String erroMessage = "the search path or property list is empty.";
                CogAdminLogger.getInstance().warn("appendQueryRequest: " + erroMessage);
                throw new BaseFaultType(erroMessage);
            }
        }else{
        	String erroMessage = "the request string is null";
        	CogAdminLogger.getInstance().warn("appendQueryRequest: " + erroMessage);
        	throw new BaseFaultType(erroMessage);
        }
    }
	
    /**
     * Encodes the characters that have a meaning in XML element content.
     */
    private static String escapeXmlText(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else sb.append(c);
        }
        return sb.toString();
    }
	
    public static String buildCMQueryRequest(String sSearchPath, List listOfProperties) throws BaseFaultType
    {
    	// A null path becomes a one-element list holding null, which appendQueryRequest rejects.
    	return buildCMQueryRequest(Arrays.asList(sSearchPath), listOfProperties);
    }
    
    public static String buildCMQueryRequest(List<String> sSearchPaths, List listOfProperties) throws BaseFaultType
    { 
        StringBuffer req = startCMQueryRequest();
        // A null path list or any append failure is rethrown as "error.exception". An empty list
        // yields an envelope with no items.
        try{
        	for(String searchPath : sSearchPaths)
        	{
        		appendQueryRequest(req, searchPath, listOfProperties);
        	}
        }catch(Exception e){
        	CogAdminLogger.getInstance().error("buildCMQueryRequest", e);
        	throw new BaseFaultType("error.exception", e);
        }
        // The envelope is closed only after all items were appended.
        endCMQueryRequest(req);
        return req.toString();
    }
	
    /**
     * Convenience method for querying CM for a single cm object.
     * @param sSearchPath The search path or cm id of the object that you need
     * @param props The list of properties that you want return. These have to be cm objectNames! (PropertyType.getCMObjectName())
     * @param context Context from the calling service
     * @return The CM object that was requested. If the object is not found or an exception is thrown, then null will be returned.
     */
    public static GenericCMObject queryCMSingleRequest(String sSearchPath, ArrayList props, com.norbevia.cps.services.IContext context)
    {
    	return queryCMSingleRequest(sSearchPath, props, context, false);
    }
    
    /**
     * Convenience method for querying CM for a single cm object.
     * @param sSearchPath The search path or cm id of the object that you need
     * @param props The list of properties that you want return. These have to be cm objectNames! (PropertyType.getCMObjectName())
     * @param context Context from the calling service
     * @param trusted This parameter determins whether authorization will be perormed to the CM service.
     * @return The CM object that was requested. If the object is not found or an exception is thrown, then null will be returned.
     */
    public static GenericCMObject queryCMSingleRequest(String sSearchPath, ArrayList props, com.norbevia.cps.services.IContext context, boolean trusted)
    {
    	// Invalid input returns null without logging and without contacting CM.
    	if(sSearchPath == null || sSearchPath.length() == 0 || props == null || props.size() == 0)
    	{
    		return null;
    	}
    	
        String req;
        try {
            req = buildCMQueryRequest(sSearchPath, props);
            // send to CM
            List cmObjects = makeCMRequest(context, req, trusted, false);
            
            if(cmObjects != null && cmObjects.size() > 0){
                // Only the first object is returned; any further results are ignored.
                return (GenericCMObject)cmObjects.get(0);
            }
            
            // An empty result is logged as an error and falls through to return null.
            CogAdminLogger.getInstance().error("queryCMSingleRequest - No response from CM.");
        } catch (BaseFaultType e) {
        	CogAdminLogger.getInstance().error("queryCMSingleRequest", e);        	
        }
        
        return null;        
    }
    
    
}
