package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesResponse;
import com.norbevia.cps.services.IContext;

/**
 * Member indexes count from 0, so a property with three member elements accepts indexes 0 through
 * 2.
 */
public interface IUpdateResourceProperties {

	/**
	 * This operation is used to update the value of a member element of a
	 * resource property in the target resource's properties document specified
	 * by the ResourceProperty. The member element index, starting at 0, of the
	 * property is also provided.
	 * 
	 */
	public UpdateResourcePropertiesResponse updateResourceProperties(UpdateResourceProperties updateResourceProperties, IContext context);

}
