package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertiesResponse;
import com.norbevia.cps.services.IContext;

/**
 * An empty request replaces nothing; failures cannot be thrown as checked faults here.
 */
public interface ISetResourceProperties {

	/**
	 * Operation to support the replacement of zero or more resource property
	 * values.
	 */
	public SetResourcePropertiesResponse setResourceProperties(SetResourceProperties setResourceProperties, IContext context);

}
