/*
 * Holds an ordered, growable list of StateTransitionType entries that Castor fills and reads
 * through RequestProcessingStateInformationTypeDescriptor. During unmarshalling each entry is
 * appended by addStateTransition, and during marshalling the entries are read back as an array by
 * getStateTransition(). The other methods insert, replace, remove, count and enumerate entries in
 * the same list, which accepts duplicates and nulls.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * The state transitions a request went through, in order.
 */
public class RequestProcessingStateInformationType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Raw ArrayList holding StateTransitionType objects in insertion order; the getters cast each
     * element back when reading.
     */
    private ArrayList _stateTransitionList;

    public RequestProcessingStateInformationType() {
        super();
        _stateTransitionList = new ArrayList();
    }

    public void addStateTransition(com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType vStateTransition) throws IndexOutOfBoundsException {
        _stateTransitionList.add(vStateTransition);
    }

    /**
     * Inserts at index and shifts later entries right; ArrayList throws IndexOutOfBoundsException
     * when index is below 0 or above the size.
     */
    public void addStateTransition(int index, com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType vStateTransition) throws IndexOutOfBoundsException {
        _stateTransitionList.add(index, vStateTransition);
    }

    public void clearStateTransition() {
        _stateTransitionList.clear();
    }

    /**
     * The enumeration walks the live list, so changing the list while enumerating makes the
     * iterator throw ConcurrentModificationException.
     */
    public Enumeration enumerateStateTransition() {
        return new IteratorEnumeration(_stateTransitionList.iterator());
    }

    public com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType getStateTransition(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _stateTransitionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType) _stateTransitionList.get(index);
    }

    /**
     * Copies the entries into a new array sized to the current count, so an empty list yields a
     * zero-length array, never null.
     */
    public com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType[] getStateTransition() {
        int size = _stateTransitionList.size();
        com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType[] mArray = new com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType) _stateTransitionList.get(index);
        }
        return mArray;
    }

    public int getStateTransitionCount() {
        return _stateTransitionList.size();
    }

    /**
     * Removes the first entry equal to the argument and returns whether one was found.
     */
    public boolean removeStateTransition(com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType vStateTransition) {
        return _stateTransitionList.remove(vStateTransition);
    }

    public void setStateTransition(int index, com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType vStateTransition) throws IndexOutOfBoundsException {
        if (index < 0 || index > _stateTransitionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _stateTransitionList.set(index, vStateTransition);
    }

    /**
     * Replaces the whole list; a null array throws NullPointerException after the list has already
     * been cleared.
     */
    public void setStateTransition(com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType[] stateTransitionArray) {
        _stateTransitionList.clear();
        for (int i = 0; i < stateTransitionArray.length; i++) {
            _stateTransitionList.add(stateTransitionArray[i]);
        }
    }
}
