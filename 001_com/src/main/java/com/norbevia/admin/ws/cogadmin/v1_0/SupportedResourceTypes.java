/*
 * Holds an ordered list of arbitrary objects that stand for supported resource types, with no
 * element type enforced. It uses the same accessor pattern as the other list holders: adds,
 * range-checked indexed reads, array copy in and out, removal by equality and enumeration, all
 * over one ArrayList.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class SupportedResourceTypes implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Accepts any object, so unlike the typed lists its getters return elements without casting.
	 */
	private ArrayList _anyObject;

	public SupportedResourceTypes()
	{
		super();
		_anyObject = new ArrayList();
	}

	public void addAnyObject ( Object vAnyObject ) throws java.lang.IndexOutOfBoundsException
	{
		_anyObject.add ( vAnyObject );
	}

	/**
	 * An index from 0 to the current size is valid, and the size itself appends; outside that
	 * range, ArrayList throws IndexOutOfBoundsException.
	 */
	public void addAnyObject ( int index, Object vAnyObject ) throws java.lang.IndexOutOfBoundsException
	{
		_anyObject.add ( index, vAnyObject );
	}

	public void clearAnyObject ()
	{
		_anyObject.clear ();
	}

	/**
	 * Iterates the live list, so do not change it while the enumeration is being read.
	 */
	public Enumeration enumerateAnyObject ()
	{
		return new IteratorEnumeration ( _anyObject.iterator () );
	}

	public Object getAnyObject ( int index ) throws java.lang.IndexOutOfBoundsException
	{
		// Rejects negative indexes and any index at or past the size, for example 1 on a
		// one-element list.
		if (( index < 0 ) || ( index >= _anyObject.size () ))
			throw new IndexOutOfBoundsException ();

		return _anyObject.get ( index );
	}

	/**
	 * Returns a new Object array in list order; an empty list yields a zero-length array.
	 */
	public Object [] getAnyObject ()
	{
		int size = _anyObject.size ();
		Object [] mArray = new Object[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = _anyObject.get ( index );
		}
		return mArray;
	}

	public int getAnyObjectCount ()
	{
		return _anyObject.size ();
	}

	/**
	 * Removes only the first element that equals vAnyObject and reports whether one was found.
	 */
	public boolean removeAnyObject ( Object vAnyObject )
	{
		boolean removed = _anyObject.remove ( vAnyObject );
		return removed;
	}

	public void setAnyObject ( int index, Object vAnyObject ) throws java.lang.IndexOutOfBoundsException
	{
		if (( index < 0 ) || ( index > _anyObject.size () ))
			throw new IndexOutOfBoundsException ();

		_anyObject.set ( index, vAnyObject );
	}

	/**
	 * Discards the current contents and then appends each array element in order.
	 */
	public void setAnyObject ( Object [] anyObjectArray )
	{
		_anyObject.clear ();

		for ( int i = 0; i < anyObjectArray.length; i++ )
		{
			_anyObject.add ( anyObjectArray [i] );
		}
	}
}
