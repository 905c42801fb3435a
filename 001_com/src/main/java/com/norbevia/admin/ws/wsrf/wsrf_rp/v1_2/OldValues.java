package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ordered, mutable holder for arbitrary child objects, with the same shape as NewValues. The list
 * is built in the constructor and never swapped out, so it is never null.
 */
public class OldValues implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * This element is an arbitrary extensibility point
     */
    private java.util.ArrayList _anyObject;


    private static final long serialVersionUID = 1L;
      //----------------/
     //- Constructors -/
    //----------------/

    public OldValues() {
        super();
        _anyObject = new ArrayList();
    } //-- wsrf_rp.v1_2.OldValues()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     */
    public void addAnyObject(
            java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check; ArrayList stores whatever is passed.
        _anyObject.add(vAnyObject);
    } //-- void addAnyObject(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     */
    public void addAnyObject(
            int index,
            java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may run from 0 to size inclusive. Outside that range ArrayList throws
        // IndexOutOfBoundsException and the list is not modified.
        _anyObject.add(index, vAnyObject);
    } //-- void addAnyObject(int, java.lang.Object) 

    /**
     * Method clearAnyObject.
     */
    public void clearAnyObject(
    ) {
        _anyObject.clear();
    } //-- void clearAnyObject() 

    /**
     * Method enumerateAnyObject.
     * 
     * @return an Enumeration over all java.lang.Object elements
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
        // Backed by the live list, not a snapshot. Adding or removing elements mid-enumeration
        // causes ConcurrentModificationException from the ArrayList iterator.
        return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
    } //-- java.util.Enumeration enumerateAnyObject() 

    /**
     * Returns the value of field 'anyObject'. The field
     * 'anyObject' has the following description: This element is
     * an arbitrary extensibility point
     * 
     * @param index
     * @return the value of field 'anyObject'.
     */
    public java.lang.Object getAnyObject(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _anyObject.size()) {
            // A negative index is rejected here, and an index equal to size is rejected by
            // ArrayList.get, so both end in IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.Object) _anyObject.get(index);
    } //-- java.lang.Object getAnyObject(int) 

    /**
     * Returns the value of field 'anyObject'. The field
     * 'anyObject' has the following description: This element is
     * an arbitrary extensibility point
     * 
     * @return the value of field 'anyObject'.
     */
    public java.lang.Object[] getAnyObject(
    ) {
        int size = _anyObject.size();
        // A fresh array on every call: resizing or overwriting it does not affect the list, though
        // the elements are the same objects.
        Object[] mArray = new java.lang.Object[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.Object) _anyObject.get(index);
        }
        return mArray;
    } //-- java.lang.Object[] getAnyObject() 

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount(
    ) {
        return _anyObject.size();
    } //-- int getAnyObjectCount() 

    /**
     * Method removeAnyObject.
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(
            java.lang.Object vAnyObject) {
        // Only the first equals() match is removed; the result is false when no element matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    } //-- boolean removeAnyObject(java.lang.Object) 

    /**
     * This element is an arbitrary extensibility point
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAnyObject(
            int index,
            java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _anyObject.size()) {
            // Replacement only: an index equal to size gets past this guard, and ArrayList.set
            // throws IndexOutOfBoundsException for it.
            throw new IndexOutOfBoundsException();
        }
        _anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * This element is an arbitrary extensibility point
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(
            java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        _anyObject.clear();
        // The clear runs before the array is touched, so passing null throws NullPointerException
        // and leaves the list empty.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                _anyObject.add(vAnyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object) 

}
