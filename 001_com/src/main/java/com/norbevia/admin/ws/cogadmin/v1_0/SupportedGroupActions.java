/*
 * Holds an ordered, growable list of ActionType entries for the XML binding layer. It offers
 * appending and indexed adds, bounds-checked reads, copying the whole list in and out, removal by
 * equality and an enumeration. Every method works on the one shared ArrayList, so elements come
 * back in the order they were put in.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class SupportedGroupActions implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Untyped ArrayList; it contains only ActionType values when filled through these methods,
	 * which is what lets the getters cast each element back.
	 */
	private ArrayList _actionList;

	public SupportedGroupActions()
	{
		super();
		_actionList = new ArrayList();
	}

	public void addAction ( ActionType vAction ) throws java.lang.IndexOutOfBoundsException
	{
		_actionList.add ( vAction );
	}

	/**
	 * Follows ArrayList.add(index, e): an index equal to the size appends, while a negative index
	 * or one above the size throws IndexOutOfBoundsException.
	 */
	public void addAction ( int index, ActionType vAction ) throws java.lang.IndexOutOfBoundsException
	{
		_actionList.add ( index, vAction );
	}

	public void clearAction ()
	{
		_actionList.clear ();
	}

	/**
	 * Walks the live list through its iterator, so the list should not be changed while the
	 * enumeration is in use.
	 */
	public Enumeration enumerateAction ()
	{
		return new IteratorEnumeration ( _actionList.iterator () );
	}

	public ActionType getAction ( int index ) throws java.lang.IndexOutOfBoundsException
	{
		// Checked here so that an out-of-range index, for example 3 on a three-element list,
		// throws a plain IndexOutOfBoundsException.
		if (( index < 0 ) || ( index >= _actionList.size () ))
			throw new IndexOutOfBoundsException ();

		return (ActionType) _actionList.get ( index );
	}

	/**
	 * Builds a fresh array in list order, so changing the array does not alter the list, although
	 * the ActionType objects themselves are shared.
	 */
	public ActionType [] getAction ()
	{
		int size = _actionList.size ();
		ActionType [] mArray = new ActionType[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = (ActionType) _actionList.get ( index );
		}
		return mArray;
	}

	public int getActionCount ()
	{
		return _actionList.size ();
	}

	/**
	 * Removes only the first element equal to vAction and returns false when none matches.
	 */
	public boolean removeAction ( ActionType vAction )
	{
		boolean removed = _actionList.remove ( vAction );
		return removed;
	}

	public void setAction ( int index, ActionType vAction ) throws java.lang.IndexOutOfBoundsException
	{
		if (( index < 0 ) || ( index > _actionList.size () ))
			throw new IndexOutOfBoundsException ();

		_actionList.set ( index, vAction );
	}

	/**
	 * Clears first, so afterwards the list holds exactly the array's elements in array order.
	 */
	public void setAction ( ActionType [] actionArray )
	{
		_actionList.clear ();

		for ( int i = 0; i < actionArray.length; i++ )
		{
			_actionList.add ( actionArray [i] );
		}
	}
}
