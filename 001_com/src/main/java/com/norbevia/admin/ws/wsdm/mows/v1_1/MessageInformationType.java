/*
 * Holds information about one message: optional transport details as an XML contents object, the
 * message content, and an ordered list of extra objects. The list is made once in the constructor,
 * and every list method shares it. MessageInformationTypeDescriptor reads the list through the
 * array getter and fills it one element at a time through the single-argument add. The two object
 * fields go through their plain setters.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageInformationType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private AnyXmlContentsType _transportInformation;

    private MessageContentType _message;

    /**
     * Extension elements picked up by the descriptor's wildcard field, stored untyped in a raw
     * list.
     */
    private java.util.ArrayList _anyObject;

    public MessageInformationType() {
        super();
        // Built here so that add, get and the array copy never see a null list.
        this._anyObject = new java.util.ArrayList();
    }

    public void addAnyObject(
            final java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        this._anyObject.add(vAnyObject);
    }

    public void addAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList shifts later elements right and throws IndexOutOfBoundsException for an index
        // below 0 or above the size.
        this._anyObject.add(index, vAnyObject);
    }

    public void clearAnyObject() {
        this._anyObject.clear();
    }

    public java.util.Enumeration enumerateAnyObject() {
        return new org.exolab.castor.util.IteratorEnumeration(this._anyObject.iterator());
    }

    public java.lang.Object getAnyObject(final int index)
            throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index > this._anyObject.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (java.lang.Object) _anyObject.get(index);
    }

    /**
     * Returns a new array copy, empty when the list is empty; the descriptor's wildcard getter
     * passes this array on for marshalling.
     */
    public java.lang.Object[] getAnyObject() {
        final int size = this._anyObject.size();
        final java.lang.Object[] mArray = new java.lang.Object[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.Object) this._anyObject.get(index);
        }

        return mArray;
    }

    public int getAnyObjectCount() {
        return this._anyObject.size();
    }

    public MessageContentType getMessage() {
        return this._message;
    }

    public AnyXmlContentsType getTransportInformation() {
        return this._transportInformation;
    }

    public boolean removeAnyObject(final java.lang.Object vAnyObject) {
        // Removes the first element equal to the argument, if there is one, and returns whether
        // anything was removed.
        final boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

    public void setAnyObject(final int index,
            final java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > this._anyObject.size())) {
            throw new IndexOutOfBoundsException();
        }

        this._anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(
            final java.lang.Object[] anyObjectArray) {
        // -- copy array
        this._anyObject.clear();

        // Appends in array order after the clear, so the list mirrors the array exactly; a null
        // array throws NullPointerException and leaves the list empty.
        for (int i = 0; i < anyObjectArray.length; i++) {
            this._anyObject.add(anyObjectArray[i]);
        }
    }

    public void setMessage(final MessageContentType message) {
        this._message = message;
    }

    public void setTransportInformation(
            final AnyXmlContentsType transportInformation) {
        this._transportInformation = transportInformation;
    }

}
