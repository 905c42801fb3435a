/*
 * Maps resource systems to IResourceLookup instances configured in cogadmin.properties and routes
 * lookups to them. The singleton's constructor loads the registry: the resourceLookups property
 * lists names separated by commas, and for each name "<name>.pattern" gives the map key and
 * "<name>.className" the class to create and initialize. find and validate choose the lookup by
 * the resource ID's system, and getApplication falls back to "cm" for any key that is not
 * registered. clearCache terminates the lookups, empties the map and loads it again.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.ReflectionUtils;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceLookup;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.portal.fragment.producer.stage.StageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class ResourceLookupManager extends Constants {
    /**
     * Eager creation runs load during class initialization; load logs its errors instead of
     * throwing them.
     */
    private static final ResourceLookupManager INSTANCE = new ResourceLookupManager();
    private final Map<String, IResourceLookup> resourceLookups;

    private ResourceLookupManager() {
        this.resourceLookups = Collections.synchronizedMap(new HashMap<String, IResourceLookup> ());
        load();
    }

    public static synchronized ResourceLookupManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
    }
    
	public boolean validate(String sResourceId) {
		try {
            IResourceID resId = ResourceIdFactory.getResourceID(sResourceId);
            // Returns false both when the ID cannot be parsed and when no lookup is registered for
            // its system.
            return this.resourceLookups.get(resId.getSystem()) != null;
        }
        catch(BaseFaultType e) {
            CogAdminLogger.getInstance().warn("validate: Invalid Resource Type.");
        }
        return false;
	}

    public IResource find(IResourceID resourceId) throws BaseFaultType {
        try {   
            IResourceLookup rl = this.resourceLookups.get(resourceId.getSystem());
            if(rl!= null) {
            	// A null result from the lookup is returned as it is.
            	return rl.find(resourceId);
            }
        }
        catch(Exception e) {
            // Any exception from the lookup is logged and wrapped in a not-found fault that
            // carries the resource ID.
            CogAdminLogger.getInstance().error("find", e);
            String[] args = {resourceId.toString()};
            throw new BaseFaultType("error.resourcelookup.notfound", args, e);
        }
        String[] args = {resourceId.toString()};
        CogAdminLogger.getInstance().warn("find: resourceLookup not found");
        throw new BaseFaultType("error.resourcelookup.notfound", args, null);
    }

    private void load() {
        try {
        	String sResourceLookups = COGAdminUtils.getProperty("resourceLookups");
            if(sResourceLookups != null) {
                // For example, "cm, sdk" yields the names "cm" and "sdk" once each token is
                // trimmed.
                StringTokenizer token = new StringTokenizer(sResourceLookups, ",");
                while(token.hasMoreTokens()) {
                    String resourceLookup = token.nextToken().trim();
                    createResourceLookup(resourceLookup);
                }
            }
            else {
                CogAdminLogger.getInstance().warn("ResourceLookupManager(). No ResourceLookups are registered within cogadmin.properties");
            }       
        }
        catch (Exception e) {
            CogAdminLogger.getInstance().error("ResourceLookupManager()", e);
        }
    }
    
    private void createResourceLookup(String sName) throws Exception {
        String pattern = COGAdminUtils.getProperty(new StringBuffer().append(sName).append(".").append("pattern").toString());
        if(pattern != null) {       
            // If an earlier name already registered the same pattern, that first lookup is kept
            // and control falls through to the warning below.
            IResourceLookup instance = this.resourceLookups.get(pattern);
            if(instance == null) {
                String className = COGAdminUtils.getProperty(new StringBuffer().append(sName).append(".").append("className").toString());
                if(className != null) {
                    // A null from newInstance also falls through to the warning below.
                    instance = (IResourceLookup)ReflectionUtils.newInstance(className, IResourceLookup.class);
                    if(instance != null) {
                        instance.initialize();
                        this.resourceLookups.put(pattern, instance);
                        return;
                    }
                }
                else if(CogAdminLogger.getInstance().isWarnEnabled())
                    CogAdminLogger.getInstance().warn(new StringBuffer().append("createResourceLookup(").append(sName).append("). ").append("className not registered within cogadmin.properties for ResourceLookup").toString());
            }   
        }
        // Reached on every path that did not register a lookup.
        if(CogAdminLogger.getInstance().isWarnEnabled())
            CogAdminLogger.getInstance().warn(new StringBuffer().append("createResourceLookup(").append(sName).append("). ").append("Pattern not registered within cogadmin.properties for ResourceLookup").toString());
    }

    public void clearCache() throws BaseFaultType {
    	Collection<IResourceLookup> values = this.resourceLookups.values();
    	synchronized(values) {
    		for (Iterator<IResourceLookup> iter = values.iterator(); iter.hasNext();) {
    			IResourceLookup element = iter.next();
    			if(element != null) {
    				element.terminate();
    			}
    		}	
    	}
    	// The map's own lock is the one its get calls use, so readers wait until the clear and
    	// reload finish; the puts made by load take the same lock reentrantly.
    	synchronized(this.resourceLookups) {
    		this.resourceLookups.clear();
    		load();
    	}
    }
    
    public void terminate() throws BaseFaultType
    {
    }
    /**
     * The application name comes from the stage environment's "application" parameter.
     */
    public String getRootResourceId(StageContext context) {
        return getRootResourceId(getApplication(context.getEnv().getParameter("application")));
    }

    public String getRootResourceId(String application) {
        // Because getApplication maps an unknown name to "cm", that name gets the root of the cm
        // lookup.
        return this.resourceLookups.get(getApplication(application)).getRoot().toString();
    }

    public String getApplication(String application) {
        // For example, a registered key "cm" is returned as is, while null or an unregistered name
        // gives "cm".
        if(this.resourceLookups.keySet().contains(application))
            return application;
        return "cm";
    }

    public String getApplication(IContext context) {
        // With no resourceID property in the context, the result is "cm".
        IResourceID resourceId = (IResourceID)context.getProperty("resourceID");
        return getApplication(resourceId != null ? resourceId.getSystem() : null);
    }
    
}
