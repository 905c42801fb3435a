package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Holds response content as untyped objects in order; callers must cast what they read back.
 */
public class CancelInteractiveActivitiesResponse implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList _anyObject = new java.util.ArrayList();

	// -----------/
	// - Methods -/
	// -----------/

	public void addAnyObject(java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	public void addAnyObject(int index, java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive; otherwise ArrayList throws
		// IndexOutOfBoundsException.
		_anyObject.add(index, vAnyObject);
	}

	public void clearAnyObject() {
		_anyObject.clear();
	}

	/**
	 * Method enumerateAnyObject.
	 * 
	 * @return an Enumeration over all java.lang.Object elements
	 */
	public java.util.Enumeration enumerateAnyObject() {
		// Walks the live list; changing it during the walk makes the iterator fail.
		return new org.exolab.castor.util.IteratorEnumeration(_anyObject
				.iterator());
	}

	/**
	 * Method getAnyObject.
	 * 
	 * @param index
	 * @return the value of the java.lang.Object at the given index
	 */
	public java.lang.Object getAnyObject(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}

		return _anyObject.get(index);
	}

	/**
	 * Method getAnyObject.Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */

	public java.lang.Object[] getAnyObject() {
		java.lang.Object[] array;
		// Gives a new Object array; its elements are the same objects the list holds.
		java.lang.Object[] objArray = _anyObject.toArray();
		array = new java.lang.Object[objArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = objArray[i];
		}

		return array;
	}

	/**
	 * Method getAnyObjectCount.
	 * 
	 * @return the size of this collection
	 */
	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		// Removes the first entry equal by equals; later duplicates remain.
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public void setAnyObject(int index, java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}
		_anyObject.set(index, vAnyObject);
	}

	public void setAnyObject(java.lang.Object[] anyObjectArray) {
		// -- copy array
		_anyObject.clear();

		// Clearing comes first, so a null array leaves the list empty before the
		// NullPointerException.
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}

}
