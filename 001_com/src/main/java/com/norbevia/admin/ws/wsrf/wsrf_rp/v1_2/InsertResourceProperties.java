package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class InsertResourceProperties.
 * 
 */
public class InsertResourceProperties implements Serializable{

/**
 * Wraps one InsertType holding the content to insert. It stays null until set, and nothing here
 * checks it.
 */
private static final long serialVersionUID = 1L;
	/**
	 * Field _insert
	 */
	private InsertType _insert;

	/**
	 * Constructor InsertResourceProperties
	 */
	public InsertResourceProperties() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourceProperties()

	/**
	 * Returns the value of field 'insert'.
	 * 
	 * @return InsertType
	 * @return the value of field 'Insert'.
	 */
	public InsertType getInsert() {
		return this._insert;
	}

	/**
	 * Sets the value of field 'insert'.
	 * 
	 * @param insert
	 * @param insert
	 *            the value of field 'insert'.
	 */
	public void setInsert(InsertType insert) {
		this._insert = insert;
	}
}
