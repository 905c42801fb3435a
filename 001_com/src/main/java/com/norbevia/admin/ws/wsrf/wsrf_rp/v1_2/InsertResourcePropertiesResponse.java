/*
 * A serializable type with no fields, so an instance carries no data beyond its type.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class InsertResourcePropertiesResponse.
 * 
 */
public class InsertResourcePropertiesResponse implements Serializable{

/**
 * Fixed so serialized instances stay compatible while fields are unchanged.
 */
private static final long serialVersionUID = 1L;

	/**
	 * Constructor InsertResourcePropertiesResponse
	 */
	public InsertResourcePropertiesResponse() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesResponse()

}
