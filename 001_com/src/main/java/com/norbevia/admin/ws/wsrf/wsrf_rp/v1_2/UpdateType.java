package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * The wsrf-rp:UpdateType element is a wrapper holding the
 * list of elements of an update in the
 * UpdateResourcePropertiesRequest.
 * 
 */
public class UpdateType implements Serializable
  {
   private static final long serialVersionUID = 1L;
    /**
     * Holds the update's child elements in insertion order. Entries may be of any type, and null
     * is accepted.
     */
    private ArrayList _anyObject
        = new ArrayList();
  
    //----------------/
    //- Constructors -/
    //----------------/

    public UpdateType() {
        super();
    } //-- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType()

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        _anyObject.add(vAnyObject);
    } //-- void addAnyObject(java.lang.Object) 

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
    throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later entries to the right. An index equal to the size appends.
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
    public Enumeration enumerateAnyObject(
    ) {
        // The enumeration walks the live list, so changing the list while enumerating can throw
        // ConcurrentModificationException.
        return new IteratorEnumeration(_anyObject.iterator());
    } //-- java.util.Enumeration enumerateAnyObject() 

    /**
     * Method getAnyObject.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the java.lang.Object at the given index
     */
    public java.lang.Object getAnyObject(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return _anyObject.get(index);
    } //-- java.lang.Object getAnyObject(int) 

    /**
     * Method getAnyObject.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.Object[] getAnyObject(
    ) {
        int size = _anyObject.size();
        // Returns a new array on every call. The entries are shared with the list, but reordering
        // the array does not change this object.
        java.lang.Object[] mArray = new java.lang.Object[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _anyObject.get(index);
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
     * 
     * 
     * @param vAnyObject
     * @return true if the object is removed from the collection.
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject)
    {
        // Removes only the first entry that equals vAnyObject.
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
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Replaces an existing entry and never grows the list.
        _anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * 
     * 
     * @param anyObjectArray
     */
    public void setAnyObject(
            final java.lang.Object[] anyObjectArray) {
        //-- copy array
        _anyObject.clear();
        
        // Replaces the whole contents. A null array throws NullPointerException after the list is
        // already cleared, which leaves it empty.
        for (int i = 0; i < anyObjectArray.length; i++) {
                _anyObject.add(anyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object[]) 

}
