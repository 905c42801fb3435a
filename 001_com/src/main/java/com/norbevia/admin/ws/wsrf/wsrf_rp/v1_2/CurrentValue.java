/*
 * Wraps one ArrayList of arbitrary objects, kept in the order they are added, and offers indexed,
 * array and enumeration access to it.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.util.ArrayList;

public class CurrentValue implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

	private java.util.ArrayList _anyObject;

    public CurrentValue()
	{
		super();
		_anyObject = new ArrayList();
    }

    public void addAnyObject(java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException
	{
		_anyObject.add(vAnyObject);
    }

    /**
     * index may equal the current size, which appends; a larger or negative index makes ArrayList
     * throw.
     */
    public void addAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException
	{
		_anyObject.add(index, vAnyObject);
    }

	public void clearAnyObject()
    {
		_anyObject.clear();
    }

	public java.util.Enumeration enumerateAnyObject()
	{
		// Reads the live list, not a copy.
		return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
    }

	public java.lang.Object getAnyObject(int index) throws java.lang.IndexOutOfBoundsException
    {
		// check bounds for index
		if (index < 0 || index >= _anyObject.size())
		{
			throw new IndexOutOfBoundsException();
		}

		return (java.lang.Object) _anyObject.get(index);
    }

	/**
	 * Builds a new array, so changing the array does not change the list, though both hold the
	 * same element objects.
	 */
	public java.lang.Object[] getAnyObject()
	{
		int size = _anyObject.size();
		java.lang.Object[] mArray = new java.lang.Object[size];

		for(int index = 0; index < size; index++)
		{
			mArray[index] = (java.lang.Object) _anyObject.get(index);
		}

		return mArray;
	}

	public int getAnyObjectCount()
    {
		return _anyObject.size();
    }

	/**
	 * Removes only the first element that equals vAnyObject and reports whether one was found.
	 */
	public boolean removeAnyObject(java.lang.Object vAnyObject)
    {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
    }

	public void setAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index > _anyObject.size())
		{
			throw new IndexOutOfBoundsException();
		}

		// The check above lets index equal size through, and ArrayList.set then throws
		// IndexOutOfBoundsException for that case, so only existing positions are replaced.
		_anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(java.lang.Object[] anyObjectArray)
	{
		//-- copy array
		_anyObject.clear();

		// A null array throws NullPointerException here, after the list has already been cleared.
		for (int i = 0; i < anyObjectArray.length; i++)
		{
			_anyObject.add(anyObjectArray[i]);
		}
    }

}
