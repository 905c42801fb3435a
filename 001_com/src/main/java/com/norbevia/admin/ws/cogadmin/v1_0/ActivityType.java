package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Ordered list of PropertyType entries with no size limit.
 */
public class ActivityType implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList _propertyList = new java.util.ArrayList();

	// -----------/
	// - Methods -/
	// -----------/

	public void addProperty(com.norbevia.admin.ws.cogadmin.v1_0.PropertyType vProperty)
			throws java.lang.IndexOutOfBoundsException {
		_propertyList.add(vProperty);
	}

	public void addProperty(int index,
			com.norbevia.admin.ws.cogadmin.v1_0.PropertyType vProperty)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive; otherwise ArrayList throws
		// IndexOutOfBoundsException.
		_propertyList.add(index, vProperty);
	}

	public void clearProperty() {
		_propertyList.clear();
	}

	/**
	 * Method enumerateProperty.
	 * 
	 * @return an Enumeration over all com.norbevia.admin.ws.cogadmin.v1_0.PropertyType
	 *         elements
	 */
	public java.util.Enumeration enumerateProperty() {
		// Walks the live list; changing it during the walk makes the iterator fail.
		return new org.exolab.castor.util.IteratorEnumeration(_propertyList
				.iterator());
	}

	/**
	 * Method getProperty.
	 * 
	 * @param index
	 * @return the value of the com.norbevia.admin.ws.cogadmin.v1_0.PropertyType at
	 *         the given index
	 */
	public com.norbevia.admin.ws.cogadmin.v1_0.PropertyType getProperty(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _propertyList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.norbevia.admin.ws.cogadmin.v1_0.PropertyType) _propertyList
				.get(index);
	}

	/**
	 * Method getProperty.Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */

	public com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[] getProperty() {
		com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[] array;
		// Gives a new array each call; the PropertyType objects in it are the same ones the list
		// holds.
		java.lang.Object[] objArray = _propertyList.toArray();
		array = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[objArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = (com.norbevia.admin.ws.cogadmin.v1_0.PropertyType) objArray[i];
		}

		return array;
	}

	/**
	 * Method getPropertyCount.
	 * 
	 * @return the size of this collection
	 */
	public int getPropertyCount() {
		return _propertyList.size();
	}

	public boolean removeProperty(com.norbevia.admin.ws.cogadmin.v1_0.PropertyType vProperty) {
		// Removes the first equal entry only; duplicates after it stay.
		boolean removed = _propertyList.remove(vProperty);
		return removed;
	}

	public void setProperty(int index,
			com.norbevia.admin.ws.cogadmin.v1_0.PropertyType vProperty)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _propertyList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_propertyList.set(index, vProperty);
	}

	public void setProperty(com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[] propertyArray) {
		// -- copy array
		_propertyList.clear();

		// Clearing comes first, so a null array leaves the list empty before the
		// NullPointerException.
		for (int i = 0; i < propertyArray.length; i++) {
			_propertyList.add(propertyArray[i]);
		}
	}

}
