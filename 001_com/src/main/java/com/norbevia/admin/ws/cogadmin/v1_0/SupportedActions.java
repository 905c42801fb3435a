/*
 * Keeps the ActionType entries of one SupportedActions element in insertion order, so Castor can
 * read and write them. While unmarshalling, SupportedActionsDescriptor's handler calls addAction
 * once per Action child. While marshalling, it reads everything back through the array form of
 * getAction. The backing ArrayList accepts duplicates and null, and no method here filters them.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Castor-bound list of the ActionType entries a resource supports, in the order added.
 */
public class SupportedActions implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A raw list, so every getter casts its entries back to ActionType; adding through addAction
	 * is what keeps those casts valid.
	 */
	private ArrayList _actionList;

	public SupportedActions()
	{
		super();
		_actionList = new ArrayList();
	}

	public void addAction ( ActionType vAction ) throws java.lang.IndexOutOfBoundsException
	{
		_actionList.add ( vAction );
	}

	public Enumeration enumerateAction ()
	{
		return new IteratorEnumeration ( _actionList.iterator () );
	}

	public ActionType getAction ( int index ) throws java.lang.IndexOutOfBoundsException
	{
		// The valid range is 0 to size minus 1. With three entries, index 3 or -1 throws before
		// the list is touched.
		if (( index < 0 ) || ( index >= _actionList.size () ))
			throw new IndexOutOfBoundsException ();

		return (ActionType) _actionList.get ( index );
	}

	/**
	 * Returns a fresh array; the descriptor writes one Action element per entry.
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

	public boolean removeAction ( ActionType vAction )
	{
		// Drops only the first entry equal to vAction under ActionType.equals. It returns false
		// and leaves the list as it was when nothing matches.
		boolean removed = _actionList.remove ( vAction );
		return removed;
	}
}
