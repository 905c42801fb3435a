package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Holds an action's name and an optional disabled flag whose presence is tracked apart from its
 * value.
 */
public class ActionType implements Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private boolean _disabled = false;

	/**
	 * keeps track of state for field: _disabled
	 */
	private boolean _has_disabled;

	private String _name;

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method deleteDisabled
	 */
	public void deleteDisabled() {
		// Marks disabled as unset but keeps the stored value, so getDisabled still returns
		// whatever was last set.
		this._has_disabled = false;
	}

	/**
	 * Returns the value of field 'disabled'.
	 * 
	 * @return the value of field 'Disabled'.
	 */
	public boolean getDisabled() {
		return this._disabled;
	}

	/**
	 * Returns the value of field 'name'.
	 * 
	 * @return the value of field 'Name'.
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Method hasDisabled
	 */
	public boolean hasDisabled() {
		return this._has_disabled;
	}

	/**
	 * Sets the value of field 'disabled'.
	 * 
	 * @param disabled
	 *            the value of field 'disabled'.
	 */
	public void setDisabled(boolean disabled) {
		this._disabled = disabled;
		// Any call, even with false, makes hasDisabled true. That is how an explicit false is told
		// apart from never set.
		this._has_disabled = true;
	}

	/**
	 * Sets the value of field 'name'.
	 * 
	 * @param name
	 *            the value of field 'name'.
	 */
	public void setName(String name) {
		this._name = name;
	}

}
