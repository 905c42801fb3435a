package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class InsertType.
 * 
 */
public class InsertType implements Serializable{

/**
 * Ordered list of content objects of any type. Nulls and duplicates are kept.
 */
private static final long serialVersionUID = 1L;

	/**
	 * Field _anyObject
	 */
	private java.util.ArrayList _anyObject;

	/**
	 * Constructor InsertType
	 */
	public InsertType() {
		super();
		_anyObject = new ArrayList();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType()

	/**
	 * Method addAnyObject
	 * 
	 * @param vAnyObject
	 * @throws IndexOutOfBoundsException
	 */
	public void addAnyObject(Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	/**
	 * Method addAnyObject
	 * 
	 * @param index
	 * @param vAnyObject
	 * @throws IndexOutOfBoundsException
	 */
	public void addAnyObject(int index, Object vAnyObject)
			throws IndexOutOfBoundsException {
		// Inserts before index and shifts later entries. An index equal to the count appends.
		_anyObject.add(index, vAnyObject);
	}

	/**
	 * Method clearAnyObject
	 */
	public void clearAnyObject() {
		_anyObject.clear();
	}

	/**
	 * Method enumerateAnyObject
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateAnyObject() {
		// Backed by a live iterator, so changing the list mid-enumeration makes it throw
		// ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(
				_anyObject.iterator());
	}

	/**
	 * Method getAnyObject
	 * 
	 * @param index
	 * @return Object
	 * @throws IndexOutOfBoundsException
	 */
	public Object getAnyObject(int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (Object) _anyObject.get(index);
	}

	/**
	 * Method getAnyObject
	 * 
	 * @return Object[]
	 */
	public Object[] getAnyObject() {
		int size = _anyObject.size();
		// Returns a new array, and changes to it do not touch the list.
		Object[] mArray = new Object[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (Object) _anyObject.get(index);
		}
		return mArray;
	}

	/**
	 * Method getAnyObjectCount
	 * 
	 * @return int
	 */
	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	/**
	 * Method removeAnyObject
	 * 
	 * @param vAnyObject
	 * @return boolean
	 */
	public boolean removeAnyObject(Object vAnyObject) {
		// Only the first entry equal by equals is removed.
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	/**
	 * Method setAnyObject
	 * 
	 * @param index
	 * @param vAnyObject
	 * @throws IndexOutOfBoundsException
	 */
	public void setAnyObject(int index, Object vAnyObject)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}
		_anyObject.set(index, vAnyObject);
	}

	/**
	 * Method setAnyObject
	 * 
	 * @param anyObjectArray
	 */
	public void setAnyObject(Object[] anyObjectArray) {
		// -- copy array
		_anyObject.clear();
		// Clears first, so a null array empties the list before NullPointerException is thrown.
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}

}
