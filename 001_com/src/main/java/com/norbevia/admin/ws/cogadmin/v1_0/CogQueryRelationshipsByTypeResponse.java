/*
 * Response body holding the relationships found by a type query, as an ordered list of
 * RelationshipType objects from the MUWS 1.1 package rather than from this package. The
 * constructor creates the list. CogQueryRelationshipsByTypeResponseDescriptor reads the list
 * through the array getter when writing XML. When reading XML, the same descriptor adds to the
 * list one element at a time through addRelationship.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class CogQueryRelationshipsByTypeResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Insertion order is kept, and it is the order in which the descriptor's handler hands
	 * relationships out for marshalling.
	 */
	private ArrayList _relationshipList;

	public CogQueryRelationshipsByTypeResponse() {
		_relationshipList = new ArrayList();
	}

	public void addRelationship(com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType vRelationship) throws IndexOutOfBoundsException {
		_relationshipList.add(vRelationship);
	}

	public void addRelationship(int index, com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType vRelationship) throws IndexOutOfBoundsException {
		_relationshipList.add(index, vRelationship);
	}

	public void clearRelationship() {
		_relationshipList.clear();
	}

	public Enumeration enumerateRelationship() {
		return new IteratorEnumeration(_relationshipList.iterator());
	}

	public com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType getRelationship(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _relationshipList.size()) {
			return (com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType) _relationshipList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Returns a new typed array copied in list order, so callers may change it without affecting
	 * this response. With no entries it gives an empty array rather than null.
	 */
	public com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType[] getRelationship() {
		int size = _relationshipList.size();
		com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType[] mArray = new com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType) _relationshipList.get(index);
		}
		return mArray;
	}

	public int getRelationshipCount() {
		return _relationshipList.size();
	}

	public boolean removeRelationship(com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType vRelationship) {
		boolean removed = _relationshipList.remove(vRelationship);
		return removed;
	}

	public void setRelationship(int index, com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType vRelationship) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _relationshipList.size()) {
			_relationshipList.set(index, vRelationship);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Clears before copying, so the array fully replaces any earlier relationships instead of
	 * adding to them.
	 */
	public void setRelationship(com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType[] relationshipArray) {
		_relationshipList.clear();
		for (int i = 0; i < relationshipArray.length; i++) {
			_relationshipList.add(relationshipArray[i]);
		}
	}
}
