/*
 * Holds a response's manageability endpoint references as an ordered list of EndpointReferenceType
 * objects. Appending, inserting, indexed get and set, removal, enumeration and whole-array copy
 * all work on the one ArrayList, so their order agrees. None of the methods is synchronized, so
 * callers on different threads share this list without any locking.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class GetManageabilityReferencesResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stores the references themselves, not copies, so later changes to an added
     * EndpointReferenceType show through every getter.
     */
    private ArrayList _manageabilityEndpointReferenceList = new ArrayList();
    public GetManageabilityReferencesResponse() {
        super();
    }

    public void addManageabilityEndpointReference(EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        _manageabilityEndpointReferenceList.add(vManageabilityEndpointReference);
    }

    public void addManageabilityEndpointReference(int index, EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        // ArrayList shifts later entries right and accepts indexes 0 to size inclusive; with three
        // entries, index 3 appends and index 4 throws IndexOutOfBoundsException.
        _manageabilityEndpointReferenceList.add(index, vManageabilityEndpointReference);
    }

    public void clearManageabilityEndpointReference() {
        _manageabilityEndpointReferenceList.clear();
    }

    public Enumeration enumerateManageabilityEndpointReference() {
        // Wraps a live iterator, so modifying the list during enumeration can raise
        // ConcurrentModificationException.
        return new IteratorEnumeration(_manageabilityEndpointReferenceList.iterator());
    }

    public EndpointReferenceType getManageabilityEndpointReference(int index) throws IndexOutOfBoundsException {
        // With an empty list every index throws; otherwise only 0 to size-1 are accepted.
        if ((index < 0) || (index >= _manageabilityEndpointReferenceList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (EndpointReferenceType)_manageabilityEndpointReferenceList.get(index);
    }

    /**
     * The array is new on each call, but its elements are the same objects held in the list.
     */
    public EndpointReferenceType[] getManageabilityEndpointReference() {
        int size = _manageabilityEndpointReferenceList.size();
        EndpointReferenceType[] mArray = new EndpointReferenceType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (EndpointReferenceType)((EndpointReferenceType)_manageabilityEndpointReferenceList.get(index));
        }
        return mArray;
    }

    public int getManageabilityEndpointReferenceCount() {
        return _manageabilityEndpointReferenceList.size();
    }

    public boolean removeManageabilityEndpointReference(EndpointReferenceType vManageabilityEndpointReference) {
        // Matching uses EndpointReferenceType's equals, and only the first match is removed.
        boolean removed = _manageabilityEndpointReferenceList.remove(vManageabilityEndpointReference);
        return removed;
    }

    public void setManageabilityEndpointReference(int index, EndpointReferenceType vManageabilityEndpointReference) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _manageabilityEndpointReferenceList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _manageabilityEndpointReferenceList.set(index, vManageabilityEndpointReference);
    }

    public void setManageabilityEndpointReference(EndpointReferenceType[] manageabilityEndpointReferenceArray) {
        // Clearing first makes this a full replacement; a null array throws NullPointerException
        // after the clear, leaving the list empty.
        _manageabilityEndpointReferenceList.clear();
        for (int i = 0; i < manageabilityEndpointReferenceArray.length; i++) {
            _manageabilityEndpointReferenceList.add(manageabilityEndpointReferenceArray[i]);
        }
    }

}
