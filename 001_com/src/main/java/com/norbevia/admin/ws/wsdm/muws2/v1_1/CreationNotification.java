/*
 * Holds the endpoint references of a created resource's manageability endpoints as an ordered,
 * growable list. Callers and the Castor descriptor add items one at a time, or replace them all
 * from an array. Items are read by index, as an array copy or through an enumeration. Every
 * accessor works on the same ArrayList, which the constructor creates, so the list is never null.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Notification that a resource was created, with the references of its manageability
 * endpoints.
 */
public class CreationNotification implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This list is untyped, so each element is cast to EndpointReferenceType on the way out. Null
     * elements are accepted.
     */
    private ArrayList _manageabilityEndpointReferenceList;

    public CreationNotification() {
        super();
        _manageabilityEndpointReferenceList = new ArrayList();
    }

    public void addManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        _manageabilityEndpointReferenceList.add(vManageabilityEndpointReference);
    }

    public void addManageabilityEndpointReference(int index, com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        // ArrayList.add throws IndexOutOfBoundsException when index is below 0 or above the size.
        // An index equal to the size appends.
        _manageabilityEndpointReferenceList.add(index, vManageabilityEndpointReference);
    }

    public void clearManageabilityEndpointReference() {
        _manageabilityEndpointReferenceList.clear();
    }

    public Enumeration enumerateManageabilityEndpointReference() {
        // The enumeration wraps a live iterator, so changing the list while enumerating makes the
        // next step throw ConcurrentModificationException.
        return new IteratorEnumeration(_manageabilityEndpointReferenceList.iterator());
    }

    public com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType getManageabilityEndpointReference(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _manageabilityEndpointReferenceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType) _manageabilityEndpointReferenceList.get(index);
    }

    /**
     * Each call returns a new array. Replacing its slots leaves the list unchanged, though the
     * elements themselves are shared.
     */
    public com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType[] getManageabilityEndpointReference() {
        int size = _manageabilityEndpointReferenceList.size();
        com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType[] mArray = new com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType) _manageabilityEndpointReferenceList.get(index);
        }
        return mArray;
    }

    public int getManageabilityEndpointReferenceCount() {
        return _manageabilityEndpointReferenceList.size();
    }

    public boolean removeManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) {
        return _manageabilityEndpointReferenceList.remove(vManageabilityEndpointReference);
    }

    public void setManageabilityEndpointReference(int index, com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        // An index equal to the size passes this check, but ArrayList.set then throws
        // IndexOutOfBoundsException itself. So only indexes 0 to size-1 can be replaced, and every
        // bad index ends in the same exception type.
        if (index < 0 || index > _manageabilityEndpointReferenceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _manageabilityEndpointReferenceList.set(index, vManageabilityEndpointReference);
    }

    public void setManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType[] manageabilityEndpointReferenceArray) {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty.
        _manageabilityEndpointReferenceList.clear();
        for (int i = 0; i < manageabilityEndpointReferenceArray.length; i++) {
            _manageabilityEndpointReferenceList.add(manageabilityEndpointReferenceArray[i]);
        }
    }
}
