/*
 * Declares one operation that cancels the interactive activities selected in a
 * CancelInteractiveActivities request, given the caller's IContext; failure is reported by
 * throwing BaseFaultType.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivitiesResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public interface ICancelInteractiveActivities {

	/**
	 * Based on user input, cancel the selected activities, if possible.
	 * 
	 */
	public CancelInteractiveActivitiesResponse cancelInteractiveActivities(CancelInteractiveActivities cancelInteractiveActivities, IContext context) throws BaseFaultType;

}
