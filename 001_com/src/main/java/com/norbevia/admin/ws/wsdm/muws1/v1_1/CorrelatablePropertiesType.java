package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Correlatable properties: a dialect string, an optional negativeAssertionPossible flag and
 * arbitrary extra elements.
 */
public class CorrelatablePropertiesType implements Serializable {
	private static final long serialVersionUID = 1L;

	private java.lang.String _dialect;

	private boolean _negativeAssertionPossible;

	/**
	 * Records whether negativeAssertionPossible was ever set, because a primitive boolean cannot
	 * show absence; false here means absent.
	 */
	private boolean _has_negativeAssertionPossible;

	private java.util.ArrayList _anyObject;

	public CorrelatablePropertiesType() {
		super();
		_anyObject = new ArrayList();
	}

	public void addAnyObject(java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	public void addAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	public void clearAnyObject() {
		_anyObject.clear();
	}

	/**
	 * Marks the flag as unset without resetting its value, so the getter still returns the last
	 * value set.
	 */
	public void deleteNegativeAssertionPossible() {
		this._has_negativeAssertionPossible = false;
	}

	public java.util.Enumeration enumerateAnyObject() {
		return new org.exolab.castor.util.IteratorEnumeration(_anyObject
				.iterator());
	}

	public java.lang.Object getAnyObject(int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}

		return _anyObject.get(index);
	}

	public java.lang.Object[] getAnyObject() {
		int size = _anyObject.size();
		java.lang.Object[] mArray = new java.lang.Object[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = _anyObject.get(index);
		}
		return mArray;
	}

	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	/**
	 * Returns the value of field 'dialect'.
	 * 
	 * @return the value of field 'dialect'.
	 */
	public java.lang.String getDialect() {
		return this._dialect;
	}

	/**
	 * Returns the value of field 'negativeAssertionPossible'.
	 * 
	 * @return the value of field 'negativeAssertionPossible'.
	 */
	public boolean getNegativeAssertionPossible() {
		// Returns false when the flag was never set; use hasNegativeAssertionPossible to tell an
		// absent flag from false.
		return this._negativeAssertionPossible;
	}

	/**
	 * Method hasNegativeAssertionPossible.
	 * 
	 * @return true if NegativeAssertionPossible has been set
	 */
	public boolean hasNegativeAssertionPossible() {
		return this._has_negativeAssertionPossible;
	}

	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public void setAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}
		_anyObject.set(index, vAnyObject);
	}

	/**
	 * Replaces all extra elements with the array's contents in order. A null array throws after
	 * the list is already cleared.
	 */
	public void setAnyObject(java.lang.Object[] anyObjectArray) {
		// -- copy array
		_anyObject.clear();
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}

	/**
	 * Sets the value of field 'dialect'.
	 * 
	 * @param dialect
	 *            the value of field 'dialect'.
	 */
	public void setDialect(java.lang.String dialect) {
		this._dialect = dialect;
	}

	/**
	 * Sets the value of field 'negativeAssertionPossible'.
	 * 
	 * @param negativeAssertionPossible
	 *            the value of field 'negativeAssertionPossible'.
	 */
	public void setNegativeAssertionPossible(
			boolean negativeAssertionPossible) {
		// Setting either value, true or false, marks the flag as present.
		this._negativeAssertionPossible = negativeAssertionPossible;
		this._has_negativeAssertionPossible = true;
	}
}
