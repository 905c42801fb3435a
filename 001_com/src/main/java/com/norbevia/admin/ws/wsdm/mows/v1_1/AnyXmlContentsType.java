package com.norbevia.admin.ws.wsdm.mows.v1_1;

import java.util.ArrayList;

/**
 * Class AnyXmlContentsType.
 * 
 */
public class AnyXmlContentsType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Holds the element contents in insertion order. Elements may be of any type, and ArrayList
     * accepts null and duplicate entries.
     */
    private java.util.ArrayList _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public AnyXmlContentsType() {
        super();
        // The list is created once and only cleared or refilled afterwards, never replaced.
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
        // A null argument is stored as an element.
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
        // The index must lie between 0 and the current size inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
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
        // Backed by the live list. Changing the list during enumeration makes ArrayList's iterator
        // throw ConcurrentModificationException.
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
            // Copies the references into a new array. Resizing that array does not affect the
            // list, but the elements are the same objects.
            mArray[index] = (java.lang.Object) _anyObject.get(index);
        }
        // An empty list gives a zero-length array, never null.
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
        // Uses equals() and removes at most one matching element. Returns false when none matches.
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
        // Overwrites the element at index without changing the list size.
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
        // A null array throws NullPointerException at this point, leaving the list already
        // cleared.
        for (int i = 0; i < anyObjectArray.length; i++) {
                _anyObject.add(anyObjectArray[i]);
        }
    }

}
