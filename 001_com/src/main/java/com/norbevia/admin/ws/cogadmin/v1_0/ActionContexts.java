package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Ordered list of ActionContext entries, capped at two by both add methods and by the indexed
 * setter.
 */
public class ActionContexts implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList _contextList = new java.util.ArrayList();

	// -----------/
	// - Methods -/
	// -----------/

	public void addContext(com.norbevia.admin.ws.cogadmin.v1_0.ActionContext vContext)
			throws java.lang.IndexOutOfBoundsException {
		// With two entries already held, a third add throws IndexOutOfBoundsException.
		if (_contextList.size() >= 2) {
			throw new IndexOutOfBoundsException();
		}

		_contextList.add(vContext);
	}

	public void addContext(int index,
			com.norbevia.admin.ws.cogadmin.v1_0.ActionContext vContext)
			throws java.lang.IndexOutOfBoundsException {
		// The cap is checked before the index. On a shorter list, a bad index fails inside
		// ArrayList.add instead.
		if (_contextList.size() >= 2) {
			throw new IndexOutOfBoundsException();
		}

		_contextList.add(index, vContext);
	}

	public void clearContext() {
		_contextList.clear();
	}

	/**
	 * Method enumerateContext.
	 * 
	 * @return an Enumeration over all
	 *         com.norbevia.admin.ws.cogadmin.v1_0.ActionContext elements
	 */
	public java.util.Enumeration enumerateContext() {
		return new org.exolab.castor.util.IteratorEnumeration(_contextList
				.iterator());
	}

	/**
	 * Method getContext.
	 * 
	 * @param index
	 * @return the value of the
	 *         com.norbevia.admin.ws.cogadmin.v1_0.ActionContext at the given
	 *         index
	 */
	public com.norbevia.admin.ws.cogadmin.v1_0.ActionContext getContext(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _contextList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.norbevia.admin.ws.cogadmin.v1_0.ActionContext) _contextList
				.get(index);
	}

	/**
	 * Method getContext.Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */

	public com.norbevia.admin.ws.cogadmin.v1_0.ActionContext[] getContext() {
		// Returns a new array, so changing it leaves the list alone, though the elements
		// themselves are shared.
		com.norbevia.admin.ws.cogadmin.v1_0.ActionContext[] array;

		java.lang.Object[] objArray = _contextList.toArray();
		array = new com.norbevia.admin.ws.cogadmin.v1_0.ActionContext[objArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = (com.norbevia.admin.ws.cogadmin.v1_0.ActionContext) objArray[i];
		}

		return array;
	}

	/**
	 * Method getContextCount.
	 * 
	 * @return the size of this collection
	 */
	public int getContextCount() {
		return _contextList.size();
	}

	public boolean removeContext(
			com.norbevia.admin.ws.cogadmin.v1_0.ActionContext vContext) {
		boolean removed = _contextList.remove(vContext);
		return removed;
	}

	public void setContext(int index,
			com.norbevia.admin.ws.cogadmin.v1_0.ActionContext vContext)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _contextList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replacement is limited to positions 0 and 1, in keeping with the two-entry cap.
		if (index >= 2) {
			throw new IndexOutOfBoundsException();
		}
		_contextList.set(index, vContext);
	}

	public void setContext(
			com.norbevia.admin.ws.cogadmin.v1_0.ActionContext[] contextArray) {
		// -- copy array
		_contextList.clear();

		// The list is cleared before copying, so a null array empties it and then throws
		// NullPointerException. This path does not apply the two-entry cap.
		for (int i = 0; i < contextArray.length; i++) {
			_contextList.add(contextArray[i]);
		}
	}

}
