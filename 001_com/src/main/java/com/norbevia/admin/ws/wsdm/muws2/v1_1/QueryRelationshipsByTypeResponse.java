/*
 * Holds an ordered, growable list of RelationshipType entries with index-based access, array
 * copies and an Enumeration view. The response descriptor reads the list through the array getter
 * and fills it one entry at a time through addRelationship.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Response listing the relationships found, in the order they were added.
 */
public class QueryRelationshipsByTypeResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Created empty in the constructor and never replaced, so every method can use it without a
     * null check; null entries are accepted.
     */
    private ArrayList _relationshipList;

    public QueryRelationshipsByTypeResponse() {
        super();
        _relationshipList = new ArrayList();
    }

    public void addRelationship(RelationshipType vRelationship) throws IndexOutOfBoundsException {
        _relationshipList.add(vRelationship);
    }

    /**
     * Inserts the entry and shifts later entries up. An index equal to the count appends; a larger
     * index throws.
     */
    public void addRelationship(int index, RelationshipType vRelationship) throws IndexOutOfBoundsException {
        _relationshipList.add(index, vRelationship);
    }

    public void clearRelationship() {
        _relationshipList.clear();
    }

    public Enumeration enumerateRelationship() {
        // Walks the live list; changing the list while enumerating makes ArrayList's fail-fast
        // iterator throw.
        return new IteratorEnumeration(_relationshipList.iterator());
    }

    public RelationshipType getRelationship(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _relationshipList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (RelationshipType) _relationshipList.get(index);
    }

    /**
     * Builds a new array on each call, so changing the array leaves the list alone. For example,
     * with two entries it returns a length-2 array in insertion order.
     */
    public RelationshipType[] getRelationship() {
        int size = _relationshipList.size();
        RelationshipType[] mArray = new RelationshipType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RelationshipType) _relationshipList.get(index);
        }
        return mArray;
    }

    public int getRelationshipCount() {
        return _relationshipList.size();
    }

    public boolean removeRelationship(RelationshipType vRelationship) {
        // Removes only the first entry equal to the argument and reports whether one was found.
        return _relationshipList.remove(vRelationship);
    }

    public void setRelationship(int index, RelationshipType vRelationship) throws IndexOutOfBoundsException {
        if (index < 0 || index > _relationshipList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _relationshipList.set(index, vRelationship);
    }

    public void setRelationship(RelationshipType[] relationshipArray) {
        _relationshipList.clear();
        for (int i = 0; i < relationshipArray.length; i++) {
            _relationshipList.add(relationshipArray[i]);
        }
    }
}
