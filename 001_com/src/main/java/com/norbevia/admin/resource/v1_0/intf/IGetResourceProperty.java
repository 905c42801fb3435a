/*
 * Declares the single-property read that IResource extends, so every resource must answer
 * GetResourceProperty requests.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponse;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType;
import com.norbevia.cps.services.IContext;

public interface IGetResourceProperty
{
    /**
     * Has no modifier but is still public, as every interface method is.
     */
    GetResourcePropertyResponse getResourceProperty(GetResourceProperty getResourceProperty, IContext context)  throws BaseFaultType, InvalidResourcePropertyQNameFaultType;
    
}
