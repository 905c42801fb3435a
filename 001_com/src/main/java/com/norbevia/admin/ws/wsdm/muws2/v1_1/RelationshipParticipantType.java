/*
 * Holds one relationship participant as plain state: an ordered list of endpoint references, a
 * resource id, a role string and an ordered list of untyped extra elements. Each list has methods
 * that append, insert, read by index, copy out to an array, replace wholesale, remove by equality
 * and enumerate. All of these act on lists that the constructor creates and that are never
 * reassigned, so neither list is ever null. The two strings are set and read directly with no
 * checks, and nothing here keeps any rule between the fields.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A participant of a relationship: its manageability endpoints, resource id, role and any
 * further elements (for example its properties).
 */
public class RelationshipParticipantType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Raw list of endpoint references in insertion order; the reads cast each element back, so it
     * should only be filled through the typed add and set methods.
     */
    private ArrayList _manageabilityEndpointReferenceList;
    private java.lang.String _resourceId;
    private java.lang.String _role;
    /**
     * Extra elements of any class, kept in insertion order; ArrayList also accepts null entries.
     */
    private ArrayList _anyObject;

    /**
     * Both lists are created here and never replaced, so every accessor can use them without a
     * null check.
     */
    public RelationshipParticipantType() {
        super();
        _manageabilityEndpointReferenceList = new ArrayList();
        _anyObject = new ArrayList();
    }

    public void addManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        _manageabilityEndpointReferenceList.add(vManageabilityEndpointReference);
    }

    /**
     * Inserts at index and shifts later entries right; ArrayList accepts 0 through size, so with
     * three entries index 3 appends and index 4 throws IndexOutOfBoundsException.
     */
    public void addManageabilityEndpointReference(int index, com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        _manageabilityEndpointReferenceList.add(index, vManageabilityEndpointReference);
    }

    public void clearManageabilityEndpointReference() {
        _manageabilityEndpointReferenceList.clear();
    }

    /**
     * The enumeration wraps the live list's iterator rather than a copy, so it walks the list as
     * it stands.
     */
    public Enumeration enumerateManageabilityEndpointReference() {
        return new IteratorEnumeration(_manageabilityEndpointReferenceList.iterator());
    }

    /**
     * Checks the range itself, so with two entries an index of 2 or -1 throws an
     * IndexOutOfBoundsException that carries no message.
     */
    public com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType getManageabilityEndpointReference(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _manageabilityEndpointReferenceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType) _manageabilityEndpointReferenceList.get(index);
    }

    /**
     * Builds a new array on each call that holds the same element objects: changing the array
     * leaves the list alone, but changing an element changes the one in the list. An empty list
     * gives a zero-length array.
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

    /**
     * Removes only the first element equal to the argument under equals, and reports whether one
     * was found.
     */
    public boolean removeManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) {
        return _manageabilityEndpointReferenceList.remove(vManageabilityEndpointReference);
    }

    public void setManageabilityEndpointReference(int index, com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        if (index < 0 || index > _manageabilityEndpointReferenceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _manageabilityEndpointReferenceList.set(index, vManageabilityEndpointReference);
    }

    /**
     * Clears first, so afterwards the list holds exactly the array's elements in array order and
     * any earlier entries are gone.
     */
    public void setManageabilityEndpointReference(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType[] manageabilityEndpointReferenceArray) {
        _manageabilityEndpointReferenceList.clear();
        for (int i = 0; i < manageabilityEndpointReferenceArray.length; i++) {
            _manageabilityEndpointReferenceList.add(manageabilityEndpointReferenceArray[i]);
        }
    }

    public java.lang.String getResourceId() {
        return this._resourceId;
    }

    public void setResourceId(java.lang.String resourceId) {
        this._resourceId = resourceId;
    }

    public java.lang.String getRole() {
        return this._role;
    }

    public void setRole(java.lang.String role) {
        this._role = role;
    }

    /**
     * Appends any object; the extra-element methods below follow the same index, copy and equality
     * rules as the endpoint-reference methods above.
     */
    public void addAnyObject(java.lang.Object vAnyObject) throws IndexOutOfBoundsException {
        _anyObject.add(vAnyObject);
    }

    public void addAnyObject(int index, java.lang.Object vAnyObject) throws IndexOutOfBoundsException {
        _anyObject.add(index, vAnyObject);
    }

    public void clearAnyObject() {
        _anyObject.clear();
    }

    public Enumeration enumerateAnyObject() {
        return new IteratorEnumeration(_anyObject.iterator());
    }

    public java.lang.Object getAnyObject(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.Object) _anyObject.get(index);
    }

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
        _anyObject.clear();
        for (int i = 0; i < anyObjectArray.length; i++) {
            _anyObject.add(anyObjectArray[i]);
        }
    }
}
