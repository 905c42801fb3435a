package com.norbevia.admin.ws.wsa.v2005_08;

import java.util.ArrayList;

/**
 * An endpoint reference: the Address, optional ReferenceParameters and Metadata, and any
 * further extension elements.
 */
public class EndpointReferenceType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    private com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType _address;

    private com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType _referenceParameters;

    private com.norbevia.admin.ws.wsa.v2005_08.MetadataType _metadata;

    /**
     * Extension elements of other namespaces, in insertion order.
     */
    private java.util.ArrayList _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public EndpointReferenceType() {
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

    /**
     * Returns the value of field 'address'.
     * 
     * @return AttributedURIType
     */
    public com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType getAddress(
    ) {
        return this._address;
    }

    /**
     * Returns the value of field 'metadata'.
     * 
     * @return MetadataType
     */
    public com.norbevia.admin.ws.wsa.v2005_08.MetadataType getMetadata(
    ) {
        return this._metadata;
    }

    /**
     * Returns the value of field 'referenceParameters'.
     * 
     * @return ReferenceParametersType
     */
    public com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType getReferenceParameters(
    ) {
        return this._referenceParameters;
    }

    /**
     * Sets the value of field 'address'.
     * 
     * @param address the value of field 'address'.
     */
    public void setAddress(
            final com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType address) {
        this._address = address;
    }

    /**
     * Sets the value of field 'metadata'.
     * 
     * @param metadata the value of field 'metadata'.
     */
    public void setMetadata(
            final com.norbevia.admin.ws.wsa.v2005_08.MetadataType metadata) {
        this._metadata = metadata;
    }

    /**
     * Sets the value of field 'referenceParameters'.
     * 
     * @param referenceParameters the value of field
     * 'referenceParameters'.
     */
    public void setReferenceParameters(
            final com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType referenceParameters) {
        this._referenceParameters = referenceParameters;
    }

}
