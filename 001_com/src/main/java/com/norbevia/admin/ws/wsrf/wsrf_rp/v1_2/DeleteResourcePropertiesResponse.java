/*
 * A serializable type with no fields, so an instance carries no data beyond its type.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class DeleteResourcePropertiesResponse.
 */
public class DeleteResourcePropertiesResponse implements Serializable{

/**
 * A fixed version keeps serialized instances readable while the fields stay unchanged.
 */
private static final long serialVersionUID = 1L;

	/**
	 * Constructor DeleteResourcePropertiesResponse
	 */
	public DeleteResourcePropertiesResponse() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesResponse()

}
