/*
 * Declares one operation that lists the interactive activities currently executing, taking a
 * GetInteractiveActivities request and the caller's IContext, and throwing BaseFaultType on
 * failure.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivitiesResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public interface IGetInteractiveActivities {

	/**
	 * Return a list of the executing interactive activities.
	 * 
	 */
	public GetInteractiveActivitiesResponse getInteractiveActivities(GetInteractiveActivities getInteractiveActivities, IContext context) throws BaseFaultType;

}
