/*
 * Request body for querying relationships by type, made of one requested-type string and an
 * ordered list of resource-property names. The list is created in the constructor, and every
 * resource-property method works on it directly. The requested type is a separate field that stays
 * null until setRequestedType is called.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class CogQueryRelationshipsByType implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps insertion order and allows duplicates. removeResourceProperty drops only the first
	 * equal string, as ArrayList.remove(Object) does.
	 */
	private ArrayList _resourcePropertyList;
	private String _requestedType;

	public CogQueryRelationshipsByType() {
		_resourcePropertyList = new ArrayList();
	}

	public void addResourceProperty(String vResourceProperty) throws IndexOutOfBoundsException {
		_resourcePropertyList.add(vResourceProperty);
	}

	public void addResourceProperty(int index, String vResourceProperty) throws IndexOutOfBoundsException {
		_resourcePropertyList.add(index, vResourceProperty);
	}

	public void clearResourceProperty() {
		_resourcePropertyList.clear();
	}

	public Enumeration enumerateResourceProperty() {
		return new IteratorEnumeration(_resourcePropertyList.iterator());
	}

	public String getRequestedType() {
		return _requestedType;
	}

	public String getResourceProperty(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _resourcePropertyList.size()) {
			return (String) _resourcePropertyList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Builds a fresh String array from the list on each call. For example, a list holding "a" and
	 * "b" yields a new two-element array, and any null entries added earlier are copied as null.
	 */
	public String[] getResourceProperty() {
		int size = _resourcePropertyList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String) _resourcePropertyList.get(index);
		}
		return mArray;
	}

	public int getResourcePropertyCount() {
		return _resourcePropertyList.size();
	}

	public boolean removeResourceProperty(String vResourceProperty) {
		boolean removed = _resourcePropertyList.remove(vResourceProperty);
		return removed;
	}

	public void setRequestedType(String requestedType) {
		_requestedType = requestedType;
	}

	public void setResourceProperty(int index, String vResourceProperty) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _resourcePropertyList.size()) {
			_resourcePropertyList.set(index, vResourceProperty);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Empties the list and refills it in array order, so passing an empty array leaves no
	 * properties.
	 */
	public void setResourceProperty(String[] resourcePropertyArray) {
		_resourcePropertyList.clear();
		for (int i = 0; i < resourcePropertyArray.length; i++) {
			_resourcePropertyList.add(resourcePropertyArray[i]);
		}
	}
}
