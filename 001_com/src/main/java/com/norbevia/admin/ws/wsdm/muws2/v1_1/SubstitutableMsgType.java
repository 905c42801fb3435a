package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Holds a message identifier, the identifier's type and an ordered list of AnySimpleType
 * substitution values.
 */
public class SubstitutableMsgType implements Serializable {

    private static final long serialVersionUID = 1L;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The message identifier.
     */
    private String _msgId;

    /**
     * The type of the message identifier.
     */
    private String _msgIdType;

    /**
     * A raw list. Only the methods shown insert into it, and all of them take AnySimpleType, which
     * the casts in the getters rely on.
     */
    private ArrayList _valueList;

    public SubstitutableMsgType() {
        super();
        // The list starts empty and is never null, so the count and array getters work before any
        // value is added.
        _valueList = new ArrayList<>();
    }//-- com.norbevia.admin.ws.wsdm.muws2.v1_1.SubstitutableMsgType()

    /**
     * 
     * 
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addValue(AnySimpleType vValue) throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. Null and duplicate values are both accepted.
        _valueList.add(vValue);
    }

    /**
     * 
     * 
     * @param index
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addValue(int index, AnySimpleType vValue) throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later values right. An index equal to the count appends, and
        // anything beyond that throws from the list.
        _valueList.add(index, vValue);
    }

    /**
     * Removes all values but leaves msgId and msgIdType unchanged.
     */
    public void clearValue() {
        _valueList.clear();
    }

    /**
     * 
     * 
     * @return Enumeration
     */
    public Enumeration enumerateValue() {
        // Iterates the live list, so adding or removing values while enumerating makes the
        // iterator throw ConcurrentModificationException.
        return new IteratorEnumeration(_valueList.iterator());
    }

    /**
     * Returns the value of field 'MsgId'. The field 'MsgId' has
     * the following description: The message identifier.
     * 
     * @return the value of field 'MsgId'.
     */
    public String getMsgId() {
        return this._msgId;
    }

    /**
     * Returns the value of field 'MsgIdType'. The field
     * 'MsgIdType' has the following description: The type of the
     * message identifier.
     * 
     * @return the value of field 'MsgIdType'.
     */
    public String getMsgIdType() {
        return this._msgIdType;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public AnySimpleType getValue(int index) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _valueList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (AnySimpleType) _valueList.get(index);
    }

    /**
     * Method getValue.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public AnySimpleType[] getValue() {
        int size = _valueList.size();
        // Builds a new array each call, so changing it does not change the list, though the
        // elements are shared. For example, three values give a three-element array, and no values
        // give an empty array, never null.
        AnySimpleType[] mArray = new AnySimpleType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (AnySimpleType) _valueList.get(index);
        }
        return mArray;
    }

    /**
     * Method getValueCount.
     * 
     * @return the size of this collection
     */
    public int getValueCount() {
        return _valueList.size();
    }

    /**
     * 
     * 
     * @param vValue
     * @return true if the object is removed from the collection.
     */
    public boolean removeValue(AnySimpleType vValue) {
        // Removes only the first value equal by equals, and returns false when none matched.
        boolean removed = _valueList.remove(vValue);
        return removed;
    }

    /**
     * Sets the value of field 'MsgId'. The field 'MsgId' has the
     * following description: The message identifier.
     * 
     * @param MsgId the value of field 'MsgId'.
     */
    public void setMsgId(String MsgId) {
        this._msgId = MsgId;
    }

    /**
     * Sets the value of field 'MsgIdType'. The field 'MsgIdType'
     * has the following description: The type of the message
     * identifier.
     * 
     * @param MsgIdType the value of field 'MsgIdType'.
     */
    public void setMsgIdType(String MsgIdType) {
        this._msgIdType = MsgIdType;
    }

    /**
     * 
     * 
     * @param index
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setValue(int index, AnySimpleType vValue) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _valueList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _valueList.set(index, vValue);
    }

    /**
     * 
     * 
     * @param valueArray
     */
    public void setValue(AnySimpleType[] valueArray) {
        //-- copy array
        _valueList.clear();
        // The list has already been cleared at this point, so a null array throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < valueArray.length; i++) {
            _valueList.add(valueArray[i]);
        }
    }
}
