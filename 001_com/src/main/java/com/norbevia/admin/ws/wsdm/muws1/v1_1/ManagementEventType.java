package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An event report: report time, event id, source and reporter components, and arbitrary extra
 * elements. Only the extras list is created up front; the other fields start null.
 */
public class ManagementEventType implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The Date is stored and returned as the same object, so a caller changing it changes this
	 * event.
	 */
	private java.util.Date _reportTime;

	private java.lang.String _eventId;

	/**
	 * Source and reporter are separate fields but may hold the same ComponentType object.
	 */
	private com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType _sourceComponent;

	private com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType _reporterComponent;

	private java.util.ArrayList _anyObject;

	public ManagementEventType() {
		super();
		_anyObject = new ArrayList();
	}

	public void addAnyObject(java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(vAnyObject);
	}

	/**
	 * index may run from 0 to the current count inclusive; later entries shift up by one.
	 */
	public void addAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	public void clearAnyObject() {
		_anyObject.clear();
	}

	public java.util.Enumeration enumerateAnyObject() {
		return new org.exolab.castor.util.IteratorEnumeration(_anyObject
				.iterator());
	}

	public java.lang.Object getAnyObject(int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}

		return _anyObject.get(index);
	}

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

	/**
	 * Returns the value of field 'eventId'.
	 * 
	 * @return the value of field 'eventId'.
	 */
	public java.lang.String getEventId() {
		return this._eventId;
	}

	/**
	 * Returns the value of field 'reportTime'.
	 * 
	 * @return the value of field 'reportTime'.
	 */
	public java.util.Date getReportTime() {
		return this._reportTime;
	}

	/**
	 * Returns the value of field 'reporterComponent'.
	 * 
	 * @return the value of field 'reporterComponent'.
	 */
	public com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType getReporterComponent() {
		return this._reporterComponent;
	}

	/**
	 * Returns the value of field 'sourceComponent'.
	 * 
	 * @return the value of field 'sourceComponent'.
	 */
	public com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType getSourceComponent() {
		return this._sourceComponent;
	}

	/**
	 * Removes only the first entry equal to the argument and reports whether one was found.
	 */
	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public void setAnyObject(int index, java.lang.Object vAnyObject)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _anyObject.size()) {
			throw new IndexOutOfBoundsException();
		}
		_anyObject.set(index, vAnyObject);
	}

	/**
	 * Replaces all extra elements with the array's contents in order. A null array throws after
	 * the list is already cleared.
	 */
	public void setAnyObject(java.lang.Object[] anyObjectArray) {
		// -- copy array
		_anyObject.clear();
		for (int i = 0; i < anyObjectArray.length; i++) {
			_anyObject.add(anyObjectArray[i]);
		}
	}

	/**
	 * Sets the value of field 'eventId'.
	 * 
	 * @param eventId
	 *            the value of field 'eventId'.
	 */
	public void setEventId(java.lang.String eventId) {
		this._eventId = eventId;
	}

	/**
	 * Sets the value of field 'reportTime'.
	 * 
	 * @param reportTime
	 *            the value of field 'reportTime'.
	 */
	public void setReportTime(java.util.Date reportTime) {
		this._reportTime = reportTime;
	}

	/**
	 * Sets the value of field 'reporterComponent'.
	 * 
	 * @param reporterComponent
	 *            the value of field 'reporterComponent'.
	 */
	public void setReporterComponent(
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType reporterComponent) {
		this._reporterComponent = reporterComponent;
	}

	/**
	 * Sets the value of field 'sourceComponent'.
	 * 
	 * @param sourceComponent
	 *            the value of field 'sourceComponent'.
	 */
	public void setSourceComponent(
			com.norbevia.admin.ws.wsdm.muws1.v1_1.ComponentType sourceComponent) {
		this._sourceComponent = sourceComponent;
	}
}
