/*
 * Holds one message content entry: an optional size, a choice object that carries the content
 * itself, and an ordered, growable list of arbitrary extra objects. The list is created in the
 * constructor and never replaced, so every list method works on the same ArrayList. The array
 * setter clears that list and refills it in array order. The array getter hands back a fresh
 * array, so changing the returned array does not touch the stored list. Size and choice are plain
 * references, set and read without checks.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageContentType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private MessageContentSizeType _size;

    private MessageContentTypeChoice _messageContentTypeChoice;

    /**
     * Raw, untyped list of extension content; ArrayList accepts both null elements and duplicates,
     * so either can appear here.
     */
    private java.util.ArrayList _anyObject;

    public MessageContentType() {
        super();
        // Created eagerly so the list methods never meet a null list, even on an instance built
        // and never populated.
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
        // Inserts at the index and shifts later elements one place right; ArrayList throws
        // IndexOutOfBoundsException for an index below 0 or above the current size.
        this._anyObject.add(index, vAnyObject);
    }

    public void clearAnyObject() {
        this._anyObject.clear();
    }

    public java.util.Enumeration enumerateAnyObject() {
        // Wraps a live, fail-fast iterator, so changing the list while enumerating can raise
        // ConcurrentModificationException.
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
     * Copies element by element into a new array sized to the current count; an empty list gives a
     * zero-length array, never null.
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

    /**
     * Returns the value of field 'messageContentTypeChoice'.
     * 
     * @return the value of field 'MessageContentTypeChoice'.
     */
    public MessageContentTypeChoice getMessageContentTypeChoice() {
        return this._messageContentTypeChoice;
    }

    public MessageContentSizeType getSize() {
        return this._size;
    }

    public boolean removeAnyObject(final java.lang.Object vAnyObject) {
        // Removes only the first element that equals the argument and reports whether one was
        // found; later duplicates stay.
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

        // Replaces the element at the index without changing the list size.
        this._anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(
            final java.lang.Object[] anyObjectArray) {
        // -- copy array
        this._anyObject.clear();

        // The list was cleared first, so it ends up holding exactly the array's elements in the
        // same order; a null array throws NullPointerException here, after the clear has already
        // emptied the list.
        for (int i = 0; i < anyObjectArray.length; i++) {
            this._anyObject.add(anyObjectArray[i]);
        }
    }

    /**
     * Sets the value of field 'messageContentTypeChoice'.
     * 
     * @param messageContentTypeChoice the value of field
     *            'messageContentTypeChoice'.
     */
    public void setMessageContentTypeChoice(
            final MessageContentTypeChoice messageContentTypeChoice) {
        this._messageContentTypeChoice = messageContentTypeChoice;
    }

    public void setSize(final MessageContentSizeType size) {
        this._size = size;
    }

}
