/*
 * Works out which MBean to query for a resource by borrowing the name pattern of the resource that
 * refers to it. It also reads the configured value attribute name as a "::"-separated string. Part
 * 0 is the MBean attribute and part 1 a key inside the CompositeData wrapper. Part 2 names a
 * context property whose value is the row key, and part 3 is a second composite key.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * This class is used to retrieve resource properties that are CompositeData wrappers for
 * TabularData.
 * 
 * The mbean query and attribute name are constructed using the referring resource mbeanName, unlike
 * other MBeanPropertiesHandler implementations that uses the resource's own mbeanName.
 */
public class MBeanTabularByRefPropertiesHandler extends MBeanPropertiesHandler {
	/**
	 * Takes the referring resource ID from the context property "resourceID" and looks that
	 * resource up. If it is a Resource, its MBean name pattern replaces "#MBeanNamePattern#" in
	 * the configured object name. The result is null when the referring object is not a Resource,
	 * or when the lookup throws BaseFaultType, which is logged.
	 */
	protected String resolveMBeanObjectName(IContext context, MBeanType mtype) {
		String sObjName = getMBeanObjectName(mtype);
		
		IResourceID resourceID = (IResourceID)context.getProperty("resourceID");
		IResource resourceObj = null;
		try {
			IResourceID refResourceID = resourceID.getReferringResourceID();
			resourceObj = ResourceLookupManager.getInstance().find(refResourceID);
			
			if (!Resource.class.isAssignableFrom(resourceObj.getClass())) {
				return null;
			}
			
			Resource resource = (Resource)resourceObj;
			String mbeanNamePattern = resource.getMBeanNamePattern(context);
			return sObjName.replace("#MBeanNamePattern#", mbeanNamePattern);
			
		} catch (BaseFaultType e) {
			CogAdminLogger.getInstance().error("Looking up referring resource failed, letting it fall through, e is " + e.getMessage());
		}
		
		return null;
	}

	protected String getMBeanValueAttrName(MBeanType mtype) {
		String mbeanValueAttrName = (String) mtype.getMBeanValueAttrName();
		// The limit of 4 keeps any extra "::" inside the last part. For example,
		// "Stats::Wrapper::rowProp::Col" gives Stats, Wrapper, rowProp and Col; callers of the
		// later parts need that many segments.
		String[] parts = mbeanValueAttrName.split("::",4);
		return parts[0];
	}

	protected String getMBeanValueCompositeKey(MBeanType mtype) {
		String mbeanValueAttrName = (String) mtype.getMBeanValueAttrName();
		String[] parts = mbeanValueAttrName.split("::", 4);
		return parts[1];
	}

	protected String getMBeanValueTabularKey(IContext context, MBeanType mtype) {
		String mbeanValueAttrName = (String) mtype.getMBeanValueAttrName();
		String[] parts = mbeanValueAttrName.split("::", 4);
		// The third segment is not the key itself but the name of a context property holding it.
		return (String)context.getProperty(parts[2]);
	}
	
	protected String getMBeanValueCompositeKey2(MBeanType mtype) {
		String mbeanValueAttrName = (String) mtype.getMBeanValueAttrName();
		String[] parts = mbeanValueAttrName.split("::", 4);
		return parts[3];
	}
}
