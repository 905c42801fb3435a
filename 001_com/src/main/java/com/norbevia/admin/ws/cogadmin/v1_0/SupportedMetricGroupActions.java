/*
 * Keeps the ordered list of ActionType entries that make up a set of supported metric group
 * actions. The getters, setters, adders and removers all share one ArrayList, so insertion order
 * is preserved, and the caller can copy the whole list to or from an array.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class SupportedMetricGroupActions implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Untyped list whose elements are ActionType when added through this class; the getters depend
	 * on that for their casts.
	 */
	private ArrayList _actionList;

	public SupportedMetricGroupActions()
	{
		super();
		_actionList = new ArrayList();
	}

	public void addAction ( ActionType vAction ) throws java.lang.IndexOutOfBoundsException
	{
		_actionList.add ( vAction );
	}

	/**
	 * An index from 0 up to the current size is accepted, and the size itself appends; any other
	 * index makes ArrayList throw IndexOutOfBoundsException.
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
	 * The enumeration reads the live list, so adding or removing elements while enumerating is not
	 * supported.
	 */
	public Enumeration enumerateAction ()
	{
		return new IteratorEnumeration ( _actionList.iterator () );
	}

	public ActionType getAction ( int index ) throws java.lang.IndexOutOfBoundsException
	{
		// Explicit range check: valid indexes run from 0 to size minus one, so index 2 of a
		// two-element list throws.
		if (( index < 0 ) || ( index >= _actionList.size () ))
			throw new IndexOutOfBoundsException ();

		return (ActionType) _actionList.get ( index );
	}

	/**
	 * Returns a new array copied in list order; later changes to the list do not show up in it.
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
	 * Uses equals and removes only the first match, so a duplicated action needs one call per
	 * copy.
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
	 * Replaces the entire contents: the old elements are dropped before the array's elements are
	 * appended in order.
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
