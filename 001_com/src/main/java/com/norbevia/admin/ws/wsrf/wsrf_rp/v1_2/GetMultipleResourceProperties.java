package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class GetMultipleResourceProperties.
 * 
 */
public class GetMultipleResourceProperties implements Serializable{

/**
 * Ordered list of resource property names. Duplicates and nulls are kept, and order follows
 * insertion or explicit index.
 */
private static final long serialVersionUID = 1L;
	/**
	 * Field _resourcePropertyList
	 */
	private ArrayList _resourcePropertyList;

	/**
	 * Constructor GetMultipleResourceProperties
	 */
	public GetMultipleResourceProperties() {
		super();
		_resourcePropertyList = new ArrayList();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties()

	/**
	 * Method addResourceProperty
	 * 
	 * @param vResourceProperty
	 * @throws IndexOutOfBoundsException
	 */
	public void addResourceProperty(String vResourceProperty)
			throws IndexOutOfBoundsException {
		_resourcePropertyList.add(vResourceProperty);
	}

	/**
	 * Method addResourceProperty
	 * 
	 * @param index
	 * @param vResourceProperty
	 * @throws IndexOutOfBoundsException
	 */
	public void addResourceProperty(int index, String vResourceProperty)
			throws IndexOutOfBoundsException {
		// Inserts before the element at index and shifts later ones. An index equal to the count
		// appends; any other out-of-range index makes ArrayList throw IndexOutOfBoundsException.
		_resourcePropertyList.add(index, vResourceProperty);
	}

	/**
	 * Method clearResourceProperty
	 */
	public void clearResourceProperty() {
		_resourcePropertyList.clear();
	}

	/**
	 * Method enumerateResourceProperty
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration enumerateResourceProperty() {
		// The enumeration wraps a live ArrayList iterator. Changing the list while enumerating
		// makes it throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(
				_resourcePropertyList.iterator());
	}

	/**
	 * Method getResourceProperty
	 * 
	 * @param index
	 * @return String
	 * @throws IndexOutOfBoundsException
	 */
	public String getResourceProperty(int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _resourcePropertyList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (String) _resourcePropertyList.get(index);
	}

	/**
	 * Method getResourceProperty
	 * 
	 * @return String[]
	 */
	public String[] getResourceProperty() {
		int size = _resourcePropertyList.size();
		// Returns a new array, so changing it never touches the list. An empty list gives a
		// zero-length array.
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String) _resourcePropertyList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getResourcePropertyCount
	 * 
	 * @return int
	 */
	public int getResourcePropertyCount() {
		return _resourcePropertyList.size();
	}

	/**
	 * Method removeResourceProperty
	 * 
	 * @param vResourceProperty
	 * @return boolean
	 */
	public boolean removeResourceProperty(String vResourceProperty) {
		// Removes only the first entry that is equal by equals, and returns false if nothing
		// matched.
		boolean removed = _resourcePropertyList.remove(vResourceProperty);
		return removed;
	}

	/**
	 * Method setResourceProperty
	 * 
	 * @param index
	 * @param vResourceProperty
	 * @throws IndexOutOfBoundsException
	 */
	public void setResourceProperty(int index, String vResourceProperty)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _resourcePropertyList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_resourcePropertyList.set(index, vResourceProperty);
	}

	/**
	 * Method setResourceProperty
	 * 
	 * @param resourcePropertyArray
	 */
	public void setResourceProperty(String[] resourcePropertyArray) {
		// -- copy array
		_resourcePropertyList.clear();
		// Replaces all content. A null array throws NullPointerException after the list has
		// already been cleared, which leaves it empty.
		for (int i = 0; i < resourcePropertyArray.length; i++) {
			_resourcePropertyList.add(resourcePropertyArray[i]);
		}
	}
}
