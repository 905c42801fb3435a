/*
 * Holds one state change: an identifier, a time, the entered and previous StateType values and an
 * ordered list of extra objects. The scalar fields are plain get/set pairs with no checks. The
 * list is created in the constructor, and every list method works on that one ArrayList; the array
 * getter and setter copy items one by one.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A change of state: when it happened, the state entered, the state left and any further
 * elements.
 */
public class StateTransitionType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _transitionIdentifier;
    private java.util.Date _time;
    private StateType _enteredState;
    private StateType _previousState;
    private ArrayList _anyObject;

    public StateTransitionType() {
        super();
        // Created here so the list methods never see a null list, even before anything is added.
        _anyObject = new ArrayList();
    }

    public java.lang.String getTransitionIdentifier() {
        return this._transitionIdentifier;
    }

    public void setTransitionIdentifier(java.lang.String transitionIdentifier) {
        this._transitionIdentifier = transitionIdentifier;
    }

    public java.util.Date getTime() {
        return this._time;
    }

    public void setTime(java.util.Date time) {
        this._time = time;
    }

    public StateType getEnteredState() {
        return this._enteredState;
    }

    public void setEnteredState(StateType enteredState) {
        this._enteredState = enteredState;
    }

    public StateType getPreviousState() {
        return this._previousState;
    }

    public void setPreviousState(StateType previousState) {
        this._previousState = previousState;
    }

    public void addAnyObject(java.lang.Object vAnyObject) throws IndexOutOfBoundsException {
        _anyObject.add(vAnyObject);
    }

    public void addAnyObject(int index, java.lang.Object vAnyObject) throws IndexOutOfBoundsException {
        _anyObject.add(index, vAnyObject);
    }

    public void clearAnyObject() {
        _anyObject.clear();
    }

    /**
     * The enumeration walks the live list, so adding or removing items while enumerating makes the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    public Enumeration enumerateAnyObject() {
        return new IteratorEnumeration(_anyObject.iterator());
    }

    public java.lang.Object getAnyObject(int index) throws IndexOutOfBoundsException {
        // Checked here so a bad index gives a plain IndexOutOfBoundsException; for example, with
        // two items, index 2 or -1 is rejected.
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.Object) _anyObject.get(index);
    }

    /**
     * Returns a new array, so changing it leaves the list unchanged; an empty list gives a
     * zero-length array.
     */
    public java.lang.Object[] getAnyObject() {
        int size = _anyObject.size();
        java.lang.Object[] mArray = new java.lang.Object[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.Object) _anyObject.get(index);
        }
        return mArray;
    }

    public int getAnyObjectCount() {
        return _anyObject.size();
    }

    /**
     * Removes only the first item equal to the argument and returns false if none matches.
     */
    public boolean removeAnyObject(java.lang.Object vAnyObject) {
        return _anyObject.remove(vAnyObject);
    }

    public void setAnyObject(int index, java.lang.Object vAnyObject) throws IndexOutOfBoundsException {
        if (index < 0 || index > _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        _anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(java.lang.Object[] anyObjectArray) {
        // The list is cleared first, so a null array leaves it empty before the
        // NullPointerException from reading the array's length.
        _anyObject.clear();
        for (int i = 0; i < anyObjectArray.length; i++) {
            _anyObject.add(anyObjectArray[i]);
        }
    }
}
