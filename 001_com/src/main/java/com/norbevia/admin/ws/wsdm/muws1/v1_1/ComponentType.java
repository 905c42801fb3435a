/*
 * Holds one component: an optional resource id, an ordered list of ComponentAddressType entries
 * and an ordered list of arbitrary extra objects. Both lists are raw ArrayLists made in the
 * constructor and never replaced, so they are never null. The typed add and set methods keep the
 * address list holding only ComponentAddressType or null, which the casts in the address getters
 * rely on. Array getters return fresh arrays, while the enumerate methods read the live lists.
 */
package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import java.io.Serializable;
import java.util.ArrayList;

public class ComponentType implements Serializable {
	private static final long serialVersionUID = 1L;

	private java.lang.String _resourceId;

	private java.util.ArrayList _componentAddressList;

	private java.util.ArrayList _anyObject;

	public ComponentType() {
		super();
		_componentAddressList = new ArrayList();
		_anyObject = new ArrayList();
	}

	public void addAnyObject(java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	/**
	 * ArrayList.add accepts index 0 through size; index equal to size appends, and any other index
	 * throws IndexOutOfBoundsException.
	 */
	public void addAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	public void addComponentAddress(
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType vComponentAddress)
			throws IndexOutOfBoundsException {
		_componentAddressList.add(vComponentAddress);
	}

	public void addComponentAddress(
			int index,
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType vComponentAddress)
			throws IndexOutOfBoundsException {
		_componentAddressList.add(index, vComponentAddress);
	}

	public void clearAnyObject() {
		_anyObject.clear();
	}

	public void clearComponentAddress() {
		_componentAddressList.clear();
	}

	/**
	 * Wraps an iterator over the live list, not a copy, so changing the list while enumerating
	 * makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	public java.util.Enumeration enumerateAnyObject() {
		return new org.exolab.castor.util.IteratorEnumeration(_anyObject
				.iterator());
	}

	public java.util.Enumeration enumerateComponentAddress() {
		return new org.exolab.castor.util.IteratorEnumeration(
				_componentAddressList.iterator());
	}

	/**
	 * Rejects a negative index or one equal to size; with two entries, index 2 throws.
	 */
	public java.lang.Object getAnyObject(int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}

		return _anyObject.get(index);
	}

	/**
	 * Copies into a new array, so changing the returned array leaves this object alone, though the
	 * elements themselves are shared.
	 */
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

	public com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType getComponentAddress(
			int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _componentAddressList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType) _componentAddressList
				.get(index);
	}

	public com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType[] getComponentAddress() {
		int size = _componentAddressList.size();
		com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType[] mArray = new com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType) _componentAddressList
					.get(index);
		}
		return mArray;
	}

	public int getComponentAddressCount() {
		return _componentAddressList.size();
	}

	/**
	 * Returns the value of field 'resourceId'.
	 * 
	 * @return the value of field 'resourceId'.
	 */
	public java.lang.String getResourceId() {
		return this._resourceId;
	}

	/**
	 * Matches by equals and removes only the first equal entry; returns false when nothing
	 * matches.
	 */
	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public boolean removeComponentAddress(
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType vComponentAddress) {
		boolean removed = _componentAddressList.remove(vComponentAddress);
		return removed;
	}

	/**
	 * Unlike the getter, this check lets index equal to size through, and ArrayList.set then
	 * throws IndexOutOfBoundsException itself. So with two entries index 2 still fails. It only
	 * replaces an entry and never appends.
	 */
	public void setAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}
		_anyObject.set(index, vAnyObject);
	}

	/**
	 * Replaces the whole list with the array contents in order. The list is cleared before the
	 * array is read, so a null array empties the list and then throws NullPointerException.
	 */
	public void setAnyObject(java.lang.Object[] anyObjectArray) {
		// -- copy array
		_anyObject.clear();
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}

	public void setComponentAddress(
			int index,
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType vComponentAddress)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _componentAddressList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_componentAddressList.set(index, vComponentAddress);
	}

	public void setComponentAddress(
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentAddressType[] componentAddressArray) {
		// -- copy array
		_componentAddressList.clear();
		for (int i = 0; i < componentAddressArray.length; i++) {
			_componentAddressList.add(componentAddressArray[i]);
		}
	}

	/**
	 * Sets the value of field 'resourceId'.
	 * 
	 * @param resourceId
	 *            the value of field 'resourceId'.
	 */
	public void setResourceId(java.lang.String resourceId) {
		this._resourceId = resourceId;
	}
}
