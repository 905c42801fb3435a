package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request holding InsertType, UpdateType and DeleteType entries, in the order they are to be
 * applied.
 */
public class SetResourceProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each entry is an InsertType, UpdateType or DeleteType.
     */
    private java.util.ArrayList _anyObject;

    public SetResourceProperties() {
        super();
        _anyObject = new ArrayList();
    } //-- wsrf_rp.v1_2.SetResourceProperties()

    public void addAnyObject(java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        _anyObject.add(vAnyObject);
    }

    public java.util.Enumeration enumerateAnyObject() {
        return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
    }

    public java.lang.Object getAnyObject(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        return _anyObject.get(index);
    }

    /**
     * Returns a new array each call, in document order.
     */
    public java.lang.Object[] getAnyObject() {
        return _anyObject.toArray();
    }

    public int getAnyObjectCount() {
        return _anyObject.size();
    }

    public boolean removeAnyObject(java.lang.Object vAnyObject) {
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

}
