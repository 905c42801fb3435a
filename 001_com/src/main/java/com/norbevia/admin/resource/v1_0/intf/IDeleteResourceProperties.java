package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesResponse;
import com.norbevia.cps.services.IContext;

/**
 * Declares no checked fault, unlike the cogadmin operations, so failures cannot be thrown as
 * BaseFaultType.
 */
public interface IDeleteResourceProperties {

	/**
	 * Delete the matching subelements of the resource property at the 0-based position in the list of elements with the given name in the resource's properties document.
	 * 
	 */
	public DeleteResourcePropertiesResponse deleteResourceProperties(DeleteResourceProperties deleteResourceProperties, IContext context);

}
