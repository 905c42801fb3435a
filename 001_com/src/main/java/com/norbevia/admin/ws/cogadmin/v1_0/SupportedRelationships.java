/*
 * Maintains the ordered list of RelationshipType entries reported as supported relationships.
 * Callers can add entries at the end or at a position, read them by index or as an array copy,
 * count them, remove them by equality, enumerate them, or replace the whole list from an array.
 * All of these calls act on the same single ArrayList, so order and duplicates are kept exactly as
 * added.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class SupportedRelationships implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Untyped backing list; it holds RelationshipType objects when it is filled through this
	 * class's methods, and the getters cast on that basis.
	 */
	private ArrayList _relationshipList;

	public SupportedRelationships()
	{
		super();
		_relationshipList = new ArrayList();
	}

	public void addRelationship ( RelationshipType vRelationship ) throws java.lang.IndexOutOfBoundsException
	{
		_relationshipList.add ( vRelationship );
	}

	/**
	 * Delegates to ArrayList.add(index, e), so an index equal to the size appends, and a negative
	 * index or one past the size throws IndexOutOfBoundsException.
	 */
	public void addRelationship ( int index, RelationshipType vRelationship )
		throws java.lang.IndexOutOfBoundsException
	{
		_relationshipList.add ( index, vRelationship );
	}

	public void clearRelationship ()
	{
		_relationshipList.clear ();
	}

	/**
	 * The enumeration iterates the live list rather than a snapshot, so the list must not be
	 * modified until the caller has finished enumerating.
	 */
	public Enumeration enumerateRelationship ()
	{
		return new IteratorEnumeration ( _relationshipList.iterator () );
	}

	public RelationshipType getRelationship ( int index ) throws java.lang.IndexOutOfBoundsException
	{
		// Range check before the lookup: with three relationships, indexes 0 to 2 succeed and
		// index 3 or -1 throws IndexOutOfBoundsException.
		if (( index < 0 ) || ( index >= _relationshipList.size () ))
			throw new IndexOutOfBoundsException ();

		return (RelationshipType) _relationshipList.get ( index );
	}

	/**
	 * Copies into a new array of exactly the current size, so an empty list gives a zero-length
	 * array, not null.
	 */
	public RelationshipType [] getRelationship ()
	{
		int size = _relationshipList.size ();
		RelationshipType [] mArray = new RelationshipType[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = (RelationshipType) _relationshipList.get ( index );
		}
		return mArray;
	}

	public int getRelationshipCount ()
	{
		return _relationshipList.size ();
	}

	/**
	 * Matches with equals and drops only the first equal entry; it returns false and leaves the
	 * list unchanged if there is no match.
	 */
	public boolean removeRelationship ( RelationshipType vRelationship )
	{
		boolean removed = _relationshipList.remove ( vRelationship );
		return removed;
	}

	public void setRelationship ( int index, RelationshipType vRelationship )
		throws java.lang.IndexOutOfBoundsException
	{
		if (( index < 0 ) || ( index > _relationshipList.size () ))
			throw new IndexOutOfBoundsException ();

		_relationshipList.set ( index, vRelationship );
	}

	/**
	 * Clearing before copying means the previous relationships never survive this call; the result
	 * mirrors the array's order.
	 */
	public void setRelationship ( RelationshipType [] relationshipArray )
	{
		_relationshipList.clear ();

		for ( int i = 0; i < relationshipArray.length; i++ )
		{
			_relationshipList.add ( relationshipArray [i] );
		}
	}
}
