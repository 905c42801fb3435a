package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesResponse;
import com.norbevia.cps.services.IContext;

/**
 * Positions count from 0 within same-named elements, so position 0 places the new element before
 * the first existing one.
 */
public interface IInsertResourceProperties {

	/**
	 * Insert the given resource property insertResourcePropertyValue element
	 * into the resource properties document at the 0-based position in the list
	 * of elements with the given name.
	 * 
	 */
	public InsertResourcePropertiesResponse insertResourceProperties(InsertResourceProperties insertResourceProperties, IContext context);

}
