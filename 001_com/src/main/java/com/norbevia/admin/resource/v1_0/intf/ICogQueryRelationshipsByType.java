package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * Counterpart of IQueryRelationshipsByType that takes and returns the cogadmin message types
 * instead of the WSDM MUWS ones.
 */
public interface ICogQueryRelationshipsByType {

	/**
	 * retrieve all relationships of the given type that this resource
	 * participates in.
	 * 
	 */
	public CogQueryRelationshipsByTypeResponse cogQueryRelationshipsByType(CogQueryRelationshipsByType query, IContext context) throws BaseFaultType;

}
