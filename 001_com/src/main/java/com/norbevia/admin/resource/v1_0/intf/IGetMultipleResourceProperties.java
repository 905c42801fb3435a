/*
 * Declares a WS-RF read of several resource properties in one request, answered for the caller's
 * IContext.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponse;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType;
import com.norbevia.cps.services.IContext;

public interface IGetMultipleResourceProperties {
	
	/**
	 * Declares InvalidResourcePropertyQNameFaultType alongside the general BaseFaultType, so
	 * callers must deal with both.
	 */
	public GetMultipleResourcePropertiesResponse getMultipleResourceProperties(GetMultipleResourceProperties getMultipleResourceProperties, IContext context) throws BaseFaultType, InvalidResourcePropertyQNameFaultType;

}
