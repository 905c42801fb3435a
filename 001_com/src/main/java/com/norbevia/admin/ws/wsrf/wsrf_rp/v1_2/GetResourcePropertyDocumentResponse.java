package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class GetResourcePropertyDocumentResponse.
 * 
 */
public class GetResourcePropertyDocumentResponse implements Serializable{

/**
 * Holds one untyped payload object, which is null until set. The getter returns the stored
 * reference itself.
 */
private static final long serialVersionUID = 1L;

	/**
	 * Field _anyObject
	 */
	private Object _anyObject;

	/**
	 * Constructor GetResourcePropertyDocumentResponse
	 */
	public GetResourcePropertyDocumentResponse() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocumentResponse()

	/**
	 * Returns the value of field 'anyObject'.
	 * 
	 * @return Object
	 * @return the value of field 'AnyObject'.
	 */
	public Object getAnyObject() {
		return this._anyObject;
	}

	/**
	 * Sets the value of field 'anyObject'.
	 * 
	 * @param anyObject
	 * @param anyObject
	 *            the value of field 'anyObject'.
	 */
	public void setAnyObject(Object anyObject) {
		this._anyObject = anyObject;
	}

}
