package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class DeleteType.
 * 
 */
public class DeleteType implements Serializable{

/**
 * Holds one resource property name. Nothing here checks it, so null or empty values pass through
 * unchanged.
 */
private static final long serialVersionUID = 1L;

	/**
	 * Field _resourceProperty
	 */
	private String _resourceProperty;

	/**
	 * Constructor DeleteType
	 */
	public DeleteType() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType()

	/**
	 * Returns the value of field 'resourceProperty'.
	 * 
	 * @return String
	 * @return the value of field 'ResourceProperty'.
	 */

	public String getResourceProperty() {
		return _resourceProperty;
	}

	/**
	 * Sets the value of field 'resourceProperty'.
	 * 
	 * @param resourceProperty
	 * @param resourceProperty
	 *            the value of field 'resourceProperty'.
	 */
	public void setResourceProperty(String resourceProperty) {
		// Stores the given reference as is, and null is accepted.
		_resourceProperty = resourceProperty;
	}
}
