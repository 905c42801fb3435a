/*
 * Holds an ordered, growable list of status summaries behind typed add, get, set, remove and
 * bulk-copy methods over one raw ArrayList. Unlike ActionContexts, the add methods put no cap on
 * the list's length.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

public class ActivitySummaryType implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	/**
	 * The list is raw. The typed add and set methods keep every element a StatusSummaryType, which
	 * the casts on read rely on, and null elements are accepted.
	 */
	private java.util.ArrayList _statusSummaryList = new java.util.ArrayList();

	// -----------/
	// - Methods -/
	// -----------/

	public void addStatusSummary(
			com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType vStatusSummary)
			throws java.lang.IndexOutOfBoundsException {
		_statusSummaryList.add(vStatusSummary);
	}

	public void addStatusSummary(
			int index,
			com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType vStatusSummary)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size, and later elements shift right. Any other
		// index makes ArrayList throw IndexOutOfBoundsException.
		_statusSummaryList.add(index, vStatusSummary);
	}

	public void clearStatusSummary() {
		_statusSummaryList.clear();
	}

	/**
	 * Method enumerateStatusSummary.
	 * 
	 * @return an Enumeration over all
	 *         com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType elements
	 */
	public java.util.Enumeration enumerateStatusSummary() {
		// The enumeration walks the live list through its fail-fast iterator, so adding or
		// removing elements while enumerating ends in ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(
				_statusSummaryList.iterator());
	}

	/**
	 * Method getStatusSummary.
	 * 
	 * @param index
	 * @return the value of the
	 *         com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType at the given
	 *         index
	 */
	public com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType getStatusSummary(
			int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _statusSummaryList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType) _statusSummaryList
				.get(index);
	}

	/**
	 * Method getStatusSummary.Returns the contents of the collection in an
	 * Array.
	 * 
	 * @return this collection as an Array
	 */

	public com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType[] getStatusSummary() {
		com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType[] array;
		java.lang.Object[] objArray = _statusSummaryList.toArray();
		// The returned array is new, so changing it leaves the list alone, though it holds the
		// same element objects.
		array = new com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType[objArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = (com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType) objArray[i];
		}

		return array;
	}

	/**
	 * Method getStatusSummaryCount.
	 * 
	 * @return the size of this collection
	 */
	public int getStatusSummaryCount() {
		return _statusSummaryList.size();
	}

	public boolean removeStatusSummary(
			com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType vStatusSummary) {
		// Removes only the first element equal to the argument, and returns false when none
		// matches.
		boolean removed = _statusSummaryList.remove(vStatusSummary);
		return removed;
	}

	public void setStatusSummary(
			int index,
			com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType vStatusSummary)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _statusSummaryList.size()) {
			// This check lets an index equal to the size through, but ArrayList.set then throws
			// IndexOutOfBoundsException, so only 0 to size minus one replace an element. With
			// three elements, index 3 fails.
			throw new IndexOutOfBoundsException();
		}
		_statusSummaryList.set(index, vStatusSummary);
	}

	public void setStatusSummary(
			com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType[] statusSummaryArray) {
		// -- copy array
		_statusSummaryList.clear();

		// The list is cleared first, so a null array throws NullPointerException with the list
		// already empty.
		for (int i = 0; i < statusSummaryArray.length; i++) {
			_statusSummaryList.add(statusSummaryArray[i]);
		}
	}

}
