package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import java.io.Serializable;

/**
 * Holds a single arbitrary element in its anyObject field; no type is enforced on it.
 */
public class ComponentAddressType implements Serializable {
	private static final long serialVersionUID = 1L;

	private java.lang.Object _anyObject;

	public ComponentAddressType() {
		super();
	}

	/**
	 * Returns the value of field 'anyObject'.
	 * 
	 * @return the value of field 'anyObject'.
	 */
	public java.lang.Object getAnyObject() {
		return this._anyObject;
	}

	public void setAnyObject(java.lang.Object anyObject) {
		this._anyObject = anyObject;
	}
}
