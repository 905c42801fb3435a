/*
 * Resolves CM resource ids to resource objects and keeps one instance per id in a cache.
 * initialize creates the cache and reads a configured map from resource type to implementing
 * class, find returns the cached instance or builds, initializes and caches a new one, and
 * terminate empties both. initialize must run before find or terminate, because the cache stays
 * null until then. getRoot gives the id of the system resource at the top of the tree.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.CacheManagerSingleton;
import com.norbevia.admin.common.ReflectionUtils;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.cache.AdminCache;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceLookup;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Looks up CM resources by resource id and caches the instances.
 */
@SuppressWarnings("serial")
public class CMResourceLookup extends Constants implements IResourceLookup, Serializable {
    private static final String CLASSNAME = "CMResourceLookup";

    /**
     * Maps a resource type, as returned by IResourceID.getType, to the class that find
     * instantiates for it; synchronized because one lookup instance may serve several callers.
     */
    private Map<String, Class<IResource>> resourceTypes = Collections.synchronizedMap(new HashMap<String, Class<IResource>>());	    
    private AdminCache resources = null;
    
    /**
     * @see IResourceLookup#initialize()
     */
	public void initialize() throws BaseFaultType {
		resources = CacheManagerSingleton.getInstance().createCache(getClass().getName());
		// With the default getName the key is "CMResourceLookup.types", whose value is a
		// comma-separated list; for "server, dispatcher" the trimmed entries are "server" and
		// "dispatcher".
		String sResourceTypes = COGAdminUtils.getProperty(new StringBuffer(getName()).append(PROPERTY_SUFFIX_RESOURCETYPE).toString());
		if (sResourceTypes != null) {
			StringTokenizer token = new StringTokenizer(sResourceTypes, ",");
			while (token.hasMoreTokens()) {
				String resourceType = token.nextToken().trim();
				// For the entry "server" this reads the property
				// "CMResourceLookup.className.server".
				String resClassName = COGAdminUtils.getProperty(new StringBuffer(getName()).append(PROPERTY_SUFFIX_CLASSNAME)
						.append(".").append(resourceType).toString());
				try {
					Class<IResource> cmResClass = (Class<IResource>)ReflectionUtils.classForName(resClassName, IResource.class);
					// A type whose class cannot be resolved is not registered, so find falls back
					// to a plain CMResource for it.
					if (cmResClass != null) {
						resourceTypes.put(resourceType, cmResClass);
					}
				} catch (Exception e) {
	 				// The first failure ends initialize, and the types registered before it stay
	 				// in the map.
	 				throw new BaseFaultType("error.exception", e);
				} 					
			}
		}
	}
	    
    /**
     * @see IResourceLookup#find(IResourceID)
     */
	public IResource find(IResourceID resourceId) throws BaseFaultType {
		IResource resource = null;
		// The cache key is the id's string form, so ids that print the same share one instance;
		// CMResourceID.equals compares the same strings.
		String sResourceId = resourceId.toString();
		resource = (IResource)resources.get(sResourceId);
		if (resource == null) {	
		    // Matching uses the full type, so "dataSource_virtual" only finds an entry under that
		    // exact name and not one under "dataSource".
		    Class<IResource> cmResClass = resourceTypes.get(resourceId.getType());
	    	if (cmResClass != null) {
				try {
					resource = (IResource)ReflectionUtils.newInstance(cmResClass);
				} catch (Exception e) {
	 				throw new BaseFaultType("error.exception", e);
				}
			} else {
				resource = new CMResource();
			}
		    if (resource != null) {
				// The resource is initialized before it gets its id and goes into the cache, so
				// other callers only get it from the cache once both steps are done.
				resource.initialize();
			    resource.setResourceID(resourceId);
			    resources.put(resourceId.toString(), resource);	
		    }
		}
		if (resource == null) {
			String[] args = new String[]{sResourceId};
	    	throw new BaseFaultType("error.resourcelookup.notfound", args, null);
		} 
		return resource;
	}

    /**
     * @see IResourceLookup#terminate()
     */
	public void terminate() throws BaseFaultType {
		resourceTypes.clear();
		resources.clear();	
	}

    /**
     * Gets the name used as prefix of the configuration properties.
     */
	protected String getName() {
		// Subclasses override this to read their own property keys, such as "<name>.types".
		return CLASSNAME;
	}

	/**
	 * Gets the root resource Id.
	 * 
	 * @return IResourceID resource Id
	 */
	public IResourceID getRoot() {
		try {
			// Builds "cm:system", the id with the system type and no store id.
			return ResourceIdFactory.getResourceID(CMResourceID.CM_RESOURCE_PREFIX + ":" + 
				                                   RESOURCE_TYPE_SYSTEM);
		} catch (BaseFaultType e) {
			if (CogAdminLogger.getInstance().isErrorEnabled()) {
				CogAdminLogger.getInstance().error("CMResourceLookup:getRoot", e);
			}
			// getRoot declares no checked exception, so the fault is logged and rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}  
	
}
