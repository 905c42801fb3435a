package com.norbevia.admin.ws.wsa.v2005_08;

import java.util.ArrayList;

/**
 * Metadata of an endpoint reference: a list of elements of any kind.
 */
public class MetadataType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * The metadata elements in insertion order.
     */
    private java.util.ArrayList _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public MetadataType() {
        super();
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
        _anyObject.add(vAnyObject);
    }

    /**
     * Method enumerateAnyObject.Returns an enumeration of all the
     * java.lang.Object elements
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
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
        // A fresh copy each call; the element objects are shared.
        return _anyObject.toArray();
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
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

}
