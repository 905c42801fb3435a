package com.norbevia.admin.ws.wsa.v2005_08;

import java.util.ArrayList;

/**
 * The value of a reference-parameter property is a list of
 * reference-parameter elements. (star)
 * 
 */
public class ReferenceParametersType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Holds the reference-parameter elements in insertion order. Elements may be of any type, and
     * ArrayList accepts nulls and duplicates.
     */
    private java.util.ArrayList _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public ReferenceParametersType() {
        super();
        // The list is created once and never replaced, so the other methods never see a null list.
        _anyObject = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Adds an object to the end of the collection.
     * 
     * @param vAnyObject
     */
    public void addAnyObject(
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        // A null argument is appended as an element.
        _anyObject.add(vAnyObject);
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        // The index may range from 0 to the current size. ArrayList throws
        // IndexOutOfBoundsException outside that range.
        _anyObject.add(index, vAnyObject);
    }

    /**
     * Method clearAnyObject.
     */
    public void clearAnyObject() {
        _anyObject.clear();
    }

    /**
     * Method enumerateAnyObject.Returns an enumeration of all the
     * java.lang.Object elements
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
        // Wraps the list's live iterator. Adding or removing elements while enumerating makes
        // ArrayList's iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
    }

    /**
     * Method getAnyObject.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return Object
     */
    public java.lang.Object getAnyObject(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.Object) _anyObject.get(index);
    }

    /**
     * Method getAnyObject.Returns the contents of the collection
     * in an Array.
     * 
     * @return Object[]
     */
    public java.lang.Object[] getAnyObject(
    ) {
        int size = _anyObject.size();
        java.lang.Object[] mArray = new java.lang.Object[size];
        for (int index = 0; index < size; index++) {
            // The array is a fresh copy, so changing it leaves the list alone, but the element
            // objects themselves are shared.
            mArray[index] = (java.lang.Object) _anyObject.get(index);
        }
        // An empty list yields a zero-length array, not null.
        return mArray;
    }

    /**
     * Method getAnyObjectCount.
     * 
     * @return int
     */
    public int getAnyObjectCount(
    ) {
        return _anyObject.size();
    }

    /**
     * Method removeAnyObject.
     * 
     * @param vAnyObject
     * @return boolean
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject) {
        // Removes only the first element equal by equals(). Returns false and changes nothing when
        // no element matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index > _anyObject.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place, so the list size stays the same.
        _anyObject.set(index, vAnyObject);
    }

    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param anyObjectArray
     */
    public void setAnyObject(
            final java.lang.Object[] anyObjectArray) {
        //-- copy array
        _anyObject.clear();
        // A null array throws NullPointerException here, after the list has already been emptied.
        for (int i = 0; i < anyObjectArray.length; i++) {
                _anyObject.add(anyObjectArray[i]);
        }
    }

}
