/*
 * Declares the WSDM MUWS relationship query by type for the caller's IContext;
 * ICogQueryRelationshipsByType offers a parallel operation with other request types.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public interface IQueryRelationshipsByType
{
    public QueryRelationshipsByTypeResponse queryRelationshipsByType(QueryRelationshipsByType query, IContext context) throws BaseFaultType;
    
}
