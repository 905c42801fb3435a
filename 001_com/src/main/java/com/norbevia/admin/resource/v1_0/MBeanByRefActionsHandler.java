/*
 * Resolves the MBean object name from the resource that refers to the current one. The
 * "resourceID" context property gives the referring resource ID, the lookup manager finds that
 * resource, and its MBean name pattern fills the placeholder.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public class MBeanByRefActionsHandler extends MBeanActionsHandler {

	public MBeanByRefActionsHandler() {
	}

	protected String resolveMBeanObjectName(IContext context, MBeanActionType mtype) {
        String sObjName = mtype.getObjectName();
        
		IResourceID resourceID = (IResourceID)context.getProperty("resourceID");
		try {
		    IResourceID refResourceID = resourceID.getReferringResourceID();
		    IResource resourceObj = ResourceLookupManager.getInstance().find(refResourceID);
		    // If the referring resource is not a Resource, or its lookup fails, null is returned.
		    // doIt then fails to build an ObjectName and reports a BaseFaultType.
		    if (!Resource.class.isAssignableFrom(resourceObj.getClass())) {
		        return null;
		    }
		    Resource resource = (Resource)resourceObj;
		    // For example, "app:#MBeanNamePattern#" with pattern "type=X" gives "app:type=X".
		    String mbeanNamePattern = resource.getMBeanNamePattern(context);
			// The pattern is used as the replacement literally, so any $ or \
			// in it is kept as it is.
			return sObjName.replace("#MBeanNamePattern#", mbeanNamePattern);
		} catch (BaseFaultType e) {
		    CogAdminLogger.getInstance().error("Looking up referring resource failed, letting it fall through, e is " + e.getMessage());
			return null;
		}
	}
}
