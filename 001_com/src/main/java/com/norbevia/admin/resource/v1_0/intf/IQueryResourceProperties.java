package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourcePropertiesResponse;
import com.norbevia.cps.services.IContext;

/**
 * The query expression runs against the target resource's properties document; no checked fault is
 * declared.
 */
public interface IQueryResourceProperties {

	/**
	 * Query the properties of the resource to which the request is directed,
	 * according to the expression in the query.
	 * 
	 */
	public QueryResourcePropertiesResponse queryResourceProperties(QueryResourceProperties queryResourceProperties, IContext context);

}
