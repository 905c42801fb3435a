package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ordered, mutable holder for arbitrary child objects. The list is created in the constructor and
 * never replaced, so it is never null.
 */
public class NewValues implements Serializable {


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

    public NewValues() {
        super();
        _anyObject = new ArrayList();
    } //-- wsrf_rp.v1_2.NewValues()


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
        // ArrayList accepts null and duplicate entries, and nothing is filtered here.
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
        // ArrayList accepts an index from 0 to size inclusive. Any other index throws
        // IndexOutOfBoundsException and leaves the list unchanged.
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
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // ArrayList iterator throw ConcurrentModificationException.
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
            // An index outside 0..size-1 always ends in IndexOutOfBoundsException: negatives from
            // this guard, and an index equal to size from ArrayList.get.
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
        // Each call builds a new array, so writing into it leaves the list untouched; the element
        // objects themselves are shared.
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
        // Removes only the first element equal by equals(); later duplicates stay, and false means
        // nothing matched.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    } //-- boolean removeAnyObject(java.lang.Object) 

    /**
     * 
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
            // set only replaces and never appends. An index equal to size passes the guard, and
            // ArrayList.set then throws IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        _anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(
            java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        _anyObject.clear();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException with the list already emptied.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                _anyObject.add(vAnyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object) 

}
