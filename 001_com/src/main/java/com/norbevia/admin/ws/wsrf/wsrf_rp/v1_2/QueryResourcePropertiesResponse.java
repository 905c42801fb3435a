/*
 * Response holder for a resource property query: a content string plus an ordered list of result
 * objects of any type. The constructor sets content to "" and creates the list, so the list
 * methods work on a new instance without null checks. Callers fill the list with the add or
 * array-set methods and read it back by index, count, array copy or enumeration.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.util.ArrayList;

public class QueryResourcePropertiesResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String _content;
	private java.util.ArrayList _anyObject;
	
	public QueryResourcePropertiesResponse() {
		super();
		setContent("");
		this._anyObject = new ArrayList();
		
	}

	public void addAnyObject(Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException {
    	_anyObject.add(vAnyObject);
    	
    } 

	
    public void addAnyObject(
            int index,
            java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        _anyObject.add(index, vAnyObject);
    } 

    /**
     * Method clearAnyObject.
     */
    public void clearAnyObject() {
        _anyObject.clear();
    }

    /**
     * Wraps the list's live iterator, so adding or removing elements while enumerating makes the
     * ArrayList iterator throw on its next step.
     */
    public java.util.Enumeration enumerateAnyObject() {
        return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
    } 
    
    public java.lang.Object getAnyObject(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.Object) _anyObject.get(index);
    } 
    
    /**
     * Builds a new array on each call, so changing the returned array does not change the list.
     */
    public java.lang.Object[] getAnyObject() {
        int size = _anyObject.size();
        Object[] mArray = new java.lang.Object[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.Object) _anyObject.get(index);
        }
        return mArray;
    }

    public int getAnyObjectCount() {
        return _anyObject.size();
    } 

	public java.lang.String getContent() {
        return this._content;
    }

	public boolean removeAnyObject(Object vAnyObject) {
		return _anyObject.remove(vAnyObject);
		
	}

	public void setAnyObject(int index, Object vAnyObject) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _anyObject.size()) {
            throw new IndexOutOfBoundsException();
        }
        _anyObject.set(index, vAnyObject);
		
	}

	/**
	 * Clears first, so the array replaces the old contents; a null array throws only after the
	 * list has already been emptied.
	 */
	public void setAnyObject(Object[] vAnyObjectArray) {
        //-- copy array
        _anyObject.clear();
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                _anyObject.add(vAnyObjectArray[i]);
        }
		
	}

	public void setContent(String content) {
        this._content = content;
		
	}

}
