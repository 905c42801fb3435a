/*
 * Keeps an ordered, growable list of description strings behind indexed get and set, insert,
 * remove, enumeration and whole-array accessors. Every method works on the one ArrayList, so an
 * index passed to getDescription(int) matches the order seen through getDescription() and
 * enumerateDescription().
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class EndpointDescriptions implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A raw list: only Strings are added through this API, and the getters cast the elements back
     * to String.
     */
    private ArrayList _descriptionList = new ArrayList();
    public EndpointDescriptions() {
        super();
    }

    public void addDescription(String vDescription) throws IndexOutOfBoundsException {
        _descriptionList.add(vDescription);
    }

    public void addDescription(int index, String vDescription) throws IndexOutOfBoundsException {
        _descriptionList.add(index, vDescription);
    }

    public void clearDescription() {
        _descriptionList.clear();
    }

    /**
     * The enumeration wraps a live iterator, so changing the list while it is in use can end in a
     * ConcurrentModificationException.
     */
    public Enumeration enumerateDescription() {
        return new IteratorEnumeration(_descriptionList.iterator());
    }

    public String getDescription(int index) throws IndexOutOfBoundsException {
        // Valid indexes run from 0 to size-1; with two entries, index 2 throws.
        if ((index < 0) || (index >= _descriptionList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (String)_descriptionList.get(index);
    }

    /**
     * Builds a new array on every call, so changing it does not affect the list; an empty list
     * gives a zero-length array.
     */
    public String[] getDescription() {
        int size = _descriptionList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String)((String)_descriptionList.get(index));
        }
        return mArray;
    }

    public int getDescriptionCount() {
        return _descriptionList.size();
    }

    /**
     * Removes only the first entry equal to the argument and reports whether a match was found.
     */
    public boolean removeDescription(String vDescription) {
        boolean removed = _descriptionList.remove(vDescription);
        return removed;
    }

    public void setDescription(int index, String vDescription) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _descriptionList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _descriptionList.set(index, vDescription);
    }

    /**
     * Replaces the whole content; a null array throws NullPointerException only after the list has
     * already been cleared, leaving it empty.
     */
    public void setDescription(String[] descriptionArray) {
        _descriptionList.clear();
        for (int i = 0; i < descriptionArray.length; i++) {
            _descriptionList.add(descriptionArray[i]);
        }
    }

}
