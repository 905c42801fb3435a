/*
 * Holds one relationship as plain state: an optional name, a type object and an ordered list of
 * participants. The participant list is created in the constructor and never replaced. Its methods
 * append, insert, read by index, copy out to an array, replace wholesale, remove by equality and
 * enumerate. The name and type are set and read with no checks.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A relationship: its optional name, its type and its participants in insertion order.
 */
public class RelationshipType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _name;
    private RelationshipTypeType _type;
    private ArrayList _participantList;

    public RelationshipType() {
        super();
        _participantList = new ArrayList();
    }

    public java.lang.String getName() {
        return this._name;
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }

    public RelationshipTypeType getType() {
        return this._type;
    }

    public void setType(RelationshipTypeType type) {
        this._type = type;
    }

    public void addParticipant(RelationshipParticipantType vParticipant) throws IndexOutOfBoundsException {
        _participantList.add(vParticipant);
    }

    public void addParticipant(int index, RelationshipParticipantType vParticipant) throws IndexOutOfBoundsException {
        _participantList.add(index, vParticipant);
    }

    public void clearParticipant() {
        _participantList.clear();
    }

    public Enumeration enumerateParticipant() {
        return new IteratorEnumeration(_participantList.iterator());
    }

    /**
     * Checks the range itself, so with three participants index 3 throws an
     * IndexOutOfBoundsException with no message.
     */
    public RelationshipParticipantType getParticipant(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _participantList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (RelationshipParticipantType) _participantList.get(index);
    }

    /**
     * Each call builds a new array of the same participant objects, so edits to a returned
     * participant show up in the relationship.
     */
    public RelationshipParticipantType[] getParticipant() {
        int size = _participantList.size();
        RelationshipParticipantType[] mArray = new RelationshipParticipantType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RelationshipParticipantType) _participantList.get(index);
        }
        return mArray;
    }

    public int getParticipantCount() {
        return _participantList.size();
    }

    public boolean removeParticipant(RelationshipParticipantType vParticipant) {
        return _participantList.remove(vParticipant);
    }

    public void setParticipant(int index, RelationshipParticipantType vParticipant) throws IndexOutOfBoundsException {
        if (index < 0 || index > _participantList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _participantList.set(index, vParticipant);
    }

    /**
     * Clearing first means the list ends up matching the array in its order, dropping every
     * earlier participant.
     */
    public void setParticipant(RelationshipParticipantType[] participantArray) {
        _participantList.clear();
        for (int i = 0; i < participantArray.length; i++) {
            _participantList.add(participantArray[i]);
        }
    }
}
