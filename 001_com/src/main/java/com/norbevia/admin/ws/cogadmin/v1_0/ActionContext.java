package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Serializable holder for an action context's id and type. Both start as null and change only
 * through the setters.
 */
public class ActionContext implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private String _id;

	private String _type;

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'id'.
	 * 
	 * @return the value of field 'Id'.
	 */
	public String getId() {
		return this._id;
	}

	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return the value of field 'Type'.
	 */
	public String getType() {
		return this._type;
	}

	/**
	 * Sets the value of field 'id'.
	 * 
	 * @param id
	 *            the value of field 'id'.
	 */
	public void setId(String id) {
		this._id = id;
	}

	/**
	 * Sets the value of field 'type'.
	 * 
	 * @param type
	 *            the value of field 'type'.
	 */
	public void setType(String type) {
		this._type = type;
	}

}
