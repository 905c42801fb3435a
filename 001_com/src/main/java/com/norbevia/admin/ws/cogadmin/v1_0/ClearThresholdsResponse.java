/*
 * Carries a clear-thresholds response as an ordered list of untyped objects. The constructor
 * creates the list, so it is never null. The add, get, set, remove, clear and array methods all
 * read or change that one list, and the array setter replaces its whole content.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class ClearThresholdsResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList _anyObject;

	public ClearThresholdsResponse() {
		_anyObject = new ArrayList();
	}

	public void addAnyObject(Object vAnyObject) throws IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	public void addAnyObject(int index, Object vAnyObject) throws IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	public void clearAnyObject() {
		_anyObject.clear();
	}

	public Enumeration enumerateAnyObject() {
		return new IteratorEnumeration(_anyObject.iterator());
	}

	public Object getAnyObject(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _anyObject.size()) {
			return _anyObject.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Copies the items into a new array of the current size, so later changes to the array do not
	 * touch the list. An empty list gives a zero-length array, never null.
	 */
	public Object[] getAnyObject() {
		int size = _anyObject.size();
		Object[] mArray = new Object[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = _anyObject.get(index);
		}
		return mArray;
	}

	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	public boolean removeAnyObject(Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public void setAnyObject(int index, Object vAnyObject) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _anyObject.size()) {
			_anyObject.set(index, vAnyObject);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Clears the list first and then appends in array order. A null array throws
	 * NullPointerException only after the clear has already emptied the list.
	 */
	public void setAnyObject(Object[] anyObjectArray) {
		_anyObject.clear();
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}
}
