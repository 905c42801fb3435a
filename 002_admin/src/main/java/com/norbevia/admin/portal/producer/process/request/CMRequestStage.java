/*
 * Sends BUS requests to the environment's "contentManager" property instead of the internal
 * dispatcher, and builds store-ID search paths from the request's "storeid" parameter. That
 * parameter may hold several IDs separated by commas, and each ID becomes a path of the form
 * storeID("id").
 */
package com.norbevia.admin.portal.producer.process.request;

import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;

/**
 * Common base class for all stages requesting data from CM via BusCommands.
 *
 */
public abstract class CMRequestStage extends BusRequestStage {

	public CMRequestStage (ServiceLogger logger) {
		super(logger);
	}
	
	
	protected String getTargetURI(StageContext sc) {
		return (String)sc.getEnv().getProperty("contentManager");
	}
	
	
	private static String getStoreId( StageContext sc )
	{
		return sc.getEnv().getParameter("storeid");
	}


    /**
     * Returns one search path per comma-separated ID, or null when the parameter is absent. For
     * example, "a,b" gives storeID("a") and storeID("b"). The parts are not trimmed.
     */
    protected static String[] getStoreIdSearchPaths( StageContext sc )
    {
    	
        String sStoreIds = getStoreId( sc );
        if ( sStoreIds != null )
        {
        	String [] storeIds = sStoreIds.split(",");
        	String[] searchPaths = new String[storeIds.length];
        	for (int i=0; i < storeIds.length; i++) {
        		searchPaths[i] = getStoreIdSearchPath(storeIds[i]);
        	}
        	
            return searchPaths;
        }
        else
            return null;

    }


    /**
     * The ID is wrapped as is, without escaping, and a null ID gives null.
     */
    protected static String getStoreIdSearchPath (String storeId)
    {

        if ( storeId != null )
        {
            return new StringBuffer( "storeID(\"" ).append( storeId ).append( "\")" ).toString();
        }
       
        return null;
   
    }
    
    
    /**
     * Treats the whole parameter as a single ID, so "a,b" gives storeID("a,b").
     */
    protected static String getSearchPath( StageContext sc )
    {
    	return getStoreIdSearchPath(getStoreId(sc));
    }    

	
}
