package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Ordered list of ActivityType entries to cancel, with no size limit.
 */
public class CancelInteractiveActivities implements Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList _activityList = new java.util.ArrayList();

	// -----------/
	// - Methods -/
	// -----------/

	public void addActivity(com.norbevia.admin.ws.cogadmin.v1_0.ActivityType vActivity)
			throws java.lang.IndexOutOfBoundsException {
		_activityList.add(vActivity);
	}

	public void addActivity(int index, com.norbevia.admin.ws.cogadmin.v1_0.ActivityType vActivity)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive; otherwise ArrayList throws
		// IndexOutOfBoundsException.
		_activityList.add(index, vActivity);
	}

	public void clearActivity() {
		_activityList.clear();
	}

	/**
	 * Method enumerateActivity.
	 * 
	 * @return an Enumeration over all
	 *         com.norbevia.admin.ws.cogadmin.v1_0.ActivityType elements
	 */
	public java.util.Enumeration enumerateActivity() {
		// Walks the live list; changing it during the walk makes the iterator fail.
		return new org.exolab.castor.util.IteratorEnumeration(_activityList
				.iterator());
	}

	/**
	 * Method getActivity.
	 * 
	 * @param index
	 * @return the value of the com.norbevia.admin.ws.cogadmin.v1_0.ActivityType at
	 *         the given index
	 */
	public com.norbevia.admin.ws.cogadmin.v1_0.ActivityType getActivity(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _activityList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.norbevia.admin.ws.cogadmin.v1_0.ActivityType) _activityList
				.get(index);
	}

	/**
	 * Method getActivity.Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */

	public com.norbevia.admin.ws.cogadmin.v1_0.ActivityType[] getActivity() {
		com.norbevia.admin.ws.cogadmin.v1_0.ActivityType[] array;
		// Gives a new array each call; the ActivityType objects are shared with the list.
		java.lang.Object[] objArray = _activityList.toArray();
		array = new com.norbevia.admin.ws.cogadmin.v1_0.ActivityType[objArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = (com.norbevia.admin.ws.cogadmin.v1_0.ActivityType) objArray[i];
		}

		return array;
	}

	/**
	 * Method getActivityCount.
	 * 
	 * @return the size of this collection
	 */
	public int getActivityCount() {
		return _activityList.size();
	}

	public boolean removeActivity(
			com.norbevia.admin.ws.cogadmin.v1_0.ActivityType vActivity) {
		// Removes the first equal entry only and returns false when nothing matches.
		boolean removed = _activityList.remove(vActivity);
		return removed;
	}

	public void setActivity(int index,
			com.norbevia.admin.ws.cogadmin.v1_0.ActivityType vActivity)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _activityList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_activityList.set(index, vActivity);
	}

	public void setActivity(
			com.norbevia.admin.ws.cogadmin.v1_0.ActivityType[] activityArray) {
		// -- copy array
		_activityList.clear();

		// Clearing comes first, so a null array leaves the list empty before the
		// NullPointerException.
		for (int i = 0; i < activityArray.length; i++) {
			_activityList.add(activityArray[i]);
		}
	}

}
